// Stand-in for lifecycle's LiveData: only what this project calls.
package androidx.lifecycle;

// a is the data lock, f the pending value (k when none is pending), d sets the value.
public abstract class LiveData {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public abstract void d(Object value);
}
