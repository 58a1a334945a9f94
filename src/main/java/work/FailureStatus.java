/*
 * An operation status for a failed operation, holding the throwable that ended it.
 */
package work;

import status.OperationStatus;

public final class FailureStatus extends OperationStatus {
    public final Throwable throwable;

    public FailureStatus(Throwable throwable) {
        this.throwable = throwable;
    }
}
