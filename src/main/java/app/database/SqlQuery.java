/*
 * Holds SQL text with positional arguments and recycles instances through a static pool keyed by
 * capacity. acquire takes the pooled query with the smallest capacity at least the requested
 * count, or builds a new one. The bind methods store a type code and value per 1-based index, and
 * bindTo replays indexes 1 to bindCount into a SupportBinder. close does nothing, so only release
 * returns a query to the pool.
 */
package app.database;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableSet;
import java.util.TreeMap;

import sqlitedb.SupportQuery;

import sqliteimpl.SupportBinder;

public final class SqlQuery implements SupportQuery, Closeable {
    public final String stringArgs[];
    public final long longArgs[];
    public final double doubleArgs[];
    public final byte blobArgs[][];
    public static final TreeMap queryPool;
    public volatile String sql;
    public final int capacity;
    public int bindCount;
    public final int bindTypes[];

    static {
        queryPool = new TreeMap();
    }

    public SqlQuery(int capacity) {
        this.capacity = capacity;
        // One extra slot so that 1-based indexes up to capacity fit; slot 0 stays unused.
        int c = capacity + 1;
        bindTypes = new int[c];
        longArgs = new long[c];
        doubleArgs = new double[c];
        stringArgs = new String[c];
        blobArgs = new byte[c][];
    }

    public static SqlQuery acquire(String str, int capacity) {
        TreeMap treeMap = queryPool;
        synchronized (treeMap) {
            // reuse the smallest pooled query that is large enough
            Map.Entry entry = treeMap.ceilingEntry(capacity);
            if (entry != null) {
                // Example: with pooled capacities 4 and 8, a request for 5 takes the 8 and sets
                // bindCount to 5, so bindTo binds indexes 1 to 5 only.
                treeMap.remove(entry.getKey());
                SqlQuery _query = (SqlQuery) entry.getValue();
                _query.sql = str;
                _query.bindCount = capacity;
                return _query;
            }
        }
        SqlQuery query = new SqlQuery(capacity);
        query.sql = str;
        query.bindCount = capacity;
        return query;
    }

    @Override
    public final void bindTo(SupportBinder supportBinder) {
        int index = 1;
        while (index <= bindCount) {
            // 1 null, 2 long, 3 double, 4 string, 5 blob
            switch (bindTypes[index]) {
                case 1:
                    supportBinder.bindNull(index);
                    break;
                case 2:
                    supportBinder.bindLong(index, longArgs[index]);
                    break;
                case 3:
                    supportBinder.bindDouble(index, doubleArgs[index]);
                    break;
                case 4:
                    supportBinder.bindString(stringArgs[index], index);
                    break;
                case 5:
                     supportBinder.bindBlob(index, blobArgs[index]);
                     break;
            }
           ++index;
        }
    }

    @Override
    public final String getSql() {
        return sql;
    }

    @Override
    public final void close() {
    }

    public final void bindLong(int index, long value) {
        bindTypes[index] = 2;
        longArgs[index] = value;
    }

    public final void bindNull(int index) {
        bindTypes[index] = 1;
    }

    public final void bindString(String value, int index) {
        bindTypes[index] = 4;
        stringArgs[index] = value;
    }

    public final void release() {
        synchronized (queryPool) {
            TreeMap treeMap = queryPool;
            // Keyed by capacity, so releasing a second query of the same capacity replaces the
            // first.
            treeMap.put(capacity, this);
            // keep the pool small by dropping the largest entries
            if (treeMap.size() > 15) {
                // Example: 16 entries after the put removes the 6 largest capacities, leaving 10.
                int countToDelete = treeMap.size() - 10;
                NavigableSet navigableSet = treeMap.descendingKeySet();
                NavigableSet nset = navigableSet;
                Iterator iterator = nset.iterator();
                Iterator it =  iterator;
                while (countToDelete-- > 0) {
                    it.next();
                    it.remove();
                }
            }
        }
    }
}
