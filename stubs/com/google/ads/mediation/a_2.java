// Stand-in for com.google.ads.mediation (obfuscated a): the unified native ad mapper, fields as the loaded-ad stub fills them.
package com.google.ads.mediation;

import android.os.Bundle;

import java.util.List;

public final class a_2 {
    public String a;       // headline
    public List b;         // images
    public String c;       // body
    public Object d;       // icon
    public String e;       // call to action
    public String f;       // advertiser
    public Double g;       // star rating
    public String h;       // store
    public String i;       // price
    public Object j;       // video controller
    public Object k;       // ad choices content
    public Bundle l;       // extras
    public boolean m;      // overrides impression recording
    public boolean n;      // overrides click handling
}
