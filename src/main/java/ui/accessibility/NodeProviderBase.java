/*
 * Adapts the platform AccessibilityNodeProvider to the compat provider in compat: each override
 * forwards its request unchanged, and the two node lookups unwrap the returned NodeInfo.
 */
package ui.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.core.ProxyHolder;

/** Platform node provider that hands each request to the compat provider. */
public class NodeProviderBase extends AccessibilityNodeProvider {
    public final ProxyHolder compat;

    public NodeProviderBase(ProxyHolder compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = compat.createNodeInfo(virtualViewId);
        // A null NodeInfo is passed on as a null platform node rather than unwrapped.
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The boolean result comes straight from the compat provider, with arguments passed
        // through as given.
        return compat.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = compat.findFocus(focus);
        return node == null ? null : node.info;
    }
}
