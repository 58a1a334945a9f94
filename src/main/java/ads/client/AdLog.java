/*
 * Static logging helpers that write to the platform log under the tag "Ads". Errors and warnings
 * are always written, because isLoggable passes any level of 5 or above, while debug output
 * depends on the level set for the tag. Messages longer than 4000 characters are cut into chunks
 * by the shared splitter before they are logged. logException builds a remote-call failure message
 * that carries a stack frame's line number.
 */
package ads.client;

import android.util.Log;

import androidx.fragment.app.StaticHelpers;

import java.util.Iterator;

public abstract class AdLog {
    /**
     * Shared by the three chunking methods and built once, when the class loads.
     */
    public static final PreferenceReader chunkSplitter = new PreferenceReader(new SplitStrategy());

    /**
     * Appends the line number of frame index 3 of the current thread's stack trace. With fewer
     * than four frames, the plain message is returned.
     */
    public static String buildRemoteCallErrorMessage() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4) {
            return StaticHelpers.concat("#007 Could not call remote method. @", stackTrace[3].getLineNumber());
        }
        return "#007 Could not call remote method.";
    }

    /**
     * Level 6 always passes isLoggable, so error messages are never filtered by the tag's level.
     */
    public static void logError(String message) {
        if (isLoggable(6)) {
            // Long messages are logged in chunks; follow-up chunks use a separate tag.
            if (message != null && message.length() > 4000) {
                PreferenceReader splitter = chunkSplitter;
                ((SplitStrategy) splitter.argument).getClass();
                Iterator it = new CharSequenceSplitter(splitter, message);
                boolean first = true;
                while (it.hasNext()) {
                    String chunk = (String) it.next();
                    if (first) {
                        Log.e("Ads", chunk);
                    } else {
                        Log.e("Ads-cont", chunk);
                    }
                    first = false;
                }
                return;
            }
            // A null message, or one of 4000 characters or fewer, is logged in a single call.
            Log.e("Ads", message);
        }
    }

    public static void logErrorWithThrowable(String message, Throwable throwable) {
        if (isLoggable(6)) {
            Log.e("Ads", message, throwable);
        }
    }

    /**
     * Level 3 is the platform's debug level, so this writes with Log.d, and only when
     * Log.isLoggable("Ads", 3) is true.
     */
    public static void logInfo(String message) {
        if (isLoggable(3)) {
            // Chunked the same way as logError: each chunk becomes its own debug entry.
            if (message != null && message.length() > 4000) {
                PreferenceReader splitter = chunkSplitter;
                ((SplitStrategy) splitter.argument).getClass();
                Iterator it = new CharSequenceSplitter(splitter, message);
                boolean first = true;
                while (it.hasNext()) {
                    String chunk = (String) it.next();
                    if (first) {
                        Log.d("Ads", chunk);
                    } else {
                        Log.d("Ads-cont", chunk);
                    }
                    first = false;
                }
                return;
            }
            Log.d("Ads", message);
        }
    }

    public static void logWarning(String message) {
        if (isLoggable(5)) {
            if (message != null && message.length() > 4000) {
                PreferenceReader splitter = chunkSplitter;
                ((SplitStrategy) splitter.argument).getClass();
                Iterator it = new CharSequenceSplitter(splitter, message);
                boolean first = true;
                while (it.hasNext()) {
                    String chunk = (String) it.next();
                    if (first) {
                        Log.w("Ads", chunk);
                    } else {
                        Log.w("Ads-cont", chunk);
                    }
                    first = false;
                }
                return;
            }
            Log.w("Ads", message);
        }
    }

    public static void logWarningWithThrowable(String message, Throwable throwable) {
        if (isLoggable(5)) {
            Log.w("Ads", message, throwable);
        }
    }

    /**
     * The level check always passes here. A non-null exception is logged with its stack trace;
     * null logs only the built message.
     */
    public static void logException(Exception exception) {
        if (isLoggable(5)) {
            if (exception != null) {
                logWarningWithThrowable(buildRemoteCallErrorMessage(), exception);
            } else {
                logWarning(buildRemoteCallErrorMessage());
            }
        }
    }

    /**
     * Returns true for 5 and above without asking the platform. For example, level 3 depends
     * entirely on Log.isLoggable for the tag.
     */
    public static boolean isLoggable(int level) {
        if (level >= 5 || Log.isLoggable("Ads", level)) {
            return true;
        }
        return false;
    }
}
