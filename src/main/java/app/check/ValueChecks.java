/*
 * Checks an editor for a key, and a null editor counts as having none.
 */
package app.check;

import jaltelix.lib.Editor;

public final class ValueChecks {
    private ValueChecks() {
    }

    public static boolean hasKey(Editor editor, String key) {
        return editor != null && editor.hasKey(key);
    }
}
