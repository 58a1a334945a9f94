package admob;

import android.content.Context;

import callbacks.ActivationCallback;

/**
 * The banner with the lifecycle calls DrawerActivity forwards. No ad is ever loaded and nothing
 * refreshes, so there is nothing to pause, resume or free.
 */
public class BannerAdView extends AdViewBase implements ActivationCallback {
    public BannerAdView(Context context) {
        super(context);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }
}
