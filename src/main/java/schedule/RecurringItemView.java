/*
 * Empty final subclass of ObjectsUtil that adds no members.
 */
package schedule;

import util.ObjectsUtil;

public final class RecurringItemView extends ObjectsUtil {
}
