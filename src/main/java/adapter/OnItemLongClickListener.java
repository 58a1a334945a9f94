package adapter;

/**
 * A long press on a schedule item, reported through the same (view, time) callback.
 */
public interface OnItemLongClickListener extends OnItemClickListener {
}
