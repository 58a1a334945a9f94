package schedule;

/**
 * Mediation listener of an ads adapter (AdMediationState); not schedule UI.
 */
public interface AdMediationListener {
}
