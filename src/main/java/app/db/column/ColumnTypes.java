/*
 * Maps an SQL column type name to a ColumnKind by comparing it, ignoring case, with the keyword
 * for each entry of ColumnType.ALL.
 */
package app.db.column;

public abstract class ColumnTypes {
    public static boolean matchesType(ColumnKind type, String s) {
        String columnType;
        switch (type.typeCode) {
            case 0:
                columnType = null;
                break;
            case 1:
                columnType = "BLOB";
                break;
            case 2:
                columnType = "BOOLEAN";
                break;
            case 3:
                columnType = "REAL";
                break;
            case 4:
                columnType = "INTEGER";
                break;
            case 5:
                columnType = "NUMERIC";
                break;
            default:
                columnType = "TEXT";
                break;
        }
        return columnType.equalsIgnoreCase(s);
    }

    public static ColumnType fromSqlName(String sqlName) {
        // The first match returns the shared instance from ALL, so "integer" gives the code 4
        // kind. An unknown or null name such as "VARCHAR" matches nothing and yields a new code 0
        // kind, which reads its column as a String.
        for (ColumnType t1 : ColumnType.ALL) {
            ColumnKind columnType = (ColumnKind) t1;
            switch (columnType.typeCode) {
                default:
                    if (matchesType(columnType, sqlName))
                        return t1;
                    break;
            }
        }

        return new ColumnKind(0);
    }
}
