package keyvalue;

import java.util.Map;

public final class AccountUtils {
    private AccountUtils() {
    }

    // The value as text; null when absent.
    public static String getStringField(Map map, String key) {
        Object value = map.get(key);
        return value != null ? value.toString() : null;
    }
}
