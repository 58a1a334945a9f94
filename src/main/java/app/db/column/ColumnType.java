/*
 * Holds ALL, one shared, unmodifiable ColumnKind per SQL type name, in the order
 * ColumnTypes.fromSqlName tries them; code 0 is not in the list.
 */
package app.db.column;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface ColumnType {
    // TEXT, BOOLEAN, INTEGER, NUMERIC, REAL, BLOB
    List<ColumnType> ALL = Collections.unmodifiableList(Arrays.asList(
            new ColumnKind(6), new ColumnKind(2), new ColumnKind(4),
            new ColumnKind(5), new ColumnKind(3), new ColumnKind(1)));
}
