package ads.client;

import android.os.IInterface;
import ads.internal.AdResponseParcel;

/**
 * Mediation adapter callbacks. Proxy and stub must agree on each method's code and argument order.
 */
public interface MediationAdapterListener extends IInterface {

    void onAdImpression();

    void onAppEvent(String string, String string1);

    void onAdLoaded();

    void onAdOpened();

    void onAdSizeChanged(AdResponseParcel adResponseParcel);

    void onAdClosed();

    void onAdFailedToLoad(int n);

    void onRewarded(String string, int n);

    void onAdLeftApplication();

    void onNativeTemplateAdReady(CustomTemplateAd customTemplateAd, String string);
}
