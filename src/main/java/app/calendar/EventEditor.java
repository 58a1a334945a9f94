package app.calendar;

import jaltelix.lib.Editor;

public interface EventEditor extends Editor {
}
