/*
 * Pings a URL and returns a boolean result.
 */
package net;

public interface UrlPinger {
    boolean pingUrl(String url);
}
