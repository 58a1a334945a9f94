package core;

/** A toolbar's menu-item click handler (Toolbar.K); ui.ToolbarAdapter is the one in use. */
public interface MenuHolder {
}
