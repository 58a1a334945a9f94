package keyvalue;

/** A map from names to values. */
public interface KeyValueMap {
    Object put(String key, Object value);
}
