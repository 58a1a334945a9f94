package ads.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide registry of the ads flags: every flag built, and the experiment-id flags.
 */
public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        public final List registered = new ArrayList();
        public final List experimentIds = new ArrayList();
    }
}
