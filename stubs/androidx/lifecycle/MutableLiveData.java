// Stand-in for androidx.lifecycle.MutableLiveData: a value posted from any thread and set on the main thread.
package androidx.lifecycle;

public class MutableLiveData {
    /** No pending value. */
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public volatile Object data = NOT_SET;
    /** Moves the pending value into the data. */
    public final Runnable postValueRunnable = new Runnable() {
        @Override
        public void run() {
            Object value;
            synchronized (dataLock) {
                value = pendingData;
                pendingData = NOT_SET;
            }
            data = value;
        }
    };

    public Object getValue() {
        Object value = data;
        return value == NOT_SET ? null : value;
    }
}
