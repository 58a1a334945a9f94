package ads.client;

/**
 * Location of a mediation request; MediationConfig only stores it.
 */
public final class LocationInfo {
}
