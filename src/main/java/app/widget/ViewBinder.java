package app.widget;

import java.util.List;

import jaltelix.lib.Editor;

/**
 * Binds timetable rows (editors) to the rows of a grid. A row's STT (1-based) picks its grid row;
 * RRULE ("AM"/"PM") names its session.
 */
public abstract class ViewBinder {
    public final Object editors;

    public ViewBinder(Object editors) {
        this.editors = editors;
    }

    /** The whole row (title and time) into target. */
    public abstract void applyFull(Object target, Editor row);

    /** The row into the column of its session in target. */
    public abstract void applySlot(Object target, Editor row);

    /** Every row into its grid row, each in the column of its session. */
    public final void bindAll(List targets) {
        for (Editor editor : rows()) {
            Object target = targetOf(editor, targets);
            if (target != null) {
                applySlot(target, editor);
            }
        }
    }

    /** editor, whole, into target when its session is slot. */
    public final void bindSlot(Editor editor, String slot, Object target) {
        if (slot.equalsIgnoreCase(editor.getString("RRULE", ""))) {
            applyFull(target, editor);
        }
    }

    /** The rows of session slot, whole, into their grid rows of targets (null: none shown). */
    public final void put(String slot, List targets) {
        if (targets == null) {
            return;
        }
        for (Editor editor : rows()) {
            Object target = targetOf(editor, targets);
            if (target != null) {
                bindSlot(editor, slot, target);
            }
        }
    }

    final List<Editor> rows() {
        return editors == null ? java.util.Collections.<Editor>emptyList() : (List<Editor>) editors;
    }

    static Object targetOf(Editor editor, List targets) {
        int index = editor == null || targets == null ? -1 : editor.getInteger("STT", 0) - 1;
        return index >= 0 && index < targets.size() ? targets.get(index) : null;
    }
}
