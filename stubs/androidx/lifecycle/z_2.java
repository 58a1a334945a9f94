// Stand-in for androidx.lifecycle.MutableLiveData: a value posted from any thread and set on the main thread.
package androidx.lifecycle;

public class z_2 {
    /** NOT_SET: no pending value. */
    public static final Object k = new Object();
    /** mDataLock. */
    public final Object a = new Object();
    /** mPendingData. */
    public volatile Object f = k;
    /** mData. */
    public volatile Object data = k;
    /** mPostValueRunnable: moves the pending value into the data. */
    public final Runnable j = new Runnable() {
        @Override
        public void run() {
            Object value;
            synchronized (a) {
                value = f;
                f = k;
            }
            data = value;
        }
    };

    public Object getValue() {
        Object value = data;
        return value == k ? null : value;
    }
}
