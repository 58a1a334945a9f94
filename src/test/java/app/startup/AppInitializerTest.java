package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentProviderClient;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.p_2;
import androidx.profileinstaller.ProfileInstallerInitializer;
import app.exec.TaskExecutor;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** androidx.startup: the manifest's InitializationProvider starts the initializers it names. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    /** Depends on itself. */
    public static final class Loop implements Initializer {
        @Override public Object create(Context context) { return null; }
        @Override public List dependencies() { return Collections.singletonList(Loop.class); }
    }

    @Before
    public void freshProcess() {
        AppInitializer.sAppInitializer = null;
    }

    @Test
    public void processStartRunsTheProfileInstallerInitializer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric creates manifest providers on first use; a device does it at process start.
        ContentProviderClient client = app.getContentResolver().acquireContentProviderClient("jaltelix.app.tkb.androidx-startup");
        assertNotNull(client);
        client.close();

        Object executor = AppInitializer.getInstance(app).mInitialized.get(ProfileInstallerInitializer.class);
        assertTrue(executor instanceof TaskExecutor);
        // The profile is checked in the background; SDK 35 has no ART profile version the installer
        // knows, so it reports RESULT_UNSUPPORTED_ART_VERSION (3).
        String result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ProfileInstaller")) {
                result = item.msg;
            }
            Thread.sleep(50);
        }
        assertEquals("result 3: 35", result);
    }

    @Test
    public void onlyStartupEntriesAreLoadedAndACycleFails() {
        Context app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("no.such.Class", "something else");
        AppInitializer.getInstance(app).discoverInitializers(metaData);
        assertTrue(AppInitializer.getInstance(app).mInitialized.isEmpty());

        metaData.putString(Loop.class.getName(), "androidx.startup");
        try {
            AppInitializer.getInstance(app).discoverInitializers(metaData);
            fail();
        } catch (p_2 expected) {
            assertTrue(Log.getStackTraceString(expected).contains("Cycle detected"));
        }
        assertFalse(AppInitializer.getInstance(app).mInitialized.containsKey(Loop.class));
    }
}
