// Stand-in for a library's completion receiver: only what this project calls.
package callbacks;

public interface CompletionReceiver {
    void complete(Object result);
}
