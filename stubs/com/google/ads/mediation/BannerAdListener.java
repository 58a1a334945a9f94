// Stand-in for com.google.ads.mediation's obfuscated banner listener of AbstractAdViewAdapter (an AdListener and AppEventListener relaying banner and app events to the MediationBannerListener); no member is called.
package com.google.ads.mediation;

public final class BannerAdListener {
}
