package sqlitedb;

/** A database handle of the Room support layer (SupportSQLiteDatabase). */
public interface SupportDatabase {
}
