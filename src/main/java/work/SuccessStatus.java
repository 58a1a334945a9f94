/*
 * An operation status that marks success and carries nothing beyond its type.
 */
package work;

import status.OperationStatus;

public final class SuccessStatus extends OperationStatus {
}
