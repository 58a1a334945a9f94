/*
 * Provides a vertical container that places a HeaderBar and a divider above any children added
 * later, with setters that pass through to the header. The constructor reads padding, icons,
 * title, text appearance, color and background from Styleables.HEADER_BAR_LAYOUT. These values
 * replace what HeaderBar took from its own default style. Subclasses adjust the title view through
 * onTitleViewReady, which runs inside this constructor before the header is added.
 */
package app.tkb.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ProxyHolder;

import app.components.Styleables;

public abstract class HeaderBarLayout extends LinearLayout {
    public final HeaderBar headerBar;

    public HeaderBarLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        super.setOrientation(VERTICAL);
        headerBar = new HeaderBar(context);
        // This runs during the superclass constructor, so a subclass override of onTitleViewReady
        // sees its own fields still uninitialized.
        attachHeader(headerBar);
        super.addView(headerBar);
        // Children added afterwards with the inherited addView go below this divider.
        super.addView(DividerView.create(context));
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.HEADER_BAR_LAYOUT, defStyleAttr, defStyleRes);
        setCompoundDrawablePadding(a.getDimensionPixelSize(0, 0));
        // Unset attributes still overwrite the header. A missing option icon reads as 0, which
        // clears the icon HeaderBar loaded and leaves the button visible. A missing title icon
        // likewise clears the left drawable, and a missing title clears the text.
        setOptionIcon(a.getResourceId(6, 0));
        setTitleIcon(a.getResourceId(2, 0));
        setTitle(a.getString(3));
        // The value -1 marks an absent text appearance, so the header keeps its current
        // appearance.
        final int resId = a.getResourceId(4, -1);
        if (resId != -1) {
            setHeaderTextAppearance(resId);
        }
        // The color is set after the text appearance, so the color attribute, or its literal
        // fallback, overrides any color the appearance set.
        setTitleColor(a.getColor(5, 0xFF00B0FF));
        // A missing background drawable reads as null and removes the header's background.
        setHeaderBackground(a.getDrawable(1));
        a.recycle();
    }

    /**
     * An override that does not call this method skips onTitleViewReady.
     */
    public void attachHeader(final HeaderBar headerBar) {
        onTitleViewReady(headerBar.titleView);
    }

    // Hook for subclasses to adjust the header's title view.
    public void onTitleViewReady(final TextView titleView) {

    }

    public void setCompoundDrawablePadding(int pad) {
        headerBar.setCompoundDrawablePadding(pad);
    }

    public void setHeaderBackground(Drawable background) {
        headerBar.setBackground(background);
    }

    public void setHeaderBackgroundColor(int color) {
        headerBar.setBackgroundColor(color);
    }

    public void setHeaderTextAppearance(int resid) {
        headerBar.setTextAppearance(resid);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The header is reset to match the parent's width each time this layout's params change.
        ProxyHolder.setMatchParent(headerBar);
    }

    public void setOptionIcon(int resId) {
        headerBar.setOptionIcon(resId);
    }

    public void setOptionIconColorFilter(int color) {
        headerBar.setOptionIconColorFilter(color);
    }

    public void setOptionIconOnClickListener(final View.OnClickListener listener) {
        headerBar.setOptionIconOnClickListener(listener);
    }

    public void setOptionIconVisible(boolean visible) {
        headerBar.setOptionIconVisible(visible);
    }

    public void setTitle(int resId) {
        headerBar.setTitle(resId);
    }

    public void setTitleAllCaps(boolean allCaps) {
        headerBar.setAllCaps(allCaps);
    }

    public void setTitleColor(int color) {
        headerBar.setTitleColor(color);
    }

    public void setTitleIcon(int left) {
        headerBar.setTitleIcon(left);
    }

    public void setTitleIconColor(int color) {
        headerBar.setTitleIconColor(color);
    }

    public void setTitle(CharSequence title) {
        headerBar.setTitle(title);
    }
}
