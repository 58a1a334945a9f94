package ui.timetable;

import android.content.DialogInterface;

/**
 * Cancel of the time range dialog: closes it and leaves the cell as it was.
 */
public final class CancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
