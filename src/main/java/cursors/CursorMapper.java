package cursors;

import android.database.Cursor;

import java.util.Map;
import java.util.function.BiConsumer;

import jaltelix.lib.Editor;

/**
 * Copies the current cursor row into an editor or a map: column columns[i] under keys[i], as a
 * long, a double or a string. allDay is kept as a Boolean; null columns are left out.
 */
public final class CursorMapper {

    private CursorMapper() {
    }

    public static void fill(Editor editor, Cursor cursor, String[] columns, String[] keys) {
        fill(editor::put, cursor, columns, keys);
    }

    public static void fill(Map<String, Object> map, Cursor cursor, String[] columns, String[] keys) {
        fill(map::put, cursor, columns, keys);
    }

    static void fill(BiConsumer<String, Object> target, Cursor cursor, String[] columns, String[] keys) {
        for (int i = 0; i < columns.length; i++) {
            int index = cursor.getColumnIndex(columns[i]);
            if (index < 0) {
                continue;
            }
            switch (cursor.getType(index)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    long value = cursor.getLong(index);
                    target.accept(keys[i], "allDay".equals(keys[i]) ? (Object) (value != 0) : (Object) value);
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    target.accept(keys[i], cursor.getDouble(index));
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    target.accept(keys[i], cursor.getString(index));
                    break;
                default:
                    break;
            }
        }
    }
}
