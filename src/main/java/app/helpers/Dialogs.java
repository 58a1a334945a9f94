package app.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Dialog helpers.
 */
public final class Dialogs {

    private Dialogs() {
    }

    /** Asks to confirm messageRes; OK runs onYes, cancel only closes. */
    public static void showConfirmDialog(Activity activity, int messageRes, DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, onYes)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
