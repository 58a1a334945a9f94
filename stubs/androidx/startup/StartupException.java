// Stand-in for androidx.startup.StartupException: wraps whatever failed while starting a component.
package androidx.startup;

public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
