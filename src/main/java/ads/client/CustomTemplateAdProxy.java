/*
 * Client-side Binder proxy for the native custom template ad interface; AdContextLoader casts its
 * ad to this type.
 */
package ads.client;

import android.os.IBinder;

public final class CustomTemplateAdProxy extends BinderProxy implements CustomTemplateAd {

    public CustomTemplateAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 0);
    }
}
