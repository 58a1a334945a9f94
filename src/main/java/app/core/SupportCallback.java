package app.core;

/** Action mode callback type taken by CompatUtils.getDefaultHelper. */
public interface SupportCallback {
}
