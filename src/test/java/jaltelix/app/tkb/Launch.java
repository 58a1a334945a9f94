package jaltelix.app.tkb;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import app.startup.AppInitializer;
import calendarprovider.CalendarProviderStub;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app under Robolectric as a user would and prints the screen as a view tree.
 * Its name matches none of surefire's includes, so `mvn test` skips it.
 *
 * <pre>
 * mvn -q test-compile exec:java                      # MainActivity, then the screen it opens
 * mvn -q test-compile exec:java -Dactivity=.timeline.TimelineMainActivity \
 *     -Dextras="KEY.IT.CURRENT.TIME:long=1700000000000;TITLE=Math" -Dmenu=id_menu_action_refresh \
 *     -Dfollow=true -Dshot=target/shot.png -Devents="Meeting,09:00,10:30;Holiday,allday" \
 *     -Dprefs="KEY.TKB.LAYOUT=2;KEY.APPWIDGET.OPACITY.TKB:int=40"
 * </pre>
 * activity: a class name (a leading dot means jaltelix.app.tkb); extras: NAME[:long|int|bool]=value;
 * menu: an options-menu item id clicked once the screen is up; follow: also open the activity that
 * the click started; shot: where to write a PNG of the screen; events: today's events in the
 * calendar provider stand-in (title,HH:mm,HH:mm or title,allday), which the launcher registers as
 * the device's calendar, with the calendar and notification permissions a user would grant;
 * prefs: values already in the app's preferences, as an earlier run or the settings screen left
 * them (NAME[:int|bool]=value).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarProviderStub.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.POST_NOTIFICATIONS);
        // A device with no calendar app: an intent nothing takes fails as it would there.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Both calls run before any activity is built; an empty property leaves the stores as they
        // are.
        putEvents(System.getProperty("events", ""));
        putPrefs(System.getProperty("prefs", ""));
        // A device creates the manifest's startup provider at process start; Robolectric only on use.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("jaltelix.app.tkb.androidx-startup").close();
        // The keys of mInitialized are the initializer classes the startup run recorded, so the
        // printed set shows which ones ran.
        System.out.println("== startup ran " + AppInitializer.getInstance(RuntimeEnvironment.getApplication()).mInitialized.keySet());
        String name = System.getProperty("activity", "");
        Activity activity;
        if (name.isEmpty()) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The splash opens the main screen after 200 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            activity = follow(activity);
        } else {
            // A leading dot means the app package comes first, so ".timeline.TimelineMainActivity"
            // gets that package prepended. An unknown name fails here with ClassNotFoundException.
            Class<?> type = Class.forName(name.startsWith(".") ? "jaltelix.app.tkb" + name : name);
            // setClassName gives the intent an explicit component, which start() reads to choose
            // the class to build.
            Intent intent = new Intent().setClassName("jaltelix.app.tkb", type.getName());
            putExtras(intent, System.getProperty("extras", ""));
            activity = start(intent);
        }
        String menu = System.getProperty("menu", "");
        if (!menu.isEmpty()) {
            // getIdentifier turns the id's resource name into its integer and returns 0 when no id
            // has that name.
            int id = activity.getResources().getIdentifier(menu, "id", "jaltelix.app.tkb");
            System.out.println("== menu " + menu + ": " + shadowOf(activity).clickMenuItem(id));
            // Idling runs the work the click posted, so any activity it starts is recorded before
            // follow reads it.
            shadowOf(Looper.getMainLooper()).idle();
            // Boolean.getBoolean reads the system property "follow" and is true only for the text
            // "true", in any case.
            if (Boolean.getBoolean("follow")) {
                activity = follow(activity);
            }
        }
        print(activity);
    }

    private static Activity follow(Activity from) {
        // getNextStartedActivity hands back a started intent and removes it from the activity's
        // record; it returns null when none is left, and then the current activity is kept.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            System.out.println("== " + from.getClass().getName() + " started no activity");
            return from;
        }
        return start(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the run as IllegalArgumentException, with the class name in
            // the cause.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * putEvents inserts one local calendar, then one event in it for each ";"-separated entry.
     * Each entry needs a title, then either "allday" or two HH:mm fields. For example,
     * "Meeting,09:00,10:30" becomes today from 09:00 to 10:30 local time, while a bare title or a
     * timed entry without an end throws ArrayIndexOutOfBoundsException.
     */
    private static void putEvents(String events) {
        if (events.isEmpty()) {
            return;
        }
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, "local");
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Local");
        calendar.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF1565C0);
        Uri calendarUri = resolver.insert(CalendarContract.Calendars.CONTENT_URI, calendar);
        for (String event : events.split(";")) {
            String[] parts = event.split(",");
            ContentValues values = new ContentValues();
            // The URI returned for the inserted calendar ends in its row id, which ties each event
            // to that calendar.
            values.put(CalendarContract.Events.CALENDAR_ID, Long.parseLong(calendarUri.getLastPathSegment()));
            values.put(CalendarContract.Events.TITLE, parts[0]);
            if ("allday".equals(parts[1])) {
                // The calendar provider keeps all-day events at UTC midnight. The local date is
                // therefore copied onto a cleared UTC calendar, and clear() drops the current time
                // of day.
                Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                Calendar local = Calendar.getInstance();
                day.clear();
                day.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
                values.put(CalendarContract.Events.ALL_DAY, 1);
                values.put(CalendarContract.Events.DTSTART, day.getTimeInMillis());
                // The end is the next UTC midnight, 86,400,000 ms (24 h) later.
                values.put(CalendarContract.Events.DTEND, day.getTimeInMillis() + 86_400_000L);
            } else {
                values.put(CalendarContract.Events.DTSTART, today(parts[1]));
                values.put(CalendarContract.Events.DTEND, today(parts[2]));
            }
            resolver.insert(CalendarContract.Events.CONTENT_URI, values);
        }
    }

    /**
     * putPrefs writes each ";"-separated NAME=value pair into the default shared preferences and
     * commits once at the end. The split is at the first '=', so a value may itself contain '=',
     * and pairs with no '=' are skipped. A ":int" or ":bool" suffix picks the type and is cut off:
     * "KEY.APPWIDGET.OPACITY.TKB:int=40" stores the int 40 under KEY.APPWIDGET.OPACITY.TKB. Any
     * other pair is stored as a string.
     */
    private static void putPrefs(String prefs) {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (String pair : prefs.split(";")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            // Only the name is trimmed; spaces in the value are kept.
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1);
            // The trial's own date is the app's to write: no start option moves it.
            if (key.startsWith("KEY.ACTIVATION")) {
                System.out.println("== prefs: " + key + " left alone");
            } else if (key.endsWith(":int")) {
                // The 4 and 5 characters removed here are the lengths of ":int" and ":bool".
                // Integer.parseInt throws on text that is not a number.
                editor.putInt(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":bool")) {
                editor.putBoolean(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                editor.putString(key, value);
            }
        }
        editor.commit();
    }

    /**
     * Builds a time on the current local date from "HH:mm" on the 24-hour clock. For example,
     * "09:00" sets hour 9 and minute 0, with zero seconds and milliseconds.
     */
    private static long today(String hourMinute) {
        String[] hm = hourMinute.split(":");
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        time.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    /**
     * Uses the same NAME[:type]=value syntax as putPrefs, plus ":long". For example, "TITLE=Math"
     * adds the string extra TITLE and "COUNT:int=3" the int extra COUNT. An empty property splits
     * into one empty pair, which has no '=' and is skipped.
     */
    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(";")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1);
            if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
    }

    /**
     * The decor view's size is the one setup laid out, and the shot below uses the same width and
     * height.
     */
    private static void print(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " ("
                + decor.getWidth() + "x" + decor.getHeight() + " px)");
        dump(decor, 0);
        String path = System.getProperty("shot", "");
        if (!path.isEmpty()) {
            File shot = new File(path).getAbsoluteFile();
            Bitmap bitmap =
                    Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            // The class runs in native graphics mode, so drawing the decor view puts its real
            // pixels into the bitmap.
            decor.draw(new Canvas(bitmap));
            // mkdirs lets the path name a directory that does not exist yet, such as target/.
            shot.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + shot);
        }
    }

    /**
     * Prints one line per view, indented two spaces per level, with its simple class name, its id
     * name and, for any TextView subclass such as Button or EditText, its text. A view that is not
     * VISIBLE is skipped along with its whole subtree, so INVISIBLE and GONE parts never appear.
     */
    private static void dump(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth))
                .append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" id=").append(id);
        }
        if (view instanceof TextView) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1);
            }
        }
    }

    /**
     * Returns null for a view without an id, the id's entry name when the resources know it, and
     * otherwise the id in hex; for example, 255 becomes "0xff".
     */
    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            Resources res = view.getResources();
            return res.getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "0x" + Integer.toHexString(view.getId());
        }
    }
}
