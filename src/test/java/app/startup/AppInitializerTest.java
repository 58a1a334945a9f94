package app.startup;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** androidx.startup: the InitializationProvider's meta-data names the initializers to start. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    static int firstStarts;
    static int secondStarts;

    public static final class First implements Initializer {
        @Override public Object create(Context context) { return ++firstStarts; }
        @Override public List dependencies() { return Collections.emptyList(); }
    }

    /** Needs First, which is named too. */
    public static final class Second implements Initializer {
        @Override public Object create(Context context) { return ++secondStarts; }
        @Override public List dependencies() { return Collections.singletonList(First.class); }
    }

    @Test
    public void metaDataStartsEachNamedInitializerOnce() {
        AppInitializer.sAppInitializer = null;
        firstStarts = secondStarts = 0;
        // As in the manifest: the class name is the key, "androidx.startup" the value.
        Bundle metaData = new Bundle();
        metaData.putString(First.class.getName(), "androidx.startup");
        metaData.putString(Second.class.getName(), "androidx.startup");
        AppInitializer initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        initializer.discoverInitializers(metaData);
        // A second provider start in the process starts nothing again.
        initializer.discoverInitializers(metaData);
        assertEquals(1, firstStarts);
        assertEquals(1, secondStarts);
    }
}
