package ads.client;

import ads.internal.VideoControllerBase;
import ads.internal.VideoLifecycleListener;

public final class VideoControllerStub extends VideoControllerBase {

    public final Object lock = new Object();

    public volatile VideoLifecycleListener controller;

    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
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
