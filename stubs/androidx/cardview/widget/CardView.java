// Stand-in for androidx.cardview.widget.CardView: a FrameLayout whose padding is content padding plus shadow bounds.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect contentPadding = new Rect();
    public final Rect shadowBounds = new Rect();

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the view's real padding, as CardView.super.setPadding (CardView overrides setPadding to change content padding). */
    public static void superSetPadding(CardView card, int left, int top, int right, int bottom) {
        card.setPaddingInternal(left, top, right, bottom);
    }

    private void setPaddingInternal(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        contentPadding.set(left, top, right, bottom);
        super.setPadding(left + shadowBounds.left, top + shadowBounds.top, right + shadowBounds.right, bottom + shadowBounds.bottom);
    }
}
