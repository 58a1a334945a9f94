/*
 * Checked exception that carries only a cause, given at construction.
 */
package ads.client;

public final class AdLoadException extends Exception {
    public AdLoadException(Throwable cause) {
        super(cause);
    }
}
