/*
 * Binds Editor rows onto a timetable row that must be both a TimetableRow and a DateRangeListener.
 * applyFull sets the left text and the date range; applySlot puts the title on the left for AM or
 * the right for PM; applySlots pairs stored editors with list entries by position.
 */
package app.widget;

import androidx.fragment.app.StaticHelpers;

import jaltelix.lib.Editor;

import java.util.ArrayList;
import java.util.List;

import ui.timetable.TimetableRow;

public final class EventViewBinder extends ViewBinder {
	@Override
	public final void applyFull(Object target, Editor row) {
		// The target is used both as a DateRangeListener and as a TimetableRow, so any other
		// target type throws ClassCastException.
		DateRangeListener e = (DateRangeListener) target;
		String title = row.getString("TITLE");
		((TimetableRow) e).leftView.setText(title);
		((DateRangeListener) e).setDateRange(row.getLong("DT_START"),
				row.getLong("DT_END"));
	}

	@Override
	public final void applySlot(Object target, Editor row) {
		DateRangeListener e = (DateRangeListener) target;
		// Matching is case-insensitive; any other value, including the empty default, leaves both
		// views unchanged.
		String prefix = row.getString("RRULE", "");
		if ("AM".equalsIgnoreCase(prefix)) {
			String title = row.getString("TITLE");
			((TimetableRow) e).leftView.setText(title);
		} else if ("PM".equalsIgnoreCase(prefix)) {
			String title = row.getString("TITLE");
			((TimetableRow) e).rightView.setText(title);
		}
	}

	public final void applySlots(ArrayList tts, boolean usePrefix,
			boolean usePostfix) {
		// Both flags equal delegates to bindAll; only one flag set binds that single slot per
		// editor.
		if (usePrefix == usePostfix)
			bindAll(tts);
		else {
			if (!StaticHelpers.isNullOrEmpty(tts)) {
				if (!StaticHelpers.isNullOrEmpty((List) editors)) {
					for (Editor editor : (List<Editor>) editors) {
						Object o = null;
						if (editor != null) {
							// "STT" holds a 1-based position in the list
							int number = editor.getInteger("STT", 0) - 1;
							if (number >= 0 && number < tts.size())
								o = tts.get(number);
						}
						if (o != null) {
							if (usePrefix)
								bindSlot(editor, "AM", o);
							if (usePostfix)
								bindSlot(editor, "PM", o);
						}
					}
				}
			}
		}
	}

	/**
	 * A shallow copy is stored, so later changes to src do not change the stored list. A null src
	 * stores nothing and leaves any earlier value under the key.
	 */
	public final void putList(String key, List src) {
		if (src != null)
			put(key, new ArrayList(src));
	}

	public EventViewBinder(Object target) {
		super(target);
	}

}
