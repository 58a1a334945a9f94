// Stand-in for androidx.cardview.widget.CardView: a FrameLayout whose padding is content padding plus shadow bounds.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    /** mContentPadding. */
    public final Rect e = new Rect();
    /** mShadowBounds. */
    public final Rect f = new Rect();

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the view's real padding (CardView overrides setPadding to change content padding). */
    public static void a(CardView card, int left, int top, int right, int bottom) {
        card.setPaddingInternal(left, top, right, bottom);
    }

    private void setPaddingInternal(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        e.set(left, top, right, bottom);
        super.setPadding(left + f.left, top + f.top, right + f.right, bottom + f.bottom);
    }
}
