// Stand-in for com.google.android.gms.ads.mediation.UnifiedNativeAdMapper: the unified native ad mapper, fields as the loaded-ad stub fills them.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

import java.util.List;

public final class UnifiedNativeAdMapper {
    public String headline;
    public List images;
    public String body;
    public Object icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public Object videoController;
    public Object adChoicesContent;
    public Bundle extras;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
}
