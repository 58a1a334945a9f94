// Stand-in for the ad service's banner: a grey "Ad" placeholder, no SDK, no network; loads end with no fill.
package admob;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import ads.client.AdLog;
import jaltelix.app.tkb.R;

/**
 * Banner of the ad stand-in: no SDK and no network. It stays hidden (GONE, so views placed above
 * it keep the whole height) until loadAd, which shows a grey "Ad" placeholder bar; the load then
 * ends without an ad (no fill).
 */
public class AdViewBase extends TextView {
    public static final int ERROR_CODE_NO_FILL = 3;

    private String adUnitId;

    public AdViewBase(Context context) {
        super(context);
        setText(R.string.ads_placeholder);
        setGravity(Gravity.CENTER);
        setBackgroundColor(context.getColor(R.color.ads_placeholder_background));
        setTextColor(context.getColor(R.color.ads_placeholder_text));
        setMinHeight(getResources().getDimensionPixelSize(R.dimen.ads_banner_height));
        setVisibility(GONE);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        setVisibility(VISIBLE);
        AdLog.logWarning("Ad failed to load : " + ERROR_CODE_NO_FILL);
    }
}
