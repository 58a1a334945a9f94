package store;

/**
 * The fluent side of a map-backed record: put stores a value, add stores it and returns the
 * record so calls chain.
 */
public interface ValueEditor {

    ValueEditor add(String key, Object value);

    Object put(String key, Object value);
}
