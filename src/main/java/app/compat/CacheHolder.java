/*
 * Lazily builds one shared AppCache on first request, under a lock on the singleton, and returns
 * that same instance on every later call.
 */
package app.compat;

import android.content.Context;

public final class CacheHolder {
	public static final CacheHolder INSTANCE;
	public AppCache cache;

	static {
		INSTANCE = new CacheHolder();
	}

	public CacheHolder() {
		cache = null;
	}

	public static AppCache getCache(Context ctx) {
		synchronized (INSTANCE) {
			if (INSTANCE.cache == null) {
				// The application context is preferred, so the long-lived cache keeps it rather
				// than the caller's context; the caller's context is the fallback when that is
				// null.
				Context context = ctx.getApplicationContext() != null
						? ctx.getApplicationContext() : ctx;
				INSTANCE.cache = new AppCache(context);
			}
			return INSTANCE.cache;
		}
	}

}
