package v3;

/** Listener type taken by CompatUtils.setListener. */
public interface ResultListener {
}
