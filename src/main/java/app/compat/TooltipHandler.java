/*
 * Only one tooltip shows at a time. The static activeHandler points at the showing handler, and a
 * new long press hides that one before showing its own toast.
 */
package app.compat;

import android.view.View;
import android.widget.Toast;

/** Tooltip for API levels before 26: a long press on the anchor shows its text. */
public final class TooltipHandler implements View.OnLongClickListener {
    public static TooltipHandler pendingHandler;
    public static TooltipHandler activeHandler;

    public final View anchor;
    public final CharSequence text;
    private Toast toast;

    public TooltipHandler(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
        // Setting the listener in the constructor replaces any long-click listener the anchor
        // already had.
        anchor.setOnLongClickListener(this);
    }

    public static void setPendingHandler(TooltipHandler handler) {
        pendingHandler = handler;
    }

    @Override
    public boolean onLongClick(View v) {
        if (activeHandler != null) {
            activeHandler.hide();
        }
        activeHandler = this;
        toast = Toast.makeText(anchor.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
        // Returning true consumes the long press, so no other long-click handling runs.
        return true;
    }

    public void hide() {
        // Clears the shared pointer only when this handler owns it, so hiding a stale handler
        // leaves the current one showing.
        if (activeHandler == this) {
            activeHandler = null;
        }
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
