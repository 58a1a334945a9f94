package ui.widget;

/** Marks the toolbar's own menu callback. */
public interface ToolbarCallback {
}
