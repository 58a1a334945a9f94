/*
 * Shared single instance of the none matcher, kept in INSTANCE.
 */
package ads.client;

public final class NoneCharMatcherImpl extends NoneCharMatcher {

    public static final NoneCharMatcherImpl INSTANCE = new NoneCharMatcherImpl();
}
