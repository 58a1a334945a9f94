package app.compat;

/** Observer type handed to CompatUtils.setObserver. */
public interface StateObserver {
}
