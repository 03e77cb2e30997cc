// Stand-in for lifecycle's LiveData: only what this project calls.
package androidx.lifecycle;

public abstract class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;

    public abstract void setValue(Object value);
}
