// Stand-in for com.google.ads.mediation.admob.AdMobAdapter: the AdMob adapter itself.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}
