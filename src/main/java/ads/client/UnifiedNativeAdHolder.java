package ads.client;

import java.util.ArrayList;
import java.util.List;

import media.NativeVideoController;

/**
 * A loaded unified native ad with the parts the mapper takes as they are: image list, icon and an
 * unbound video controller.
 */
public final class UnifiedNativeAdHolder {
    public final UnifiedNativeAdProxy ad;
    public final List images = new ArrayList();
    public Object icon;
    public final NativeVideoController videoController = new NativeVideoController();

    public UnifiedNativeAdHolder(UnifiedNativeAdProxy ad) {
        this.ad = ad;
    }
}
