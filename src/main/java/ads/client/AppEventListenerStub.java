package ads.client;

import ads.internal.AppEventListenerBase;

public final class AppEventListenerStub extends AppEventListenerBase {

    public final com.google.ads.mediation.b_2 listener;

    /**
     * Binds to the app event listener descriptor and keeps the given listener.
     */
    public AppEventListenerStub(com.google.ads.mediation.b_2 listener) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.listener = listener;
    }
}
