package entityutil;

import jaltelix.lib.Editor;

/**
 * Null-safe reads of an Editor: a null editor reads as an absent value.
 */
public final class EntityAccess {
    private EntityAccess() {}

    public static String getString(Editor editor, String key) {
        return editor == null ? null : editor.getString(key);
    }

    public static String getStringOrDefault(Editor editor, String key, String ifAbsent) {
        return editor == null ? ifAbsent : editor.getString(key, ifAbsent);
    }

    public static Long getLong(Editor editor, String key) {
        return editor == null ? null : editor.getLong(key);
    }

    public static long getLong(Editor editor, String key, long ifAbsent) {
        return editor == null ? ifAbsent : editor.getLong(key, ifAbsent);
    }

    /** Null when the key is absent. */
    public static Boolean getBoolean(Editor editor, String key) {
        return editor == null ? null : editor.getBoolean(key);
    }
}
