// Stand-in for com.google.ads.mediation (obfuscated b): the banner/app-event listener of AbstractAdViewAdapter; no member is called.
package com.google.ads.mediation;

public final class b_2 {
}
