/*
 * Forwards each typed bind call unchanged to the wrapped SQLiteProgram.
 */
package sqliteimpl;

import android.database.sqlite.SQLiteProgram;

/** Binds arguments to a compiled framework program; indices start at 1. */
public class SupportBinder {
    public final SQLiteProgram program;

    public SupportBinder(SQLiteProgram program) {
        this.program = program;
    }

    public final void bindNull(int index) {
        program.bindNull(index);
    }

    public final void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public final void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    /**
     * Takes the value before the index, unlike the other bind methods; the order is swapped back
     * before the call reaches the program.
     */
    public final void bindString(String value, int index) {
        program.bindString(index, value);
    }

    public final void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }
}
