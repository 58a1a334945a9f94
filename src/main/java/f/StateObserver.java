package f;

/** Observer type handed to CompatUtils.setObserver. */
public interface StateObserver {
}
