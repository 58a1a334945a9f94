/*
 * Extends ValueEditor with key-based writes (add, put, putNull), a presence check, and typed
 * getters; each getter except getBoolean pairs a boxed overload with a primitive one that takes an
 * ifAbsent fallback.
 */
package jaltelix.lib.model;

import androidx.annotation.Keep;

import store.ValueEditor;

@Keep
public interface IEditor extends ValueEditor {
    @Override
    ValueEditor add(String key, Object value);
    ValueEditor putNull(String key);

    @Override
    Object put(String key, Object value);

    boolean hasKey(String key);
    Object get(String key);

    String getString(String key);
    String getString(String key, String ifAbsent);

    Integer getInteger(String key);
    int getInteger(String key, int ifAbsent);

    Long getLong(String key);
    long getLong(String key, long ifAbsent);

    Double getDouble(String key);
    double getDouble(String key, double ifAbsent);

    Boolean getBoolean(String key);
}
