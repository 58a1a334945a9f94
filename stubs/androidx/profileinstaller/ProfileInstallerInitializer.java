// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer: the startup initializer that writes the baseline profile off the main thread.
package androidx.profileinstaller;

import android.content.Context;

import app.exec.TaskExecutor;
import app.startup.Initializer;

import java.util.Collections;
import java.util.List;

public final class ProfileInstallerInitializer implements Initializer {
    /** Returns the executor the profile is written on. */
    @Override
    public Object create(Context context) {
        Context app = context.getApplicationContext();
        TaskExecutor executor = new TaskExecutor();
        executor.execute(() -> ProfileInstaller.writeProfile(app, executor, ProfileInstaller.LOG_DIAGNOSTICS));
        return executor;
    }

    @Override
    public List dependencies() {
        return Collections.emptyList();
    }
}
