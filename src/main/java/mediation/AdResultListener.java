package mediation;

/**
 * Receives a mediation ad's result (AdMediationState).
 */
public interface AdResultListener {
}
