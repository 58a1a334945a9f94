/*
 * Keeps record values in the map itself and converts them on read. Each boxed getter reads the raw
 * value through get, returns null for a missing or null entry, converts Numbers and Booleans
 * directly and parses any other value from its trimmed text. The fallback forms, the as-forms and
 * equalsValue are all built on the boxed getters, so every typed read shares one conversion path.
 */
package store;

import java.util.HashMap;

import jaltelix.lib.Editor;

/**
 * HashMap-backed Editor. Values keep the type they were put with; the getters convert Numbers,
 * numeric Strings and Booleans. Boxed getters give null for an absent (or null) value, the
 * primitive forms the fallback.
 */
public class ValueStore extends HashMap<String, Object> implements Editor {

    @Override
    public Object get(String key) {
        return super.get(key);
    }

    @Override
    public Object put(String key, Object value) {
        return super.put(key, value);
    }

    @Override
    public boolean hasKey(String key) {
        return containsKey(key);
    }

    @Override
    public ValueEditor add(String key, Object value) {
        put(key, value);
        return this;
    }

    @Override
    public ValueEditor putNull(String key) {
        // Stores an explicit null mapping, so hasKey is true while every getter treats the key as
        // absent.
        return add(key, null);
    }

    /** Editable and other CharSequences are read through toString. */
    @Override
    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    @Override
    public String getString(String key, String ifAbsent) {
        String value = getString(key);
        return value == null ? ifAbsent : value;
    }

    @Override
    public Integer getInteger(String key) {
        Object value = get(key);
        if (value == null) return null;
        // A Number is narrowed, not range-checked: a Long 3000000000 becomes -1294967296 and a
        // Double 2.9 becomes 2.
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
        // Text is parsed after trimming, so " 42 " gives 42; "abc" or "2.5" throws
        // NumberFormatException, and the fallback form does not catch it.
        return Integer.valueOf(value.toString().trim());
    }

    @Override
    public int getInteger(String key, int ifAbsent) {
        Integer value = getInteger(key);
        return value == null ? ifAbsent : value;
    }

    @Override
    public Long getLong(String key) {
        Object value = get(key);
        if (value == null) return null;
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Boolean) return (Boolean) value ? 1L : 0L;
        return Long.valueOf(value.toString().trim());
    }

    @Override
    public long getLong(String key, long ifAbsent) {
        Long value = getLong(key);
        return value == null ? ifAbsent : value;
    }

    @Override
    public Double getDouble(String key) {
        Object value = get(key);
        if (value == null) return null;
        if (value instanceof Number) return ((Number) value).doubleValue();
        // Unlike the integer getters, a Boolean is not mapped to 1 or 0 here; its text "true"
        // reaches Double.valueOf and throws NumberFormatException.
        return Double.valueOf(value.toString().trim());
    }

    @Override
    public double getDouble(String key, double ifAbsent) {
        Double value = getDouble(key);
        return value == null ? ifAbsent : value;
    }

    /** A number is true when not 0; a string when "true" (any case) or "1". */
    @Override
    public Boolean getBoolean(String key) {
        Object value = get(key);
        if (value == null) return null;
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).longValue() != 0;
        String text = value.toString().trim();
        // Any other text, such as "yes" or "0", gives false, never null.
        return "1".equals(text) || Boolean.parseBoolean(text);
    }

    @Override
    public String asString(String key) {
        return getString(key);
    }

    @Override
    public boolean asBoolean(String key) {
        Boolean value = getBoolean(key);
        return value != null && value;
    }

    @Override
    public int asInteger(String key) {
        // An absent or null value falls back to ZERO, but text that cannot be parsed still throws,
        // because getInteger parses before the fallback applies.
        return getInteger(key, ZERO);
    }

    @Override
    public boolean equalsValue(String key, long value) {
        Long current = getLong(key);
        // Compares as long, so an Integer 5 or the text "5" matches 5; an absent key gives false.
        return current != null && current == value;
    }

    @Override
    public boolean equalsValue(String key, int value) {
        Integer current = getInteger(key);
        // A Long outside int range is narrowed first, so 4294967301L matches 5.
        return current != null && current == value;
    }
}
