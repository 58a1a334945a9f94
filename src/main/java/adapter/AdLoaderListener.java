package adapter;

/**
 * Ad loader listener of an adapter: the adapter it loads for and the mediation listener it
 * reports to.
 */
public final class AdLoaderListener {
    public final Object adapter;
    public final Object mediationListener;

    public AdLoaderListener(Object adapter, Object mediationListener) {
        this.adapter = adapter;
        this.mediationListener = mediationListener;
    }
}
