/*
 * Places an AdView at the bottom of a RelativeLayout and stacks every other child above it. The
 * constructor adds the ad view directly through super.addView, then reads the ad unit id from
 * layout attributes. Each later addView call is rerouted so the child is pinned to the top and
 * sits above the ad.
 */
package jaltelix.lib.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adview.AdStyleables;
import adview.AdView;

public class AdRelativeLayout extends RelativeLayout {
    public final AdView adView;

    public AdRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);

        LayoutParams adViewLayoutParams = new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);

        adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        adView = new AdView(context);
        // The ABOVE rule in addView refers to this id, so the ad view needs one before any other
        // child is added.
        adView.setId(View.generateViewId());
        adView.setLayoutParams(adViewLayoutParams);
        // Calls super directly because the overridden addView would give the ad view rules placing
        // it above itself.
        super.addView(adView, -1, adViewLayoutParams);

        TypedArray arr = context.obtainStyledAttributes(attrs, AdStyleables.AD_ATTRS, 0, 0);
        // Index 0 of AD_ATTRS; getString returns null when the attribute is absent, and that null
        // is passed on as is.
        String adUnitId = arr.getString(0);
        setAdUnitId(adUnitId);
        arr.recycle();
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only width and height are copied, so margins and any rules in the caller's params are
        // dropped; params must be non-null.
        LayoutParams layoutParamsReplace = new LayoutParams(
            params.width,
            params.height);

        layoutParamsReplace.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParamsReplace.addRule(RelativeLayout.ABOVE, adView.getId());
        super.addView(child, index, layoutParamsReplace);
    }

    public void setAdUnitId(@Nullable String adUnitId) {
        adView.setAdUnitId(adUnitId);
    }
}
