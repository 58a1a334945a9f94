package work;

import status.OperationStatus;

/** A background operation whose state is observed. */
public interface WorkOperation {
    OperationStatus IN_PROGRESS = new OperationStatus();
}
