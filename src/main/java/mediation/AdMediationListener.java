package mediation;

/**
 * Mediation listener of an ads adapter (AdMediationState).
 */
public interface AdMediationListener {
}
