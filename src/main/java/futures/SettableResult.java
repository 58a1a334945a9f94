/*
 * A one-shot result slot: the first set or setException wins and later calls return false, while
 * get blocks on a latch until one of them has run.
 */
package futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/** A result completed once, with a value or an exception; get() waits for it. */
public final class SettableResult {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object value;
    private Throwable exception;

    public synchronized boolean set(Object value) {
        if (done.getCount() == 0) {
            return false;
        }
        // The value is written before countDown, so a thread released from await sees it.
        this.value = value;
        done.countDown();
        return true;
    }

    public synchronized boolean setException(Throwable exception) {
        if (done.getCount() == 0) {
            return false;
        }
        this.exception = exception;
        done.countDown();
        return true;
    }

    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        // A failure is rethrown wrapped in ExecutionException; set(null) completes normally and
        // get returns null.
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return value;
    }
}
