/*
 * Checks, by reading Robolectric's shadow log per tag, that the ads log splits long messages into
 * chunks and writes short ones as a single entry.
 */
package ads.client;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The ads log: messages over 4000 characters go out in chunks, the later ones tagged "Ads-cont". */
@RunWith(RobolectricTestRunner.class)
public class AdLogTest {

    @Test
    public void longMessagesAreSplitIn4000CharacterChunks() {
        StringBuilder message = new StringBuilder();
        // This builds 9000 letters cycling a to z, so the chunks differ from one another and the
        // splits fall at 4000 and 8000: one entry of 4000 under the first tag, then 4000 and 1000
        // under the continuation tag.
        for (int i = 0; i < 9000; i++) message.append((char) ('a' + i % 26));

        AdLog.logWarning(message.toString());

        List<ShadowLog.LogItem> first = ShadowLog.getLogsForTag("Ads");
        List<ShadowLog.LogItem> rest = ShadowLog.getLogsForTag("Ads-cont");
        assertEquals(1, first.size());
        assertEquals(message.substring(0, 4000), first.get(0).msg);
        assertEquals(2, rest.size());
        assertEquals(message.substring(4000, 8000), rest.get(0).msg);
        assertEquals(message.substring(8000), rest.get(1).msg);
    }

    @Test
    public void shortMessagesGoOutWhole() {
        AdLog.logError("Ad failed to load : 3");

        assertEquals("Ad failed to load : 3", ShadowLog.getLogsForTag("Ads").get(0).msg);
        // A short message leaves no continuation entry at all.
        assertEquals(0, ShadowLog.getLogsForTag("Ads-cont").size());
    }
}
