/*
 * Posts a reminder notification when an alarm broadcast arrives, and registers those alarms.
 * scheduleAlarm builds a broadcast PendingIntent aimed at this class, carrying the reminder id as
 * an extra and as the request code. onReceive reads that id back, loads the matching row of
 * TBL_REMINDER_V01 into an editor and posts a notification under the same id. Scheduling also
 * enables BootBroadcastReceiver, which calls scheduleAlarm again after a restart. Alarms use
 * ELAPSED_REALTIME, so they count time since boot and do not wake a sleeping device.
 */
package jaltelix.app.tkb.reminder;

import notification.AudioAttributesHelper;
import notification.BuilderCompat;
import notification.BuilderExtrasHelper;
import notification.ChannelBuilderHelper;
import notification.ExtenderHelper;
import notification.ExtrasHelper;
import notification.LargeIconHelper;
import notification.LocalOnlyHelper;
import notification.ModernBuilderHelper;
import notification.NotificationBuilderHelper;
import notification.NotificationSender;
import notification.PlaceholderConstants;
import notification.SideChannelNotification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.StaticHelpers;

import jaltelix.app.tkb.R;
import jaltelix.lib.Editor;
import jaltelix.lib.dba.annotation.DbaAttribute;
import jaltelix.lib.reminder.da.entity.ReminderEntity;

import base.ChannelCreator;

import collections.ListUtils;

import app.db.column.ColumnKind;
import app.db.column.ColumnType;
import app.db.column.ColumnTypes;

import app.timetable.TimetableHelper;

import content.ContextPermissions;

import jalbetor.TimetableOpenHelper;

import query.QueryBuilder;

import mapping.FieldMapping;

