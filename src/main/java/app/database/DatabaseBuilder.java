/*
 * Collects settings for building a database of the WorkDatabase class under a given name, with
 * requireMigration on by default. addMigrations records each start and end version in
 * migrationVersions. It then files every migration in a two-level index: the HashMap held as
 * migrationContainer.target is keyed by start version and maps to a TreeMap keyed by end version.
 */
package app.database;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import app.timetable.TimetableHelper;

import migration.Migration;

import sqlitedb.OpenHelperFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public HashSet migrationVersions;
    public final TimetableHelper migrationContainer;
    public final Context context;
    public final String name;
    public boolean requireMigration;
    public final Class databaseClass;
    public ArrayList callbacks;
    public boolean allowMainThreadQueries;
    public boolean multiInstanceEnabled;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public OpenHelperFactory openHelperFactory;

    public DatabaseBuilder(Context context, String name) {
        this.context = context;
        this.databaseClass = WorkDatabase.class;
        this.name = name;
        this.requireMigration = true;
        this.migrationContainer = new TimetableHelper(12);
    }
    
    public final void addMigrations(Migration... migrations) {
        // Created on first use; a call with no migrations still creates the set.
        if (migrationVersions == null) {
           migrationVersions = new HashSet();
        }
        for (Migration migration : migrations) {
            migrationVersions.add(migration.startVersion);
            migrationVersions.add(migration.endVersion);
        }
        TimetableHelper container = migrationContainer;
        // migrations are indexed by start version, then by end version
        for (Migration migration : migrations) {
            int startVersion = migration.startVersion;
            // Example: adding 1→2 and 1→3 puts both in the TreeMap under key 1, ordered by end
            // version 2 then 3.
            TreeMap dataMap = (TreeMap) ((HashMap) container.target).get(startVersion);
            if (dataMap == null) {
                dataMap = new TreeMap();
                ((HashMap) container.target).put(startVersion, dataMap);
            }
            int endVersion = migration.endVersion;
            Migration added = (Migration) dataMap.get(endVersion);
            // A second migration with the same start and end replaces the first; only a warning is
            // logged.
            if (added != null) {
                Log.w("ROOM", "Overriding migration " + added + " with " + migration);
            }
            dataMap.put(endVersion, migration);
        }
    }
}
