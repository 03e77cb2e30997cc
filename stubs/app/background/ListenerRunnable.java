// Stand-in for the library's listener runnable: only what this project calls.
package app.background;

public final class ListenerRunnable implements Runnable {
    public ListenerRunnable(Object target, int kind, Object arg) {
    }

    // The delegate's result is not forwarded here.
    @Override
    public void run() {
    }
}
