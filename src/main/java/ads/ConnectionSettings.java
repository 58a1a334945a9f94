package ads;

/** Connection settings of the ad pinger; the stand-in has none. */
public final class ConnectionSettings {
}
