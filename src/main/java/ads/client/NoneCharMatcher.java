/*
 * Matcher base that only fixes its toString text.
 */
package ads.client;

import app.compat.CompatUtils;

public abstract class NoneCharMatcher extends CompatUtils {

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
