package media;

import android.os.IBinder;

/**
 * Video controller of a native ad; bind attaches the ad's remote controller.
 */
public final class NativeVideoController {
    public final Object lock = new Object();
    public IBinder controller;

    public final void bind(IBinder controller) {
        synchronized (lock) {
            this.controller = controller;
        }
    }
}
