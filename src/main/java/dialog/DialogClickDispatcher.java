package dialog;

import android.content.DialogInterface;

import app.picker.SelectView;

/**
 * A choice in a list dialog. Kind 4 (the only one made): the chosen label becomes the
 * SelectView's selection and its listener is told.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SelectView selectView = (SelectView) target;
        selectView.setSelectedIndex(which);
        if (selectView.listener != null) {
            selectView.listener.onItemSelected(selectView, which);
        }
    }
}
