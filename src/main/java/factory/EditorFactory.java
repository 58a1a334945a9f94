package factory;

import jaltelix.lib.Editor;

import store.ValueStore;

/**
 * Makes the editor of one timetable cell.
 */
public final class EditorFactory {

    private EditorFactory() {
    }

    /**
     * STT from the row's index text ("1".."5"), TITLE (empty text is stored as ""), RRULE "AM"
     * or "PM".
     */
    public static Editor create(CharSequence index, CharSequence title, String rrule) {
        Editor editor = new ValueStore();
        editor.put("STT", Integer.parseInt(index.toString().trim()));
        editor.put("TITLE", title == null ? "" : title.toString());
        editor.put("RRULE", rrule);
        return editor;
    }
}
