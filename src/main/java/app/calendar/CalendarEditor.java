package app.calendar;

import k3.BaseEditor;

public final class CalendarEditor extends BaseEditor implements EventEditor {
}
