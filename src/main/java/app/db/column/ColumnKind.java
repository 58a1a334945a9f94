/*
 * Reads one cursor column, looked up by name, as a Serializable value whose type follows typeCode.
 * Code 1 gives a byte array and code 2 the column string parsed by DateValueUtils.parseBoolean.
 * Code 3 gives a Double, 4 an Integer and 5 a Long, while code 0 and any other code give the
 * String. ColumnTypes picks the kind from an SQL type name.
 */
package app.db.column;

import android.database.Cursor;

import text.DateValueUtils;

import java.io.Serializable;

public final class ColumnKind implements ColumnType {
    public final int typeCode;

    public ColumnKind(int typeCode) {
        this.typeCode = typeCode;
    }

    public final Serializable readColumn(Cursor cursor, String columnName) {
        switch (typeCode) {
            case 0: // Nothing
                return cursor.getString(cursor.getColumnIndex(columnName));
            case 1: // Blob
                return cursor.getBlob(cursor.getColumnIndex(columnName));
            case 2: // Bool
                return DateValueUtils.parseBoolean(cursor.getString(cursor.getColumnIndex(columnName)));
            case 3: // Real
                return cursor.getDouble(cursor.getColumnIndex(columnName));
            case 4: // Integer
                return cursor.getInt(cursor.getColumnIndex(columnName));
            case 5: // Numeric
                return cursor.getLong(cursor.getColumnIndex(columnName));
            default: // Text
                return cursor.getString(cursor.getColumnIndex(columnName));
        }
    }
}
