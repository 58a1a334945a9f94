package builder;

import java.util.ArrayList;
import java.util.List;

import factory.EditorFactory;
import jaltelix.lib.Editor;
import ui.timetable.EditableRow;
import ui.timetable.TimeRangePicker;

/**
 * Collects the editors of a day's grid, one per row of each session.
 */
public final class EditorListBuilder {
    public final ArrayList<Editor> editors = new ArrayList<>();

    /**
     * One editor per row of a session (rrule "AM" or "PM"): STT and TITLE from the row, and
     * DT_START/DT_END from its time cell when a range is set. A missing session adds nothing.
     */
    public void add(String rrule, List rows) {
        if (rows == null) {
            return;
        }
        for (Object o : rows) {
            EditableRow row = (EditableRow) o;
            Editor editor = EditorFactory.create(row.indexView.getText(), row.leftView.getText(), rrule);
            if (row.rightView instanceof TimeRangePicker) {
                TimeRangePicker picker = (TimeRangePicker) row.rightView;
                if (!picker.unset) {
                    editor.put("DT_START", picker.getTimeStart());
                    editor.put("DT_END", picker.getTimeEnd());
                }
            }
            editors.add(editor);
        }
    }
}
