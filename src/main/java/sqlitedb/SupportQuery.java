package sqlitedb;

import sqliteimpl.SupportBinder;

/** A query whose arguments are bound just before it runs (SupportSQLiteQuery). */
public interface SupportQuery {
    String getSql();

    void bindTo(SupportBinder binder);
}
