/*
 * Touch listener for a dialog's window view that passes touches inside the content area through
 * and sends the rest to the dialog. It rebuilds the content bounds from the content view's
 * position plus the padding offsets, and returns false for touches inside them. For any other
 * touch it sends a copy of the event to Dialog.onTouchEvent. ACTION_UP is relabelled
 * ACTION_OUTSIDE; below API 28 every copy becomes ACTION_DOWN, placed just beyond the window touch
 * slop.
 */
package app.dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    /**
     * left and top shift the content view's position into the touched view's coordinates.
     */
    public final int left,top,touchSlop;
    public final Dialog dialog;

    public OutsideTouchListener(final Dialog dialog, Rect padding) {
        this.dialog=dialog;
        this.left= padding.left;
        this.top= padding.top;
        touchSlop=
                ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View body = v.findViewById(android.R.id.content);
        // get the dialog's bounds
        int x = left+body.getLeft(), x2 = x + body.getWidth();
        int y = top+body.getTop(), y2 = y + body.getHeight();
        RectF bounds = new RectF(x, y, x2, y2);
        // Returning false leaves inside touches to normal view dispatch.
        if (bounds.contains(event.getX(), event.getY())) {
            // touched inside the window
            return false;
        }
        MotionEvent mutated = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP)
            mutated.setAction(MotionEvent.ACTION_OUTSIDE);
        if (Build.VERSION.SDK_INT < 28) {
            // This replaces ACTION_OUTSIDE as well, and applies to move events as much as to up
            // events.
            mutated.setAction(MotionEvent.ACTION_DOWN);
            // before Android P, report a down event beyond the touch slop
            int offs = -(touchSlop + 1);
            // With a slop of 16 the copy sits at (-17, -17), outside the window by more than the
            // slop.
            mutated.setLocation(offs, offs);
        }
        v.performClick();
        // delegate
        return dialog.onTouchEvent(mutated);
    }
}
