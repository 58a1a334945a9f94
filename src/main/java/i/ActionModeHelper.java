package i;

/** Action mode type returned by CompatUtils.getDefaultHelper. */
public abstract class ActionModeHelper {
}
