package status;

/** The state of a background operation: in progress, succeeded or failed. */
public class OperationStatus {
}
