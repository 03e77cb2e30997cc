// Stand-in for a library's completion receiver: only what this project calls.
package observers;

public interface CompletionReceiver {
    void complete(Object result);
}
