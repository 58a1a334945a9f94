/*
 * Binds Editor rows onto a RemoteViews target. applyFull writes the title and a formatted time
 * range; applySlot writes only the title into the AM or PM view chosen by the row; applySlots
 * either binds everything or pairs each stored editor with a list entry by position.
 */
package app.widget;

import android.widget.RemoteViews;

import androidx.fragment.app.StaticHelpers;

import jaltelix.lib.Editor;

import format.TimeRangeFormat;

import java.util.ArrayList;
import java.util.List;

public final class EventRemoteViewBinder extends ViewBinder {
	/**
	 * Both view ids must be set before any apply call; while unset they stay 0.
	 */
	public int amViewId;
	public int pmViewId;

	@Override
	public final void applyFull(Object target, Editor row) {
		((RemoteViews) target).setTextViewText(amViewId,
				row.getString("TITLE"));
		((RemoteViews) target).setTextViewText(pmViewId, TimeRangeFormat.formatRange(
				row.getLong("DT_START"), row.getLong("DT_END")));
	}

	@Override
	public final void applySlot(Object target, Editor row) {
		RemoteViews v = (RemoteViews) target;
		// A missing RRULE defaults to the empty string, so the row matches neither AM nor PM and
		// nothing is written.
		String prefix = row.getString("RRULE", "");
		int id;
		if ("AM".equalsIgnoreCase(prefix))
			id = amViewId;
		else
			if ("PM".equalsIgnoreCase(prefix))
				id = pmViewId;
			else
				return;
		v.setTextViewText(id, row.getString("TITLE"));
	}

	public final void applySlots(ArrayList tts, boolean usePrefix,
			boolean usePostfix) {
		// Both flags true or both false sends the whole list through bindAll. Only one flag set
		// binds that one slot per editor.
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

	public EventRemoteViewBinder(Object target) {
		super(target);
	}

}
