/*
 * Routes many unrelated jobs through one class: an int kind picks the role and a final target
 * holds the object that role works on, and each method casts target to the type it expects, so a
 * method called on an instance built for another role fails with a ClassCastException.
 * Constructors fix kind and target together, and callers such as forActivity, wrap and the default
 * constructor pick them. The roles cover timetable and reminder rows in SQLite, choosing and
 * loading typefaces, blocking or threaded URL pings, forwarding to a ContentInfo, toolbar menu and
 * window-inset handling, and grouping account records.
 */
package app.timetable;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.StaticHelpers;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.da.entity.TimetableEntity;
import jaltelix.app.tkb.reminder.AlarmBroadcastReceiver;
import jaltelix.app.tkb.reminder.BootBroadcastReceiver;
import jaltelix.lib.Editor;
import jaltelix.lib.calendar.events.view.CalendarSettingsView;
import jaltelix.lib.dba.annotation.DbaAttribute;
import jaltelix.lib.dba.annotation.DbaEntity;
import jaltelix.lib.dba.annotation.DbaPrimaryKey;

import fontprovider.FontFamily;
import fontprovider.FontFileEntry;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;

import ui.AppCompatDelegateImpl;
import base.BaseActivity;
import ui.FontFileStyleAccessor;
import app.core.PreferenceEntry;
import ui.ToolbarActionBar;
import ui.ToolbarAdapter;
import app.core.VideoController;
import ui.WindowDecorCallback;

import fontprovider.FontInfo;

import app.schedule.ContentUpdater;

import menu.MenuBuilder;
import menu.MenuCallback;

import reflect.ReflectionUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import core.MenuHolder;
import core.OnMenuItemClickListener;
import query.QueryBuilder;

import insets.InsetsCompat;
import insets.ViewCompatHelper;
import insets.WindowInsetsCompat;
import insets.OnApplyWindowInsetsListener;
import insets.ContentInfoProvider;
import insets.ViewCompatCache;
import insets.ApiLevelDefault;
import insets.ApiLevel29Helper;
import insets.ApiLevel30Helper;

import ads.client.RemoteAd;
import ads.PingThread;
import ads.ConnectionSettings;
import ads.ConnectionLock;
import ads.client.AdLog;

import app.compat.CompatUtils;

import text.DateValueUtils;

import jalbetor.TimetableOpenHelper;

import handlers.HandlerFactory;

import typeface.FontStyleAccessor;
import typeface.TypefaceCompat;

import util.ObjectsCompat;

import accounts.AccountMap;
import accounts.AccountResult;
import source.AccountSource;
import keyvalue.AccountUtils;
import keyvalue.KeyValueMap;
import results.QueryResultList;

import mapping.FieldMapping;
import repository.ReminderRepository;
import alarms.AlarmTarget;
import lists.ItemListAdapter;
import sections.ItemGroup;
import app.timetable.ui.ClickDispatcher;
import layout.ChildLayoutParams;
import layout.EntryComparator;
import query.DeleteBuilder;
import input.ContentInfoApi25;
import texthelper.TextViewHelper;
import config.Defaults;
import net.UrlPinger;
import tasks.PingTask;

