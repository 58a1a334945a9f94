package action;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import jaltelix.app.tkb.timeline.TimelineDetailActivity;

import jalbetor.TimetableOpenHelper;

/**
 * The positive answer of a delete confirmation. Kind 2: the timeline subject shown by the detail
 * screen (_ID of its intent) is deleted, then the screen returns OK so the list reloads.
 */
public final class ConfirmAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ConfirmAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TimelineDetailActivity activity = (TimelineDetailActivity) target;
        Object id = activity.getIntent().getExtras() == null ? null : activity.getIntent().getExtras().get("_ID");
        if (id != null) {
            SQLiteDatabase db = new TimetableOpenHelper(activity, 0).openHelper.getWritableDatabase();
            try {
                db.delete("TBL_TIMETABLE_V01", "_ID=?", new String[] { String.valueOf(id) });
            } finally {
                db.close();
            }
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
