/*
 * Binds one schedule list row from an Editor record, with the layout chosen by the variant fixed
 * at construction. Variant 0 shows rows with CATEGORIES_ID 3 as tasks and hands every other row to
 * the inherited bindOther. Any other variant shows every row with a teacher or notes line.
 * bindItem only casts the data to Editor and calls bindEditor.
 */
package app.calendar.view;

import app.calendar.events.ScheduleItemView;

import android.text.TextUtils;

import jaltelix.app.tkb.R;
import jaltelix.lib.Editor;

import binders.BaseItemBinder;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public final class EventItemBinder extends BaseItemBinder {
    public final int variant;

    public EventItemBinder(int variant, Locale locale) {
        super(1, locale);
        this.variant = variant;
    }

    @Override
    public void bindItem(ScheduleItemView view, Object data) {
        switch (variant) {
            case 0:
                bindEditor(view, (Editor) data);
                break;
            default:
                bindEditor(view, (Editor) data);
                break;
        }
    }

    public final void bindEditor(ScheduleItemView view, Editor editor) {
        switch (variant) {
            case 0:
                // For task rows the record is stored as the view's tag, and an all-day row gets
                // the all-day marker instead of a time.
                if (editor.equalsValue("CATEGORIES_ID", 3)) {
                    view.setTag(editor);
                    view.setTitle(editor.getString("TITLE"));
                    view.setLocation(editor.getString("LOCATION"));
                    view.setDescription(editor.getString("DESCRIPTION"));
                    if (editor.asBoolean("ALL_DAY")) {
                        view.setAllday(true);
                    } else {
                        Long date = editor.getLong("DT_START");
                        // A missing DT_START clears the time; otherwise the inherited formatter's
                        // shortFormatter, cast to DateFormat, formats the start.
                        view.setTime(date == null ? null : ((DateFormat) formatter.shortFormatter).format(new Date(date)));
                    }
                } else bindOther(view, editor);
                break;
            default: {
                view.setTag(editor);
                view.setTitle(editor.getString("TITLE"));
                view.setLocation(editor.getString("LOCATION"));
                String s = editor.getString("TEACHER");
                // A null or empty TEACHER falls back to DESCRIPTION with the notes icon; a
                // non-empty one is shown with the teacher icon.
                if (TextUtils.isEmpty(s)) {
                    view.setDescriptionIcon(R.drawable.ic_shared_app_notes);
                    s = editor.getString("DESCRIPTION");
                } else view.setDescriptionIcon(R.drawable.ic_shared_app_teacher);
                view.setDescription(s);
                Long date = editor.getLong("DT_START");
                view.setTime(date == null ? null : ((DateFormat) formatter.shortFormatter).format(new Date(date)));
                break;
            }
        }
    }
}
