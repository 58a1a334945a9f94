package actionmode;

/**
 * ActionMode.Callback's end: told when a deferred action mode is destroyed.
 */
public interface ModeCallback {
    void onDestroyActionMode(Object mode);
}
