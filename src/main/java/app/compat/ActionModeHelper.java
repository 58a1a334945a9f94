package app.compat;

/** Action mode type returned by CompatUtils.getDefaultHelper. */
public abstract class ActionModeHelper {
}
