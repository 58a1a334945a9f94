/*
 * Declares a final ValueStore subclass that also acts as an EventEditor.
 */
package app.calendar;

import store.ValueStore;

public final class CalendarEditor extends ValueStore implements EventEditor {
}
