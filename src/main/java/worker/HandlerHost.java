package worker;

import android.os.Handler;

/** Owns the handler its tasks are posted to. */
public class HandlerHost {
    public Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
