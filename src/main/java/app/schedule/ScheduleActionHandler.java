/*
 * Handles taps on schedule items and the result of the detail screen. The id given at construction
 * picks the tap behaviour: 1 shows the add popup menu for the tapped time, and any other value
 * opens ScheduleDetailActivity for the event tagged on the view. The same class also serves as an
 * activity-result callback that refreshes the schedule view when the detail screen returns
 * RESULT_OK.
 */
package app.schedule;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.schedule.ScheduleDetailActivity;
import jaltelix.app.tkb.schedule.ScheduleMainActivity;
import jaltelix.lib.Editor;
import jaltelix.lib.calendar.events.view.ScheduleView;

import app.helper.ViewTags;
import message.MessageBar;
import app.tkb.listeners.PopupMenuItemListener;
import app.widget.OnItemActionListener;

public final class ScheduleActionHandler implements androidx.activity.result.ActivityResultCallback, OnItemActionListener {
    /**
     * Selects what onItemAction does: 1 opens the add menu, and any other value opens the event
     * detail.
     */
    public final int id;
    public final ScheduleMainActivity onActionListener;

    public ScheduleActionHandler(ScheduleMainActivity activity, int id) {
        this.id = id;
        this.onActionListener = activity;
    }

    @Override // app.widget.OnItemActionListener
    public final void onItemAction(View view, Long time) {
        int mode = this.id;
        ScheduleMainActivity activity = this.onActionListener;
        switch (mode) {
            case 1:
                int addDefaultMode = ScheduleMainActivity.DEFAULT_MODE;
                activity.getClass();
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.inflate(R.menu.menu_popup_schedule_add);
                // The tapped time goes to the menu listener so the chosen item can act on that
                // time.
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(activity, time, 2));
                popupMenu.show();
                return;
            default:
                int openDefaultMode = ScheduleMainActivity.DEFAULT_MODE;
                activity.getClass();
                // The event data is read from the view's tag; without an Editor tag a message bar
                // reports the event as not found and the schedule view is refreshed.
                Editor editor = (Editor) ViewTags.findTag(view, Editor.class);
                if (editor == null) {
                    View findViewById = activity.findViewById(R.id.id_root);
                    int[] styleAttrs = MessageBar.STYLE_ATTRS;
                    MessageBar.make(findViewById, findViewById.getResources().getText(R.string.message_information_event_not_found), 0).show();
                    ((ScheduleView) activity.binding.scheduleView).refresh();
                    return;
                }
                Intent intent = new Intent(activity, (Class<?>) ScheduleDetailActivity.class);
                // Category 3 entries are the app's own schedule items; the rest come from the calendar provider.
                if (editor.equalsValue("CATEGORIES_ID", 3)) {
                    // These keys are upper-case and match the Editor's own field names, and time
                    // is the tapped time passed on as KEY.INTENT.CURRENT.TIME.
                    intent.putExtra("_ID", editor.getInteger("_ID"));
                    intent.putExtra("TITLE", editor.getString("TITLE"));
                    intent.putExtra("LOCATION", editor.getString("LOCATION"));
                    intent.putExtra("DESCRIPTION", editor.getString("DESCRIPTION"));
                    intent.putExtra("DT_START", editor.getLong("DT_START"));
                    intent.putExtra("DT_END", editor.getLong("DT_END"));
                    intent.putExtra("CATEGORIES_ID", editor.getInteger("CATEGORIES_ID"));
                    intent.putExtra("RRULE", editor.getString("RRULE"));
                    intent.putExtra("ALL_DAY", editor.getBoolean("ALL_DAY"));
                    intent.putExtra("KEY.INTENT.CURRENT.TIME", time);
                } else {
                    // Provider events use the lower-case calendar column names and also send
                    // duration, which the category 3 branch leaves out.
                    intent.putExtra("event_id", editor.getLong("event_id"));
                    intent.putExtra("title", editor.getString("title"));
                    intent.putExtra("eventLocation", editor.getString("eventLocation"));
                    intent.putExtra("description", editor.getString("description"));
                    intent.putExtra("dtstart", editor.getLong("dtstart"));
                    intent.putExtra("dtend", editor.getLong("dtend"));
                    intent.putExtra("duration", editor.getString("duration"));
                    intent.putExtra("rrule", editor.getString("rrule"));
                    intent.putExtra("allDay", editor.getBoolean("allDay"));
                    intent.putExtra("KEY.INTENT.CURRENT.TIME", time);
                }
                // Started through the result launcher so onActivityResult can refresh the schedule
                // once the detail screen finishes.
                activity.detailLauncher.launch(intent);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int defaultMode = ScheduleMainActivity.DEFAULT_MODE;
        ScheduleMainActivity activity = this.onActionListener;
        activity.getClass();
        // Refreshes only when the result code is -1, the value of Activity.RESULT_OK. Any other
        // result leaves the view as it is.
        if (((androidx.activity.result.ActivityResult) obj).getResultCode() == -1) {
            ((ScheduleView) activity.binding.scheduleView).refresh();
        }
    }
}
