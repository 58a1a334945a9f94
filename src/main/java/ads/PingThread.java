package ads;

import ads.client.AdLog;

/** The asynchronous ad ping. The ad service is a stand-in, so nothing is sent. */
public final class PingThread extends Thread {
    public final String url;

    public PingThread(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        AdLog.logInfo("Ping not sent (no ad network): " + url);
    }
}
