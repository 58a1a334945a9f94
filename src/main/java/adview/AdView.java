package adview;

import android.content.Context;

import admob.BannerAdView;

/**
 * The banner view that AdRelativeLayout pins to its bottom.
 */
public class AdView extends BannerAdView {
    public AdView(Context context) {
        super(context);
    }
}