public class TimetableHelper implements MenuCallback, OnMenuItemClickListener, ContentInfoProvider,
        FontStyleAccessor, OnApplyWindowInsetsListener, UrlPinger, PingTask {

    // Selects which of the roles below this instance plays.
    public int kind;
    /**
     * Set once by a constructor; its runtime type (map, database, helper, view, query and so on)
     * decides which methods of this instance can run.
     */
    public final Object target;

    /**
     * Kind 18 makes target an empty LinkedHashMap, the map that addToAccountGroup fills and
     * buildAccountList reads back in insertion order.
     */
    public TimetableHelper() {
        this(18);
    }

    /**
     * Returns the font whose weight and italic flag come closest to the requested style, or null
     * for an empty array. Example: style 3 asks for weight 700 italic; a 400 upright font scores
     * 300*2+1 = 601, a 700 upright one scores 1, and a 700 italic one scores 0 and wins.
     */
    public static Object pickBest(Object[] fonts, int targetStyle, FontStyleAccessor accessor) {
        // Bit 1 is bold and bit 2 is italic, as in Typeface.BOLD and Typeface.ITALIC.
        int targetWeight = (targetStyle & 1) == 0 ? 400 : 700;
        boolean targetItalic = (targetStyle & 2) != 0;

        Object best = null;
        int bestScore = Integer.MAX_VALUE;

        for (Object val : fonts) {
            // Doubling the weight gap means any weight difference, even 1, costs at least 2, more
            // than an italic mismatch, so weight always decides first.
            int score = Math.abs(accessor.getWeight(val) - targetWeight) * 2 +
                    ((accessor.isItalic(val) == targetItalic) ? 0 : 1);
            // The strict comparison keeps the earliest font among equal scores.
            if (best == null || bestScore > score) {
                best = val;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Kind 24 with the activity as target is the role setupToolbar and setupNavigation cast to
     * BaseActivity.
     */
    public static TimetableHelper forActivity(BaseActivity activity) {
        return new TimetableHelper(24, activity);
    }

    // The name the screens call forActivity by.
    public static TimetableHelper wrap(BaseActivity activity) {
        return forActivity(activity);
    }

    /**
     * Target must be the TimetableOpenHelper from the Context constructor; overwrites every
     * editable column of the row whose _ID matches the editor's _ID.
     */
    public final void updateTimetableRow(Editor params) {
        ContentValues values = new ContentValues();
        values.put("STT", params.getInteger("STT"));
        values.put("TITLE", params.getString("TITLE"));
        values.put("DT_START", params.getLong("DT_START"));
        values.put("DT_END", params.getLong("DT_END"));
        values.put("LOCATION", params.getString("LOCATION"));
        values.put("TEACHER", params.getString("TEACHER"));
        values.put("DESCRIPTION", params.getString("DESCRIPTION"));
        // Category 2 is the value getEventsOnDay filters on, so rows written here stay visible to
        // the day query.
        values.put("CATEGORIES_ID", Integer.valueOf(2));
        values.put("RECURRENCE", params.getInteger("RECURRENCE"));

        TimetableOpenHelper helper = (TimetableOpenHelper) target;
        SQLiteDatabase db = helper.openHelper.getWritableDatabase();
        ContentUpdater updater = new ContentUpdater(db, "TBL_TIMETABLE_V01");
        // The constructor attaches values to the updater; the trailing int is ignored.
        TimetableHelper statement = new TimetableHelper(updater, values, 0);
        String selection = "_ID".concat("=?");
        ContentUpdater pending = (ContentUpdater) statement.target;
        pending.whereClause = selection;
        pending.whereArgs = new String[]{params.getString("_ID")};
        pending.updateChecked();
    }

    /**
     * With kind 26 the ping runs on a PingThread and true is returned at once without waiting for
     * a result; otherwise the request blocks and true means a 2xx reply.
     */
    public final boolean pingUrl(String url) {
        switch (kind) {
            case 26:
                new PingThread(url).start();
                return true;
            default: {
                boolean success;
                try {
                    AdLog.logInfo("Pinging URL: " + url);

                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        ConnectionSettings settings = Defaults.instance.settings;
                        final String userAgent = (String) target;

                        // Connect and read each wait up to 60 seconds before an IOException ends
                        // the ping as a failure.
                        connection.setConnectTimeout(60000);
                        connection.setInstanceFollowRedirects(true);
                        connection.setReadTimeout(60000);

                        if (userAgent != null) {
                            connection.setRequestProperty("User-Agent", userAgent);
                        }

                        connection.setUseCaches(false);

                        new ConnectionLock();
                        // Waits until no other holder of the lock is inside it.
                        synchronized (ConnectionLock.lock) {
                        }
                        // Sending the request and waiting for the status happen here; this is the
                        // blocking step.
                        final int responseCode = connection.getResponseCode();
                        ConnectionLock.release();

                        // Only 200 to 299 count; since redirects are followed, a 301 that leads to
                        // a 200 succeeds, while 404 or 500 fail.
                        success = responseCode >= HttpURLConnection.HTTP_OK
                                && responseCode < HttpURLConnection.HTTP_MULT_CHOICE;
                        if (!success) {
                            AdLog.logWarning("Received non-success response code " + responseCode + " from pinging URL: " + url);
                        }
                    } finally {
                        // Runs on success and on every exception path, so the connection is
                        // released either way.
                        connection.disconnect();
                    }
                } catch (IndexOutOfBoundsException e) {
                    // A parse failure is logged apart from I/O failures, but both end with false
                    // instead of an exception reaching the caller.
                    AdLog.logWarning("Error while parsing ping URL: " + url + ". " + e.getMessage());

                    success = false;
                } catch (IOException | RuntimeException e) {
                    AdLog.logWarning("Error while pinging URL: " + url + ". " + e.getMessage());

                    success = false;
                }

                return success;
            }
        }
    }

    @Override
    public final ClipData getClip2() {
        // Content-info role (kind 7); this and the other accessors below read straight from the
        // wrapped ContentInfo.
        return ((ContentInfo) target).getClip();
    }

    /**
     * Target is the account map; one record is read from source and appended to the list kept
     * under its account_name.
     */
    public final void addToAccountGroup(AccountSource source) {
        AccountResult accountResult = (AccountResult) source.read(new AccountMap());
        AccountMap accountHolder = (AccountMap) accountResult;
        String accountName = AccountUtils.getStringField(accountHolder, "account_name");
        List accountResults;
        Map accounts = (Map) target;
        if (accounts.containsKey(accountName)) {
            accountResults = (List) accounts.get(accountName);
            List accountResults1 = new ArrayList<>();
            if (accountResults == null) {
                accountResults = accountResults1;
            }
        } else {
            // The first record of an account creates its list and stores it in the map before the
            // add below.
            List accountResults1 = new ArrayList<>();
            accounts.put(accountName, accountResults1);
            accountResults = accountResults1;
        }
        accountResults.add(accountResult);
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public final void dispatchMenuChange(MenuBuilder builder) {
        // Forwards menu changes to the ActionMenuView's callback; with none set the change is
        // ignored.
        MenuCallback callback = ((ActionMenuView) target).menuBuilderCallback;
        if (callback != null) {
            callback.dispatchMenuChange(builder);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
        // Target is the ActionMenuView; the result is true only when the toolbar's click adapter
        // reports the item as handled.
        ActionMenuView menuView = (ActionMenuView) target;
        OnMenuItemClickListener listener = menuView.onMenuItemClickListener;
        boolean result = false;
        if (listener != null) {
            TimetableHelper owner = (TimetableHelper) listener;
            Toolbar toolbar = (Toolbar) owner.target;
            Iterator iterator = ((CopyOnWriteArrayList) toolbar.mMenuHostHelper.mMenuProviders).iterator();
            if (iterator.hasNext()) {
                StaticHelpers.strippedLoopBody(iterator.next());
                throw null;
            }
            MenuHolder hostAdapter = ((Toolbar) owner.target).mOnMenuItemClickListener;
            if (hostAdapter != null && ((ToolbarAdapter) hostAdapter).owner.callback.onMenuItemSelected(0, item)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Kind 4 serves a CoordinatorLayout and every other kind an AppBarLayout; both return the
        // insets without consuming them.
        switch (kind) {
            case 4: {
                CoordinatorLayout layout = (CoordinatorLayout) target;
                // Equal insets skip all work, so repeated dispatches of the same values cause no
                // new layout pass.
                if (!ObjectsCompat.equals(layout.lastInsets, windowInsets)) {
                    layout.lastInsets = windowInsets;
                    // The status-bar background is drawn only when there is a top inset;
                    // willNotDraw stays false while the layout has a background of its own.
                    boolean hasTopInset = windowInsets.getSystemWindowInsetTop() > 0;
                    layout.drawStatusBarBackground = hasTopInset;
                    layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
                    InsetsCompat impl = windowInsets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = layout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = layout.getChildAt(i);
                            WeakHashMap viewMap = ViewCompatCache.viewMap;
                            if (ViewCompatHelper.isLaidOut(child)
                                    && ((ChildLayoutParams) child.getLayoutParams()).behavior != null
                                    && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    // A new layout pass lets children place themselves against the changed insets.
                    layout.requestLayout();
                }
                return windowInsets;
            }
            default: {
                AppBarLayout layout = (AppBarLayout) target;
                WeakHashMap viewMap = ViewCompatCache.viewMap;
                // Insets are only recorded once the bar is laid out; before that null is stored,
                // so the first dispatch after layout differs and triggers the update.
                WindowInsetsCompat oldWindowInsets =
                        ViewCompatHelper.isLaidOut(layout)
                                ? windowInsets
                                : null;
                if (!ObjectsCompat.equals(layout.lastInsets, oldWindowInsets)) {
                    layout.lastInsets = oldWindowInsets;
                    // The bar draws itself only if a status-bar foreground exists and the top
                    // inset is positive.
                    layout.setWillNotDraw(!(layout.statusBarForeground != null && layout.getTopInset() > 0));
                    layout.requestLayout();
                }
                return windowInsets;
            }
        }
    }

    public final void createTable(Class<?> entityClass) {
        DbaEntity entity = entityClass.getAnnotation(DbaEntity.class);

        if (entity == null || TextUtils.isEmpty(entity.value())) {
            // A missing or empty entity name is rejected before any SQL is built.
            throw new NoClassDefFoundError("Could not find class entity.");
        }

        String tableName = entity.value();

        Field[] fields = entityClass.getDeclaredFields();
        int index = 0;
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(tableName).append(" (");
        for (Field field : fields) {
            FieldMapping meta = FieldMapping.of(field);
            DbaAttribute attr = (DbaAttribute) meta.annotation;
            if (attr == null) {
                continue;
            }
            // The separator goes only before the second and later columns; fields without the
            // attribute add nothing.
            if (index > 0) {
                builder.append(", ");
            }
            ++index;
            builder.append((String) meta.name).append(" ").append(attr.value());
            DbaPrimaryKey pk = field.getAnnotation(DbaPrimaryKey.class);
            ReflectionUtils.makeAccessible(field);
            if (pk != null && pk.value()) {
                builder.append(" PRIMARY KEY");
            }
        }
        builder.append(")");
        // No annotated field means no column, so the method throws instead of running invalid SQL.
        if (index == 0) {
            throw new NoSuchElementException("Could not find attributes.");
        }
        String sql = builder.toString();
        ((SQLiteDatabase) target).execSQL(sql);
    }

    /**
     * Picks the family entry nearest the style, loads it through TypefaceCompat, caches it by a
     * resource-and-style key, then records the family in the target ConcurrentHashMap under the
     * typeface's native handle.
     */
    public Typeface createTypeface(Context context, FontFamily family, Resources resources, int style) {
        final FontFileEntry lastEntry = (FontFileEntry) pickBest(family.entries, style, new FontFileStyleAccessor(8, this));
        if (lastEntry == null) {
            return null;
        }
        Typeface typeface = TypefaceCompat.impl.createFromFontFile(context, resources,
                lastEntry.resourceId, lastEntry.fileName, style);
        if (typeface != null) {
            String key = TypefaceCompat.createFontCacheKey(resources,
                    lastEntry.resourceId, lastEntry.fileName, 0, style);
            TypefaceCompat.cache.put(key, typeface);
        }
        // The handle stays 0 when loading failed or the field could not be read, and then nothing
        // is stored in the map.
        long typefaceHandle = 0;
        if (typeface != null) {
            try {
                // native_instance is a private field of Typeface, so it is reached by reflection
                // and any failure is only logged.
                Field typefaceNativeField = Typeface.class.getDeclaredField("native_instance");
                typefaceNativeField.setAccessible(true);
                typefaceHandle = ((Number) typefaceNativeField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }

        if (typefaceHandle != 0) {
            // store the family in the cache
            ((ConcurrentHashMap) target).put(typefaceHandle, family);
        }
        return typeface;
    }

    /**
     * An empty array returns null; otherwise the best-matching font's uri is opened and loaded
     * through a temporary file, with an IOException giving null.
     */
    public Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }

        FontInfo font = findBestFont(style, fonts);
        ContentResolver resolver = context.getContentResolver();

        InputStream stream = null;
        try {
            stream = resolver.openInputStream(font.uri);
            return createFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            // Closes the stream on every path, including when openInputStream threw and stream is
            // still null.
            CompatUtils.closeQuietly(stream);
        }
    }

    /**
     * Typeface.createFromFile needs a path, so the stream is copied to a temporary file first;
     * null means no file, a failed copy, or a load error.
     */
    public Typeface createFromStream(Context context, InputStream stream) {
        final File tmpFile = CompatUtils.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!CompatUtils.copyStreamToFile(tmpFile, stream)) {
                return null;
            }
            Typeface createdTypeface = Typeface.createFromFile(tmpFile.getPath());
            return createdTypeface;
        } catch (RuntimeException e) {
            // There was a problem creating a typeface from the temporary file.
        } finally {
            // The temp file is deleted on success too, since the typeface has already been loaded
            // from it.
            tmpFile.delete();
        }
        return null;
    }

    /**
     * Accessor role used by findBestFont (kind 5): both methods cast to FontInfo, so they only
     * work on FontInfo arrays.
     */
    @Override
    public final int getWeight(Object font) {
        return ((FontInfo) font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontInfo) font).italic;
    }

    /**
     * Same temp-file path as createFromStream, but the bytes come from the raw resource with this
     * id.
     */
    public Typeface createFromFontFile(Context context, Resources resources, int id, String path, int style) {
        final File tmpFile = CompatUtils.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!CompatUtils.copyRawResourceToFile(tmpFile, resources, id)) {
                return null;
            }
            Typeface createdTypeface = Typeface.createFromFile(tmpFile.getPath());
            return createdTypeface;
        } catch (RuntimeException e) {
            // There was a problem creating a typeface from the temporary file.
        } finally {
            tmpFile.delete();
        }
        return null;
    }

    /**
     * Target is a ReminderRepository; -1 means no reminder and returns at once. Deletes the row by
     * RID, cancels its alarm, and any failure is logged rather than thrown.
     */
    public final void deleteReminder(final int reminderId, Context context, AlarmTarget alarmTarget) {
        if (reminderId == -1)
            return;

        try {
            ReminderRepository store = (ReminderRepository) target;
            String[] reminderIdArray = {Integer.toString(reminderId)};
            SQLiteDatabase db = store.helper.openHelper.getWritableDatabase();
            DeleteBuilder delete = new DeleteBuilder();
            delete.db = db;
            delete.table = "TBL_REMINDER_V01";
            delete.selection = "RID".concat("=?");
            delete.selectionArgs = reminderIdArray;
            delete.execute();

            AlarmBroadcastReceiver receiver = (AlarmBroadcastReceiver) alarmTarget;
            // Runs only after the delete succeeded, as both share the try block.
            cancelAlarm(reminderId, context, receiver);

            // disable the boot complete receiver once no reminder is left for it to restore
            if (DatabaseUtils.queryNumEntries(db, "TBL_REMINDER_V01") == 0) {
                ComponentName bootReceiver = new ComponentName(context, BootBroadcastReceiver.class);
                context.getPackageManager().setComponentEnabledSetting(bootReceiver,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            }
        } catch (Throwable e) {
            Log.e("ERROR:reminder", "Error when delete reminder.", e);
        }
    }

    /**
     * The PendingIntent must equal the scheduled one, with the same request code (the reminder id)
     * and the same receiver class, for AlarmManager to find and cancel it.
     */
    private void cancelAlarm(int requestCode, Context context, AlarmBroadcastReceiver alarmBroadcastReceiver) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, alarmBroadcastReceiver.getClass());
        PendingIntent pIntent = PendingIntent.getBroadcast(context, requestCode, intent,  PendingIntent.FLAG_IMMUTABLE);
        am.cancel(pIntent);
    }

    /**
     * Query role (kind 21): runs the QueryBuilder with the selection arguments the constructor
     * attached.
     */
    public final PreferenceEntry runQuery() {
        return ((QueryBuilder) target).run();
    }

    /**
     * Example: style 0 picks the font whose weight is nearest 400, preferring upright among equal
     * weights; null for an empty array.
     */
    public FontInfo findBestFont(int style, FontInfo[] fonts) {
        // The accessor reads weight and italic from FontInfo through getWeight and
        // isItalic.
        return (FontInfo) pickBest(fonts, style, new TimetableHelper(5, this));
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 7:
                // Kind 7 prints the wrapped ContentInfo; every other kind falls back to Object's
                // identity text.
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Writes the same columns and fixed category 2 as updateTimetableRow, but inserts a new row
     * instead of matching an _ID.
     */
    public final void insertTimetableEntry(Editor param) {
        ContentValues values = new ContentValues();
        values.put("STT", param.getInteger("STT"));
        values.put("TITLE", param.getString("TITLE"));
        values.put("DT_START", param.getLong("DT_START"));
        values.put("DT_END", param.getLong("DT_END"));
        values.put("LOCATION", param.getString("LOCATION"));
        values.put("TEACHER", param.getString("TEACHER"));
        values.put("DESCRIPTION", param.getString("DESCRIPTION"));
        values.put("CATEGORIES_ID", Integer.valueOf(2));
        values.put("RECURRENCE", param.getInteger("RECURRENCE"));

        TimetableOpenHelper helper = (TimetableOpenHelper) target;
        SQLiteDatabase db = helper.openHelper.getWritableDatabase();
        VideoController controller = new VideoController(db, "TBL_TIMETABLE_V01");
        controller.values = values;
        controller.insert(true);
    }

    /**
     * Empties and detaches every group's children before notifying, so the rebind finds no stale
     * rows; target is the ItemListAdapter of kind 17.
     */
    public final void clearGroups() {
        ItemListAdapter adapter = (ItemListAdapter) target;
        for (ItemGroup group : (ArrayList<ItemGroup>) adapter.groups) {
            List children = group.children;
            if (children != null) {
                children.clear();
            }
            group.children = null;
        }
        adapter.notifier.onChanged(0, 7, null);
    }

    // The week screen's names for clearGroups: the seven day cards reload their rows.
    public final void refresh() {
        clearGroups();
    }

    /**
     * Same effect as refresh.
     */
    public final void reload() {
        clearGroups();
    }

    /**
     * Returns rows of category 2 whose RECURRENCE equals the weekday of dt and that overlap that
     * local day: started at or before midnight and ending after it, or starting strictly inside
     * the day.
     */
    public final ArrayList getEventsOnDay(long dt) {
        String[] args = new String[5];
        Calendar calendar = DateValueUtils.dayCalendar(dt);
        DateValueUtils.setTimeOfDay(calendar, 0, 0);
        long timeStart = calendar.getTimeInMillis();
        // Calendar numbers weekdays 1 for Sunday to 7 for Saturday; RECURRENCE is compared with
        // this value as text.
        int dow = calendar.get(Calendar.DAY_OF_WEEK);
        // Adding a date field rolls over months and years, so 31 December ends at the next 1
        // January midnight.
        calendar.add(Calendar.DATE, 1);
        long timeEnd = calendar.getTimeInMillis();

        String strTimeStart = Long.toString(timeStart);
        String strTimeEnd = Long.toString(timeEnd);
        String selection = "CATEGORIES_ID=2 AND TITLE!= ''" +
                " AND RECURRENCE = ? AND ((DT_START<= ? AND DT_END> ?)" +
                " OR (DT_START> ? AND DT_START< ?))";

        TimetableOpenHelper helper = (TimetableOpenHelper) target;
        QueryBuilder qb = helper.from("TBL_TIMETABLE_V01");
        qb.selection = selection;
        // Example for a day starting at time S and ending at E: args are {dow, S, S, S, E},
        // filling the four time placeholders in order.
        args[0] = Integer.toString(dow);
        args[1] = strTimeStart;
        args[2] = strTimeStart;
        args[3] = strTimeStart;
        args[4] = strTimeEnd;

        QueryBuilder query = (QueryBuilder) new TimetableHelper(qb, args, 0).target;
        query.orderBy = "DT_START";
        // Rows come back ordered by DT_START and are then sorted again in memory with the entry
        // comparator.
        ArrayList events = query.run().mapCursorToEntities(TimetableEntity.class);
        Collections.sort(events, new EntryComparator(3));

        return new ArrayList<>(events);
    }

    /**
     * Target is the activity; installs its app_toolbar as the support action bar, replacing any
     * earlier one, and returns the toolbar, possibly null.
     */
    public final androidx.appcompat.widget.Toolbar setupToolbar() {
        BaseActivity activity = (BaseActivity) target;
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) activity
                .findViewById(R.id.app_toolbar);
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) activity.getDelegate();
        if (delegate.host instanceof Activity) {
            delegate.ensureDecor();
            CompatUtils controller = delegate.actionBar;
            if (controller instanceof WindowDecorCallback) {
                // A window-decor action bar cannot be replaced by a toolbar, so this setup fails
                // loudly instead.
                throw new IllegalStateException("This Activity already has an action bar supplied by "
                        + "the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR "
                        + "and set windowActionBar to false in your theme to use a "
                        + "Toolbar instead.");
            }
            // The old bar's menu inflater and bar are dropped so menus are rebuilt for the new
            // one.
            delegate.menuInflater = null;
            if (controller != null) {
                controller.onDestroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                final ToolbarActionBar tbab = new ToolbarActionBar(toolbar,
                        ((delegate.host instanceof Activity) ? ((Activity) delegate.host).getTitle()
                                : delegate.title),
                        delegate.windowCallback);

                delegate.actionBar = tbab;
                // Window menu callbacks now reach the toolbar's action bar; with no toolbar they
                // are cleared.
                delegate.windowCallback.actionBarCallback = tbab.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            // Rebuilds the options menu against the newly installed bar.
            delegate.invalidateOptionsMenu();
        }
        return toolbar;
    }

    /**
     * The layout must contain app_toolbar, since the toolbar from setupToolbar is used without a
     * null check.
     */
    public final void setupNavigation() {
        setupToolbar()
                .setNavigationOnClickListener(new ClickDispatcher(6, this));

        CompatUtils controller = ((BaseActivity) target).getContentController();
        if (controller != null) {
            controller.setVisibleState(true);
            controller.onDrawStart();
            controller.onDrawEnd();
        }
    }

    /**
     * Flattens the account map into one list, each account's header row followed by its records;
     * e.g. {a:[r1,r2], b:[r3]} gives [header a, r1, r2, header b, r3] in map order.
     */
    public final QueryResultList buildAccountList() {
        Map accounts = (Map) target;
        QueryResultList result = new QueryResultList();
        for (String account : (Set<String>) accounts.keySet()) {
            List holders = (List) accounts.get(account);
            KeyValueMap accountData = new AccountMap();
            accountData.put("KEY.HEADER.INFO", Boolean.TRUE);
            accountData.put("account_name", account);
            result.add(accountData);
            if (holders != null) {
                result.addAll(holders);
            }
        }
        return result;
    }

    /**
     * Kinds 8, 12, 14 and 18 create their own target (an API-level insets helper, a HashMap, a
     * main-thread Handler, a LinkedHashMap); every other kind gets a ConcurrentHashMap, the map
     * createTypeface writes to.
     */
    public TimetableHelper(int kind) {
        this.kind = kind;
        if (kind == 8) {
            int sdk = Build.VERSION.SDK_INT;
            target = sdk >= 30 ? new ApiLevel30Helper() : sdk >= 29 ? new ApiLevel29Helper() : new ApiLevelDefault();
        } else if (kind == 12) {
            target = new HashMap<>();
        } else if (kind == 14) {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler;
            // From API 28 an asynchronous Handler is created directly; below that the hidden
            // (Looper, Callback, boolean) constructor is called by reflection with async set.
            if (Build.VERSION.SDK_INT >= 28) {
                handler = HandlerFactory.createAsync(mainLooper);
            } else {
                try {
                    handler = (Handler) Handler.class
                            .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                            .newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    // Without access to that constructor a plain, synchronous main-thread Handler
                    // is used instead.
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e) {
                    // Errors thrown inside the constructor are unwrapped and rethrown as they are,
                    // or wrapped when checked.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
            target = handler;
        } else if (kind == 18) {
            target = new LinkedHashMap<>();
        } else {
            target = new ConcurrentHashMap<>();
        }
    }

    /**
     * Takes kind and target as given, with no check that the target fits the role.
     */
    public TimetableHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 16 sets the activity's content view itself, so the activity must be ready to take a
     * layout when this runs.
     */
    public TimetableHelper(Activity activity) {
        kind = 16;
        activity.setContentView(R.layout.calendar_manage_layout);
        target = (CalendarSettingsView) activity.findViewById(R.id.id_recycler_view);
    }

    /**
     * Kind 15 opens the timetable database helper used by the timetable row, insert and day-query
     * methods.
     */
    public TimetableHelper(Context context) {
        kind = 15;
        target = new TimetableOpenHelper(context, 0);
    }

    public TimetableHelper(Uri uri, ClipDescription description, Uri linkUri) {
        kind = 9;
        // API 25 and later get the platform-backed implementation; older devices get the fallback.
        target = Build.VERSION.SDK_INT >= 25
                ? new ContentInfoApi25(uri, description, linkUri)
                : new VideoController(uri, description, linkUri);
    }

    public TimetableHelper(ContentInfo info) {
        kind = 7;
        // Null is rejected at once, so the content-info accessors never see a null target.
        Objects.requireNonNull(info);
        target = info;
    }

    public TimetableHelper(TextView view) {
        kind = 11;
        if (view == null) {
            throw new NullPointerException("textView cannot be null");
        }
        target = new TextViewHelper(view);
    }

    public TimetableHelper(MaterialButtonToggleGroup group) {
        this(29, group);
    }

    /**
     * Attaching values to the updater is a side effect; the updater then carries them into
     * updateChecked.
     */
    public TimetableHelper(ContentUpdater updater, ContentValues values) {
        kind = 22;
        target = updater;
        updater.values = values;
    }

    /**
     * The int parameter is ignored; this only forwards to the two-argument constructor.
     */
    public TimetableHelper(ContentUpdater updater, ContentValues values, int variant) {
        this(updater, values);
    }

    /**
     * Same pattern for queries: the arguments are stored on the QueryBuilder, which becomes the
     * target of kind 21.
     */
    public TimetableHelper(QueryBuilder query, String[] selectionArgs) {
        kind = 21;
        target = query;
        query.selectionArgs = selectionArgs;
    }

    public TimetableHelper(QueryBuilder query, String[] selectionArgs, int variant) {
        this(query, selectionArgs);
    }

    /**
     * Kind 25 keeps the ad interface as its target.
     */
    public TimetableHelper(RemoteAd adInterface) {
        kind = 25;
        target = adInterface;
    }

    /**
     * Kind 17 is the role clearGroups, refresh and reload cast to ItemListAdapter.
     */
    public TimetableHelper(ItemListAdapter adapter) {
        kind = 17;
        target = adapter;
    }
}
