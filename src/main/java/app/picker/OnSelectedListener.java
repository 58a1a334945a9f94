package app.picker;

/**
 * Told when the user picks an entry of a SelectView.
 */
public interface OnSelectedListener {
    void onItemSelected(SelectView view, int position);
}
