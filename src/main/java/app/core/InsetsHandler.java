package app.core;

/** The bottom sheet an insets listener updates, and whether gesture insets raise its peek height. */
public final class InsetsHandler {
    public final Object behavior;
    public final boolean useGestureInsets;

    public InsetsHandler(Object behavior, boolean useGestureInsets) {
        this.behavior = behavior;
        this.useGestureInsets = useGestureInsets;
    }
}
