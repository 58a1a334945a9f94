package ads.client;

/**
 * Video state of a non-AdMob adapter; it holds nothing.
 */
public final class AdapterVideoState {
}
