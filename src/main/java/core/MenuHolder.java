package core;

/** A toolbar's menu-item click handler (Toolbar.mOnMenuItemClickListener); ui.ToolbarAdapter is the one in use. */
public interface MenuHolder {
}
