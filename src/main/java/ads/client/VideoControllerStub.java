package ads.client;

import app.ipc.RemoteServiceStub;
import ads.internal.VideoLifecycleListener;

public final class VideoControllerStub extends RemoteServiceStub {

    public final Object lock = new Object();

    public volatile VideoLifecycleListener controller;

    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController", 0);
    }

    /**
     * The write is taken under lock. The field is volatile, so readers see it without locking.
     */
    public final void setController(VideoLifecycleListener controller) {
        synchronized (lock) {
            this.controller = controller;
        }
    }
}
