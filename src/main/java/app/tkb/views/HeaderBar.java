/*
 * Builds a horizontal header row holding a title, a flexible content area and an option button, in
 * that order, styled by the HeaderBar default style. The constructor reads the title text, title
 * color, icon padding, navigation icon and option icon from that style by their positions in
 * Styleables.HEADER_BAR. The one-argument addView is redirected into the content area, while the
 * fixed children are placed with super.addView. setLayoutParams then sizes the title and the
 * button to wrap their content and gives the content area all remaining width.
 */
package app.tkb.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import jaltelix.app.tkb.R;

import app.core.ProxyHolder;

import app.components.Styleables;

import helpers.ViewTimeUtils;

public final class HeaderBar extends LinearLayout {
    public final TextView titleView;
    public final ImageButton optionButton;
    /**
     * The navigation icon is kept so that setNavigationIconOnClickListener can move it from the
     * title drawable onto a clickable button.
     */
    public final int navigationIcon;
    public final LinearLayout contentLayout;

    public HeaderBar(final Context context) {
        super(context, null, 0, R.style.jaltelix_lib_components_HeaderBar);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        optionButton = new ImageButton(context);
        optionButton.setBackgroundColor(Color.TRANSPARENT);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);
        // super.addView is used because the overridden one-argument addView would nest these
        // children inside contentLayout. contentLayout must therefore be created before this
        // point.
        super.addView(titleView);
        super.addView(contentLayout);
        super.addView(optionButton);
        // The attribute set is null, so only the default style resource supplies values. The
        // numeric indices are positions within Styleables.HEADER_BAR.
        TypedArray a = context.obtainStyledAttributes(null, Styleables.HEADER_BAR, 0, R.style.jaltelix_lib_components_HeaderBar);
        setTitle(a.getString(2));
        // The literal color is used only when the style has no value at index 1.
        setTitleColor(a.getColor(1, 0xFF00B0FF));
        setCompoundDrawablePadding(a.getDimensionPixelSize(3, 0));
        this.navigationIcon = a.getResourceId(4, 0);
        // The navigation icon first appears as the title's left drawable.
        setTitleIcon(this.navigationIcon);
        // setOptionIcon always shows the button, so a zero id leaves a visible button with no
        // image.
        setOptionIcon(a.getResourceId(5, 0));
        a.recycle();
    }

    @Override
    public final void addView(final View child) {
        contentLayout.addView(child);
    }

    public void setAllCaps(boolean allCaps) {
        titleView.setAllCaps(allCaps);
    }

    public void setCompoundDrawablePadding(int pad) {
        titleView.setCompoundDrawablePadding(pad);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The children's params are rebuilt on every call. A width of 0 with weight 1 hands the
        // content area all width the title and button leave free.
        super.setLayoutParams(params);
        ProxyHolder.setWrapContent(titleView);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        ProxyHolder.setWrapContent(optionButton);
    }

    public void setNavigationIconOnClickListener(final View.OnClickListener clickListener) {
        // The title drawable is cleared so the icon is not shown twice. Each call inserts another
        // navigation button before the title.
        setTitleIcon(0);
        final Context context = this.getContext();
        ImageButton navigationButton = new ImageButton(context);
        ProxyHolder.setWrapContent(navigationButton);
        navigationButton.setBackgroundColor(Color.TRANSPARENT);
        navigationButton.setImageResource(navigationIcon);
        navigationButton.setOnClickListener(clickListener);
        this.addView(navigationButton, 0);
    }

    public void setOptionIcon(int resId) {
        optionButton.setImageResource(resId);
        setOptionIconVisible(true);
    }

    public void setOptionIconColorFilter(int color) {
        optionButton.setColorFilter(color);
    }

    public void setOptionIconOnClickListener(View.OnClickListener listener) {
        optionButton.setOnClickListener(listener);
    }

    public void setOptionIconVisible(boolean visible) {
        // GONE also removes the button's space, so the content area widens.
        optionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTextAppearance(int resid) {
        ViewTimeUtils.applyTextAppearance(titleView, resid);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleIcon(int left) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(left, 0, 0, 0);
    }

    public void setTitleIconColor(int color) {
        // Below API 23 the tint is not applied and the call has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleView.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        }
    }
}
