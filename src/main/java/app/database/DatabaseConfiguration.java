package app.database;

import android.content.Context;

/** What a database is opened with: its context and file name (Room DatabaseConfiguration). */
public class DatabaseConfiguration {
    public final Context context;
    public final String name;

    public DatabaseConfiguration(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
