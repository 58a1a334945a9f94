package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.j_2;

import activation.ActivationHelper;
import admob.BannerAdView;

/**
 * An activity's banner: adHolder.c is the first BannerAdView in its window (adHolder is null when
 * the layout has none). The holder becomes ActivationHelper's task.
 */
public final class AdProvider {
    public final j_2 adHolder;

    private AdProvider(j_2 adHolder) {
        this.adHolder = adHolder;
    }

    public static AdProvider get(Activity activity) {
        BannerAdView banner = find(activity.getWindow().getDecorView());
        j_2 holder = banner != null ? new j_2(banner) : null;
        if (holder != null) {
            synchronized (ActivationHelper.class) {
                ActivationHelper.instance = new ActivationHelper(holder);
            }
        }
        return new AdProvider(holder);
    }

    private static BannerAdView find(View view) {
        if (view instanceof BannerAdView) {
            return (BannerAdView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BannerAdView banner = find(group.getChildAt(i));
                if (banner != null) {
                    return banner;
                }
            }
        }
        return null;
    }
}
