// Stand-in for androidx.work.impl.WorkDatabase: WorkManager's Room database, named by app.database.DatabaseBuilder.
package androidx.work.impl;

import app.database.BaseDatabase;

public abstract class WorkDatabase extends BaseDatabase {
}
