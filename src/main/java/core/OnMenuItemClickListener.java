package core;

/** An action menu view's item click listener (ActionMenuView.C); the owning toolbar's TimetableHelper. */
public interface OnMenuItemClickListener {
}
