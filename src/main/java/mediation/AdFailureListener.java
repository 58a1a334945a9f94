package mediation;

/**
 * Receives a mediation ad's load failure (AdMediationState).
 */
public interface AdFailureListener {
}
