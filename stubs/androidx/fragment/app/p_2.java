// Stand-in for androidx.startup.StartupException: wraps whatever failed while starting a component.
package androidx.fragment.app;

public final class p_2 extends RuntimeException {
    public p_2(Throwable cause) {
        super(cause);
    }
}
