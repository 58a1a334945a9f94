/*
 * Remote service stub under the app event listener descriptor, with mode 0, that keeps the banner
 * ad listener it is given.
 */
package ads.client;

import app.ipc.RemoteServiceStub;

public final class AppEventListenerStub extends RemoteServiceStub {

    public final com.google.ads.mediation.BannerAdListener listener;

    public AppEventListenerStub(com.google.ads.mediation.BannerAdListener listener) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener", 0);
        this.listener = listener;
    }
}
