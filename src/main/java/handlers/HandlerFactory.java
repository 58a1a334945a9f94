package handlers;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    private HandlerFactory() {
    }

    // A Handler whose messages skip the sync barriers (API 28+).
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
