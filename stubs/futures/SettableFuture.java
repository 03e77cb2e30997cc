// Stand-in for a settable future: only what this project calls.
package futures;

public final class SettableFuture {
    public volatile Object value;

    public void set(Object result) {
        value = result;
    }

    // A failure is kept as its Throwable.
    public void setException(Throwable failure) {
        value = failure;
    }
}
