// Stand-in for androidx (R8-merged static helpers, no library name of its own): string, collection, intent-extras, reminder and permission helpers.
package androidx.fragment.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Collection;

import editor.EditorFactory;
import jaltelix.lib.Editor;

public final class StaticHelpers {
    private StaticHelpers() {}

    /** R8 stub left where a loop body was stripped; always followed by {@code throw null}. No-op. */
    public static void strippedLoopBody(Object o) {}

    public static boolean isNullOrEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /** A reminder is still due: it repeats (recurrence 0 is once) or its time is ahead. */
    public static boolean isReminderDue(int recurrence, long time) {
        return recurrence != 0 || time > System.currentTimeMillis();
    }

    /** String concatenation. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** String concatenation with an int. */
    public static String concat(String a, int b) {
        return a + b;
    }

    /** The columns of a timetable row that travel as intent extras. */
    static final String[] ROW_KEYS = {
            "_ID", "COLOR", "TITLE", "LOCATION", "DESCRIPTION", "TEACHER", "RRULE", "STT",
            "DT_START", "DT_END", "ALL_DAY", "RECURRENCE", "CATEGORIES_ID"
    };

    /** An editor holding every extra of intent. */
    public static Editor extrasEditor(Intent intent) {
        Editor editor = EditorFactory.create();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                editor.put(key, extras.get(key));
            }
        }
        return editor;
    }

    /** Copies the extras of src into dst. */
    public static void copyExtras(Intent dst, Intent src) {
        Bundle extras = src == null ? null : src.getExtras();
        if (extras != null) {
            dst.putExtras(extras);
        }
    }

    /** The row's values as typed extras (DT_* as long), plus the clicked time. */
    public static void putRowExtras(Intent intent, Editor editor, Long time) {
        for (String key : ROW_KEYS) {
            Object value = editor.get(key);
            if (value == null) {
                continue;
            }
            if (key.startsWith("DT_") && value instanceof Number) {
                intent.putExtra(key, ((Number) value).longValue());
            } else if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (long) (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else if (value instanceof CharSequence) {
                intent.putExtra(key, value.toString());
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
        if (time != null) {
            intent.putExtra("KEY.INTENT.CURRENT.TIME", (long) time);
        }
    }

    /** The app may read and write the calendar provider itself. */
    public static boolean hasCalendarPermissions(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }
}