import alarms.AlarmTarget;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class AlarmBroadcastReceiver extends BroadcastReceiver implements AlarmTarget {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // -1 marks a missing extra, so a broadcast without a reminder id does nothing.
        int reminderId = intent.getIntExtra("KEY.EXTRA.ALARM.REMINDER.ID", -1);
        if (reminderId != -1) {
            // Selects the reminder's row by RID, with the id passed as a bound argument rather
            // than joined into the SQL.
            QueryBuilder query = new TimetableOpenHelper(context, 1).from("TBL_REMINDER_V01");
            query.selection = "RID".concat("=?");
            String[] args = {Integer.toString(reminderId)};
            // The cursor is the second part of the query result; when it is null, reminder stays
            // null and no notification is posted.
            Cursor cursor = (Cursor) new TimetableHelper(query, args, 0).runQuery().second;
            Editor reminder = null;
            if (cursor != null) {
                // try-with-resources closes the cursor on every path, including the early return
                // and an exception.
                try (Cursor rows = cursor) {
                    // No row matches the id of a deleted reminder: nothing is read or shown.
                    if (!rows.moveToFirst()) {
                        return;
                    }
                    // A fresh ReminderEntity is built by reflection and used as an Editor, so the
                    // loop below can fill it by column name.
                    reminder = (Editor) ReminderEntity.class.getConstructor().newInstance();
                    // Copy every annotated column of the entity into the editor
                    for (Field field : ReminderEntity.class.getDeclaredFields()) {
                        FieldMapping info = FieldMapping.of(field);
                        DbaAttribute attribute = (DbaAttribute) info.annotation;
                        if (attribute != null) {
                            // The column's SQL type name from the annotation picks the reader, so
                            // each value is read with the type its column was declared with.
                            ColumnKind kind = (ColumnKind) ColumnTypes.fromSqlName(attribute.value());
                            String column = (String) info.name;
                            Serializable value = kind.readColumn(rows, column);
                            reminder.put(column, value);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while building the entity or reading a column ends the broadcast
                    // with an unchecked exception, and no notification is posted.
                    throw new RuntimeException("An error occurred at #map", e);
                }
            }
            // A notification is posted only when a row was read and carried an RID other than -1.
            if (reminder != null && reminder.hasKey("RID") && reminder.getInteger("RID", -1) != -1) {
                // Below API 33 posting needs no runtime permission; from 33 on, the check must
                // return 0, which is PackageManager.PERMISSION_GRANTED.
                if (Build.VERSION.SDK_INT < 33
                    || ContextPermissions.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    // The channel is created before the builder that names it, since notifications
                    // from API 26 on are attached to a channel.
                    ChannelCreator.createChannel(context, context.getString(R.string.app_name), context.getString(R.string.app_title_reminder));
                    final String title = reminder.getString("TITLE");
                    CharSequence contentTitle = title;
                    final String desc = reminder.getString("MESSAGE");
                    CharSequence contentText = desc;
                    if (Build.VERSION.SDK_INT < 33
                        || ContextPermissions.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                        // These three action lists start empty and nothing adds to them, so every
                        // iterator and size check on them below finds no element.
                        ArrayList<Notification.Action> actionList = new ArrayList<>();
                        ArrayList<Notification.Action> wearActionList = new ArrayList<>();
                        ArrayList<Notification.Action> invisibleActionList = new ArrayList<>();
                        // rawNfc only gathers values such as when, icon, flags, defaults and
                        // sound, which are copied onto the builder further down.
                        Notification rawNfc = new Notification();
                        rawNfc.when = System.currentTimeMillis();
                        // -1 is Notification.STREAM_DEFAULT.
                        rawNfc.audioStreamType = -1;
                        List<String> peopleList = new ArrayList<>();
                        // decodeResource returns null when the launcher icon cannot be decoded as
                        // a bitmap; the notification is then posted without a large icon.
                        Bitmap largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                        IconCompat largeIcon;
                        if (largeIconBitmap == null) {
                            largeIcon = null;
                        } else {
                            // Below API 27 an oversized bitmap is shrunk to the compat maximum,
                            // keeping its aspect ratio.
                            if (Build.VERSION.SDK_INT < 27) {
                                // Scale the large icon down to the compat maximum size
                                Resources resources = context.getResources();
                                int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                                int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                                if (largeIconBitmap.getWidth() > maxWidth || largeIconBitmap.getHeight() > maxHeight) {
                                    // The smaller ratio wins so that both sides fit: a 128x96
                                    // bitmap with a 64x64 limit gets min(0.5, 0.667) = 0.5 and
                                    // becomes 64x48. Math.max(1, ...) prevents division by zero.
                                    double scale = Math.min((double) maxWidth / Math.max(1, largeIconBitmap.getWidth()),
                                            (double) maxHeight / Math.max(1, largeIconBitmap.getHeight()));
                                    largeIconBitmap = Bitmap.createScaledBitmap(largeIconBitmap,
                                            (int) Math.ceil(largeIconBitmap.getWidth() * scale),
                                            (int) Math.ceil(largeIconBitmap.getHeight() * scale), true);
                                }
                            }
                            // The IconCompat is filled in field by field, with tint and payload
                            // fields reset, so that only obj1 carries the bitmap.
                            largeIcon = new IconCompat(0);
                            largeIcon.data = null;
                            largeIcon.parcelable = null;
                            largeIcon.int1 = 0;
                            largeIcon.int2 = 0;
                            largeIcon.tintList = null;
                            largeIcon.tintMode = IconCompat.DEFAULT_TINT_MODE;
                            largeIcon.tintModeStr = null;
                            // With type set to 1, the pre-23 branch below takes obj1 as the bitmap
                            // without conversion.
                            largeIcon.type = 1;
                            largeIcon.obj1 = largeIconBitmap;
                        }
                        rawNfc.icon = R.drawable.ic_menu_home;
                        // 0x10 is Notification.FLAG_AUTO_CANCEL, which is read back below through
                        // setAutoCancel, so the notification goes away when tapped.
                        rawNfc.flags |= 0x10;
                        // Notification texts are capped at 5120 characters
                        rawNfc.tickerText = contentTitle == null ? contentTitle
                                : title.length() > 5120 ? title.subSequence(0, 5120) : contentTitle;
                        // Only strings over the cap are cut: a 6000-character title keeps its
                        // first 5120 characters. A null title stays null.
                        if (contentTitle != null && title.length() > 5120) {
                            contentTitle = title.subSequence(0, 5120);
                        }
                        if (contentText != null && desc.length() > 5120) {
                            contentText = desc.subSequence(0, 5120);
                        }
                        // 3 combines DEFAULT_SOUND (1) and DEFAULT_VIBRATE (2).
                        rawNfc.defaults = 3;
                        rawNfc.sound = Settings.System.DEFAULT_NOTIFICATION_URI;
                        rawNfc.audioStreamType = -1;
                        rawNfc.audioAttributes = AudioAttributesHelper.build(AudioAttributesHelper.setUsage(
                                AudioAttributesHelper.setContentType(AudioAttributesHelper.createBuilder(), 4), 5));
                        // The sender supplies the manager and the side-channel queue used at the
                        // end.
                        NotificationSender sender = new NotificationSender(context);
                        new ArrayList<>();
                        Bundle extras = new Bundle();
                        Notification.Builder builder;
                        // From API 26 on, the builder is created with the reminder channel id; the
                        // same literal also guards the block that clears per-notification sound
                        // further down.
                        if (Build.VERSION.SDK_INT >= 26) {
                            builder = ChannelBuilderHelper.createBuilder(context, "jaltelix.app.tkb.notification.REMINDER");
                        } else {
                            builder = new Notification.Builder(context);
                        }
                        // Each flag bit is tested separately: 2 ongoing, 8 only-alert-once, 0x10
                        // auto-cancel, 0x80 full-screen high priority. Since rawNfc.flags only
                        // gained 0x10, auto-cancel is the only one set to true.
                        builder.setWhen(rawNfc.when)
                            .setSmallIcon(rawNfc.icon, rawNfc.iconLevel)
                            .setContent(rawNfc.contentView)
                            .setTicker(rawNfc.tickerText, null)
                            .setVibrate(rawNfc.vibrate).setLights(rawNfc.ledARGB, rawNfc.ledOnMS, rawNfc.ledOffMS).setOngoing((rawNfc.flags & 2) != 0).setOnlyAlertOnce((rawNfc.flags & 8) != 0).setAutoCancel((rawNfc.flags & 0x10) != 0).setDefaults(rawNfc.defaults)
                            .setContentTitle(contentTitle)
                            .setContentText(contentText)
                            .setContentInfo(null)
                            .setContentIntent(null)
                            .setDeleteIntent(rawNfc.deleteIntent)
                            .setFullScreenIntent(null, (rawNfc.flags & 0x80) != 0)
                            .setNumber(0).setProgress(0, 0, false);
                        // Below API 23 the builder accepts only a Bitmap. With type 1 the final
                        // else hands over obj1 unchanged, and type 5 would be converted from an
                        // adaptive icon.
                        if (Build.VERSION.SDK_INT < 23) {
                            Bitmap largeIconBmp = null;
                            if (largeIcon != null) {
                                if (largeIcon.type == -1 && Build.VERSION.SDK_INT >= 23) {
                                    Object obj = largeIcon.obj1;
                                    largeIconBmp = obj instanceof Bitmap ? (Bitmap) obj : null;
                                } else if (largeIcon.type != 1) {
                                    if (largeIcon.type == 5) {
                                        largeIconBmp = IconCompat.createLegacyIconFromAdaptiveIcon((Bitmap) largeIcon.obj1, true);
                                    } else {
                                        throw new IllegalStateException(
                                            "called getBitmap() on " + largeIcon);
                                    }
                                } else {
                                    largeIconBmp = (Bitmap) largeIcon.obj1;
                                }
                            }
                            builder.setLargeIcon(largeIconBmp);
                        } else {
                            // From API 23 on, the IconCompat is turned into a platform Icon with
                            // the context.
                            LargeIconHelper.setLargeIcon(builder, largeIcon == null ? null : largeIcon.toIcon(context));
                        }
                        // Priority 1 is PRIORITY_HIGH; there is no group, and the notification is
                        // not a group summary.
                        NotificationBuilderHelper.setPriority(NotificationBuilderHelper.setGroupSummary(NotificationBuilderHelper.setGroup(builder, null), false), 1);
                        Iterator<Notification.Action> actionsIter = actionList.iterator();
                        if (actionsIter.hasNext()) {
                            StaticHelpers.strippedLoopBody(actionsIter.next());
                            throw null;
                        }
                        LocalOnlyHelper.setLocalOnly(builder, true);
                        BuilderCompat.setShowWhen(builder, false);
                        BuilderCompat.setCategory(builder, null);
                        BuilderCompat.setColor(builder, null);
                        BuilderCompat.setColorized(builder, false);
                        BuilderExtrasHelper.setShortcutId(builder, null);
                        BuilderExtrasHelper.setTimeoutAfter(builder, 0);
                        BuilderExtrasHelper.setGroupAlertBehavior(builder, 1);
                        BuilderExtrasHelper.setSortKey(builder, null);
                        BuilderExtrasHelper.setSound(builder, rawNfc.sound, rawNfc.audioAttributes);
                        // Below API 28, people from the wear action list are merged into
                        // peopleList before persons are added; with an empty wear list, none come
                        // from there.
                        if (Build.VERSION.SDK_INT < 28) {
                            ArrayList<String> mergedPeople = new ArrayList<>(wearActionList.size());
                            Iterator<Notification.Action> wearIter = wearActionList.iterator();
                            if (wearIter.hasNext()) {
                                StaticHelpers.strippedLoopBody(wearIter.next());
                                throw null;
                            }
                            peopleList = ListUtils.mergeLists(mergedPeople, peopleList);
                        }
                        if (peopleList != null && !peopleList.isEmpty()) {
                            for (String person : peopleList) {
                                BuilderExtrasHelper.addPerson(builder, person);
                            }
                        }

                        Bundle wearBundle;
                        // With no invisible actions, wearBundle stays null and the car extension
                        // bundles are never built, so extras stays empty.
                        if (invisibleActionList.size() > 0) {
                            Bundle wearExtBundle = new Bundle();
                            Bundle extBundle = wearExtBundle.getBundle("android.car.EXTENSIONS");
                            extBundle = extBundle != null ? extBundle : new Bundle();
                            Bundle extBundleDup = new Bundle(extBundle);
                            Bundle invisbleActsBundle = new Bundle();
                            if (invisibleActionList.size() > 0) {
                                Integer.toString(0);
                                StaticHelpers.strippedLoopBody(invisibleActionList.get(0));
                                Object placeholder = PlaceholderConstants.DEFAULT;
                                new Bundle();
                                throw null;
                            }

                            extBundle.putBundle("invisible_actions", invisbleActsBundle);
                            extBundleDup.putBundle("invisible_actions", invisbleActsBundle);
                            wearExtBundle.putBundle("android.car.EXTENSIONS", extBundle);
                            extras.putBundle("android.car.EXTENSIONS", extBundleDup);
                            wearBundle = wearExtBundle;
                        } else {
                            wearBundle = null;
                        }
                        // From API 24 on, extras go straight onto the builder.
                        if (Build.VERSION.SDK_INT >= 24) {
                            ExtrasHelper.addExtras(builder, wearBundle);
                            ExtenderHelper.applyExtender(builder, null);
                        }
                        if (Build.VERSION.SDK_INT >= 26) {
                            ChannelBuilderHelper.setBadge(builder, 0);
                            ChannelBuilderHelper.setSettingsText(builder, null);
                            ChannelBuilderHelper.setBuildHint(builder, null);
                            ChannelBuilderHelper.setTimeoutMillis(builder, 0L);
                            ChannelBuilderHelper.setGroupAlertMode(builder, 0);
                            // The literal is never empty, so from API 26 on the per-notification
                            // sound, defaults, lights and vibration are always cleared, leaving
                            // those to the channel.
                            if (!TextUtils.isEmpty("jaltelix.app.tkb.notification.REMINDER")) {
                                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                            }
                        }

                        if (Build.VERSION.SDK_INT >= 28) {
                            Iterator<Notification.Action> actionIter = wearActionList.iterator();
                            if (actionIter.hasNext()) {
                                StaticHelpers.strippedLoopBody(actionIter.next());
                                throw null;
                            }
                        }

                        if (Build.VERSION.SDK_INT >= 29) {
                            ModernBuilderHelper.setAllowGeneratedActions(builder, true);
                            ModernBuilderHelper.setBubbleMetadata(builder, null);
                        }

                        // The two checks together amount to below API 24, where extras are added
                        // here instead of in the block above.
                        if (Build.VERSION.SDK_INT < 26 && Build.VERSION.SDK_INT < 24) {
                            ExtrasHelper.addExtras(builder, extras);
                        }
                        Notification notification = NotificationBuilderHelper.build(builder);

                        // When the built extras ask for the side channel, the notification is
                        // queued there and any copy already shown under this id is cancelled.
                        // Otherwise it is posted with a null tag and the reminder id, so a later
                        // alarm for the same reminder replaces the earlier notification.
                        if (notification.extras != null && notification.extras.getBoolean(
                            "android.support.useSideChannel")) {
                            sender.enqueue(new SideChannelNotification(sender.context.getPackageName(), reminderId, notification));
                            sender.manager.cancel(null, reminderId);
                        } else {
                            sender.manager.notify(null, reminderId, notification);
                        }
                    }
                }
            }
        }
    }

    /**
     * Computes ts, the delay from now until the alarm, and converts it to elapsed-realtime. Type 0
     * is a one-shot alarm, 1 repeats daily, and 2 or any other value repeats weekly. A recurring
     * time that has already passed is moved forward; a past one-shot time keeps its negative
     * delay, and AlarmManager fires such alarms at once.
     */
    public final void scheduleAlarm(Context context, long time, int reminderId, int reminderType) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, getClass());
        intent.putExtra("KEY.EXTRA.ALARM.REMINDER.ID", reminderId);

        // Request code reminderId together with FLAG_CANCEL_CURRENT replaces any pending alarm
        // intent for the same reminder. ReminderInputActivity cancels with the same request code
        // and target class; extras are ignored when intents are matched.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminderId, intent,
            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long ts = time - System.currentTimeMillis();
        // Recurring reminders whose time has passed are moved to the next occurrence
        if (ts <= 0 && reminderType != 0) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time);
            // The reminder's own weekday, taken before c is rebuilt for today.
            int curDay = c.get(Calendar.DAY_OF_WEEK);
            // Today at the reminder's hour and minute; curDay stays the reminder's own weekday.
            Calendar today = Calendar.getInstance();
            c = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                    today.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            if (reminderType == 1) {
                ts = c.getTimeInMillis() - System.currentTimeMillis();
                if (ts <= 0) {
                    // Today's time has passed, so the next one is tomorrow.
                    c.add(Calendar.DATE, 1);
                    ts = c.getTimeInMillis() - System.currentTimeMillis();
                }
            } else if (reminderType == 2) {
                // Counts days forward to the reminder's weekday. With the reminder on Monday (2)
                // and today Thursday (5), the difference is 3, so 7 - 3 = 4 days lands on Monday.
                // With today Sunday (1) and the reminder Wednesday (4), the difference is -3, so 3
                // days lands on Wednesday.
                int dayDiff = c.get(Calendar.DAY_OF_WEEK) - curDay;
                if (dayDiff == 0) {
                    ts = c.getTimeInMillis() - System.currentTimeMillis();
                    if (ts <= 0) {
                        // Today's time has passed, so the next one is a week later.
                        c.add(Calendar.DATE, 7);
                        ts = c.getTimeInMillis() - System.currentTimeMillis();
                    }
                } else {
                    if (dayDiff < 0) {
                        dayDiff = -dayDiff;
                    } else {
                        dayDiff = 7 - dayDiff;
                    }
                    // A nonzero difference always points to a future day, so no check for a passed
                    // time is needed here.
                    c.add(Calendar.DATE, dayDiff);
                    ts = c.getTimeInMillis() - System.currentTimeMillis();
                }
            } else {
                // Other recurring types use today's time even if it has already passed, giving a
                // delay of zero or less.
                ts = c.getTimeInMillis() - System.currentTimeMillis();
            }
        }
        // The repeat interval is measured from the first trigger, so a weekly alarm keeps the
        // weekday chosen above.
        if (reminderType == 0) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + ts, pendingIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + ts,
                    reminderType == 1 ? AlarmManager.INTERVAL_DAY : AlarmManager.INTERVAL_DAY * 7,
                    pendingIntent);
        }

        // Enabling the boot receiver lets alarms be registered again after a restart.
        ComponentName componentName = new ComponentName(context, BootBroadcastReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}
