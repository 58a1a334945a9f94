package core;

/** An action menu view's item click listener (ActionMenuView.onMenuItemClickListener); the owning toolbar's TimetableHelper. */
public interface OnMenuItemClickListener {
}
