package mediation;

/**
 * An ad network's mediation adapter; only its class name is read.
 */
public interface MediationAdapter {
}
