// Stand-in for com.google.ads.mediation.AbstractAdViewAdapter: the AdMob mediation adapter base; no member is called.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
