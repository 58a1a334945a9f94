/*
 * Remote service stub under the video controller descriptor that holds a lifecycle listener.
 * Writes take lock, and the volatile field lets a thread reading without the lock see the latest
 * value.
 */
package ads.client;

import app.ipc.RemoteServiceStub;
import ads.internal.VideoLifecycleListener;

public final class VideoControllerStub extends RemoteServiceStub {

    public final Object lock = new Object();

    public volatile VideoLifecycleListener lifecycleListener;

    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController", 0);
    }

    public final void setLifecycleListener(VideoLifecycleListener lifecycleListener) {
        synchronized (lock) {
            this.lifecycleListener = lifecycleListener;
        }
    }
}
