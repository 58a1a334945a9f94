package app.compat;

/** Listener type taken by CompatUtils.setListener. */
public interface ResultListener {
}
