package inject;

/**
 * Supplies an object when asked, e.g. the reminder repository of a list screen.
 */
public interface InstanceProvider {
    Object get();
}
