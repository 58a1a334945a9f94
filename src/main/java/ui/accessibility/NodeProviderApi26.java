package ui.accessibility;

import app.core.ProxyHolder;

/** The API 26 variant; extra-data requests are not supported, so it adds nothing. */
public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(ProxyHolder compat) {
        super(compat);
    }
}
