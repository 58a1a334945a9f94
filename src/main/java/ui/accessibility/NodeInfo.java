/*
 * Holds one platform node so compat code can pass it around while providers unwrap it through
 * info.
 */
package ui.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps one platform accessibility node. */
public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
