package editor;

import jaltelix.lib.Editor;

import store.ValueStore;

public final class EditorFactory {
    private EditorFactory() {}

    /** A new, empty map-backed Editor. */
    public static Editor create() {
        return new ValueStore();
    }
}
