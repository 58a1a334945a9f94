package sqlitedb;

/** Makes the open helper for a database (SupportSQLiteOpenHelper.Factory). */
public interface OpenHelperFactory {
}
