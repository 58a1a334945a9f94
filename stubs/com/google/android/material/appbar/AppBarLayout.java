// Stand-in for com.google.android.material.appbar.AppBarLayout: a vertical bar that keeps the last window insets.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import insets.WindowInsetsCompat;

public class AppBarLayout extends LinearLayout {
    /**
     * This class never sets it, unlike the library's view, which records the insets it is given on
     * each dispatch.
     */
    public WindowInsetsCompat lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final int getTopInset() {
        return lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
    }
}
