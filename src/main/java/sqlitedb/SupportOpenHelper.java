package sqlitedb;

/** Opens the database on first use (SupportSQLiteOpenHelper). */
public interface SupportOpenHelper {
    SupportDatabase getWritableDatabase();
}
