/*
 * One class that plays many unrelated callback and helper roles, selected by kind and carried out
 * on target. Constructors and the static factories fix the kind and build or wrap a target. Each
 * method casts target to the type its role expects, so calling a method meant for another kind
 * fails with ClassCastException. A few methods also branch on kind: menu handling treats kind 1 as
 * a ToolbarActionBar, bindEventIntent treats kind 17 as an event view, and toString delegates only
 * for kind 20.
 */
package app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.fragment.app.StaticHelpers;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.timeline.view.TimelineDetailView;
import jaltelix.lib.calendar.events.view.EventDetailView;

import app.cache.ProfileCallback;
import app.calendar.view.EventDetailBinder;
import app.compat.CompatUtils;
import app.locale.AppLocale;

import ads.client.RemoteProxy;
import ads.client.ValueProvider;
import ads.config.RequestSettings;

import calendar.RecurrenceRule;

import font.model.FontEntry;
import typeface.FontStyleAccessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ui.accessibility.NodeInfo;
import ui.accessibility.NodeProviderApi26;
import ui.accessibility.NodeProviderBase;
import ui.accessibility.ViewCommand;
import drawer.DrawerPanel;
import ui.event.StateListener;
import ui.insets.InsetsController;
import ui.insets.InsetsController30;
import ui.menu.CascadingPopup;
import ui.menu.DelayedMenuTask;
import ui.menu.MenuCallback;
import ui.menu.MenuEntry;
import ui.menu.MenuModel;
import ui.menu.PopupMenuInfo;
import ui.menu.PresenterCallback;
import ui.menu.SubMenuModel;
import ui.widget.MenuHoverListener;
import ui.widget.OverflowMenuPresenter;
import ui.widget.ToolbarCallback;

public class ProxyHolder implements MenuCallback, ToolbarCallback, PresenterCallback, MenuHoverListener, FontStyleAccessor, ViewCommand, ProfileCallback, ValueProvider, StateListener {
    public static ProxyHolder instance;
    // Selects which role this instance plays and how target is interpreted.
    public int kind;
    /**
     * Fixed at construction; its runtime type must match what the methods of this instance's role
     * cast it to.
     */
    public final Object target;

    /**
     * DateFormat style 0 is FULL. A null locale falls back to the default locale. The result is a
     * kind 19 holder whose formatTime uses this format.
     */
    public static ProxyHolder getDateFormat(Locale locale) {
        if (locale == null) {
            DateFormat instance = DateFormat.getDateInstance(0);
            return new ProxyHolder(19, instance);
        }
        DateFormat instance2 = DateFormat.getDateInstance(0, locale);
        return new ProxyHolder(19, instance2);
    }

    /**
     * Style 3 is DateFormat.SHORT, so only hours and minutes are shown, in the locale's pattern.
     */
    public static ProxyHolder getTimeFormat(Locale locale) {
        if (locale == null) {
            DateFormat instance = DateFormat.getTimeInstance(3);
            return new ProxyHolder(19, instance);
        }
        DateFormat instance2 = DateFormat.getTimeInstance(3, locale);
        return new ProxyHolder(19, instance2);
    }

    /**
     * Builds a target from the kind alone. Kinds 11, 25, 26 and 28 each get their own object, and
     * every other kind gets an empty ArrayDeque. For example, kind 5 gets an ArrayDeque and kind
     * 25 gets a Calendar for the current time.
     */
    public ProxyHolder(int kind) {
        this.kind = kind;
        if (kind == 11) {
            // API 26 and above get the NodeProviderApi26 variant; both variants are given this
            // holder.
            target = Build.VERSION.SDK_INT >= 26 ? new NodeProviderApi26(this) : new NodeProviderBase(this);
        } else if (kind == 28) {
            target = new AtomicBoolean(false);
        } else if (kind == 25) {
            target = Calendar.getInstance();
        } else if (kind != 26) {
            target = new ArrayDeque();
        } else {
            RequestSettings settings = new RequestSettings();
            target = settings;
            // Puts a fixed id into the new settings' deviceIds list before they are exposed as
            // target.
            settings.deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Yields a kind 21 holder whose target is LinearLayout params with the given width,
     * WRAP_CONTENT height and weight 0.
     */
    public static ProxyHolder createWithWidth(int width) {
        return new ProxyHolder(width, 0.0f);
    }

    public static void setMatchParent(View target) {
        // In LinearLayout.LayoutParams, -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The holder is
        // discarded and only its params are kept.
        target.setLayoutParams((LinearLayout.LayoutParams) createWithWidth(-1).target);
    }

    public static void setWrapContent(View target) {
        target.setLayoutParams((LinearLayout.LayoutParams) createWithWidth(-2).target);
    }

    /**
     * Closing a submenu closes its whole root menu first. The call is then forwarded to the
     * presenter's own callback when one is set.
     */
    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((OverflowMenuPresenter) target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        boolean opened;
        OverflowMenuPresenter presenter = (OverflowMenuPresenter) target;
        // Opening the presenter's root menu is not a submenu open. It returns false and leaves
        // openSubMenuId unchanged.
        if (menu == presenter.menu) {
            opened = false;
        } else {
            // The submenu id is recorded even when no callback is set and the method returns
            // false.
            presenter.openSubMenuId = ((SubMenuModel) menu).item.id;
            PresenterCallback callback = presenter.callback;
            if (callback != null) {
                opened = callback.onOpenSubMenu(menu);
            } else {
                opened = false;
            }
        }
        return opened;
    }

    /**
     * Clears every pending message (a null token matches all), then finds the hovered menu among
     * the open menus. Example: with openMenus [root, sub], hovering in root gives index 0 and
     * nextInfo sub, while hovering in sub gives index 1 and nextInfo null.
     */
    @Override
    public final void onItemHoverEnter(MenuModel menu, MenuEntry item) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(null);
        int size = ((CascadingPopup) target).openMenus.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                // A menu that is not open leaves -1, so nothing is scheduled.
                index = -1;
                break;
            } else if (menu == ((PopupMenuInfo) ((CascadingPopup) target).openMenus.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            int nextIndex = index + 1;
            PopupMenuInfo nextInfo = nextIndex < ((CascadingPopup) target).openMenus.size() ? (PopupMenuInfo) ((CascadingPopup) target).openMenus.get(nextIndex) : null;
            DelayedMenuTask task = new DelayedMenuTask(this, nextInfo, item, menu, 0);
            // postAtTime measures on the uptimeMillis clock. The menu is the token, so
            // onItemHoverExit for that menu can cancel this task within its 200 ms delay.
            long uptimeMillis = SystemClock.uptimeMillis() + 200;
            ((CascadingPopup) target).handler.postAtTime(task, menu, uptimeMillis);
        }
    }

    /**
     * target must be SharedPreferences. A missing key yields the string "{}".
     */
    @Override
    public final Object provide() {
        return ((SharedPreferences) target).getString("flag_configuration", "{}");
    }

    /**
     * Kind 1 treats target as a ToolbarActionBar; every other kind treats it as a Toolbar.
     */
    @Override
    public final void onMenuModeChange(MenuModel menu) {
        int currentKind = kind;
        // Every kind except 1 treats target as a Toolbar.
        if (currentKind != 1) {
            Toolbar toolbar = (Toolbar) target;
            OverflowMenuPresenter presenter = toolbar.mMenuView.presenter;
            // Menu providers are consulted only while no overflow menu is showing or no presenter
            // exists.
            if (presenter == null || !presenter.isOverflowMenuShowing()) {
                Iterator it = ((CopyOnWriteArrayList) ((Toolbar) target).mMenuHostHelper.mMenuProviders).iterator();
                if (it.hasNext()) {
                    StaticHelpers.strippedLoopBody(it.next());
                    throw null;
                }
            }
            // After that, the call is forwarded to the toolbar's menu builder callback if one is
            // set.
            MenuCallback callback = ((Toolbar) target).mMenuBuilderCallback;
            if (callback != null) {
                callback.onMenuModeChange(menu);
                return;
            }
            return;
        }
        // For kind 1, a showing overflow means the panel is closing, so onPanelClosed is sent with
        // feature id 108. Otherwise the menu is reported opened only if onPreparePanel agrees.
        if (((ui.ToolbarActionBar) target).decorToolbar.toolbarView.isOverflowMenuShowing()) {
            ((ui.ToolbarActionBar) target).windowCallback.onPanelClosed(108, menu);
        } else if (((ui.ToolbarActionBar) target).windowCallback.onPreparePanel(0, null, menu)) {
            ((ui.ToolbarActionBar) target).windowCallback.onMenuOpened(108, menu);
        }
    }

    /**
     * Kind 1 always returns false. Other kinds return the toolbar menu builder callback's answer,
     * or false when there is none.
     */
    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        int currentKind = kind;
        if (currentKind != 1) {
            MenuCallback callback = ((Toolbar) target).mMenuBuilderCallback;
            return callback != null && callback.onMenuItemSelected(menu, menuItem);
        }
        return false;
    }

    /**
     * Closes the view with animation only when it is a drawer whose lock mode is not 2. The return
     * value says whether the view was handled.
     */
    @Override
    public final boolean perform(View view) {
        if (DrawerPanel.isDrawerView(view) && ((DrawerPanel) target).getLockMode(view) != 2) {
            ((DrawerPanel) target).closeDrawer(view, true);
            return true;
        }
        return false;
    }

    /**
     * Removes only messages tokened with this menu, which cancels the delayed task
     * onItemHoverEnter posted for it.
     */
    @Override
    public final void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * ProfileLoader.openAssetStream invokes this through ProfileCallback when an asset cannot be
     * opened because it is compressed.
     */
    @Override
    public final void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Code 9 and unknown codes log an empty string. The result code is still stored on the
     * receiver when there is one.
     */
    @Override
    public final void onResult(int code, Object data) {
        // Maps the result code to a log label. Codes 1 to 8, 10 and 11 each have their own label.
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6 to 8 are errors and are logged with data cast to Throwable, so their payload
        // must be a Throwable or null. Other codes ignore data.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", str);
        }
        // Only the receiver's own diagnostics store the code; the plain logging callback has none.
        if (target instanceof ProfileInstallReceiver) {
            ((ProfileInstallReceiver) target).setResultCode(code);
        }
    }

    @Override
    public void onStateChanged(int value) {
    }

    @Override
    public void onStateSettled(int value) {
    }

    /**
     * Both font accessors require each font object to be a FontEntry.
     */
    @Override
    public final int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    /**
     * No virtual node is built for any id.
     */
    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfo findFocus(int focusType) {
        return null;
    }

    /**
     * Intended for kind 19 holders. The timestamp is in milliseconds since the epoch.
     */
    public final String formatTime(final long timestamp) {
        return ((DateFormat) target).format(new Date(timestamp));
    }

    /**
     * Only kind 20 delegates to the wrapped RecurrenceRule; every other kind uses Object's default
     * text.
     */
    @Override
    public final String toString() {
        int currentKind = kind;
        if (currentKind != 20) {
            return super.toString();
        }
        return ((RecurrenceRule) target).toString();
    }

    /**
     * Kind 17 fills an EventDetailView from the intent. Every other kind treats target as a
     * TimelineDetailView and does nothing for a null intent. The kind 17 path needs a non-null
     * intent.
     */
    public final void bindEventIntent(final Intent intent) {
        int currentKind = kind;
        if (currentKind != 17) {
            if (intent != null) {
                Locale locale = AppLocale.locale;
                ProxyHolder dateFormat = getDateFormat(locale);
                ProxyHolder timeFormat = getTimeFormat(locale);
                TimelineDetailView timelineDetailView = (TimelineDetailView) target;
                timelineDetailView.setTitle(intent.getStringExtra("TITLE"));
                timelineDetailView.setLocation(intent.getStringExtra("LOCATION"));
                timelineDetailView.setTeacher(intent.getStringExtra("TEACHER"));
                timelineDetailView.setDescription(intent.getStringExtra("DESCRIPTION"));
                // Any missing time extra reads as 0.
                long currentTime = intent.getLongExtra("KEY.INTENT.CURRENT.TIME", 0L);
                long startTime = intent.getLongExtra("DT_START", 0L);
                long endTime = intent.getLongExtra("DT_END", 0L);
                String dateStr = dateFormat.formatTime(currentTime);
                // Example: start 9:00 and end 10:30 give "9:00 AM - 10:30 AM", a newline, then the
                // full date of currentTime. If either time is 0, only the full date is shown.
                if (startTime > 0 && endTime > 0) {
                    dateStr = timeFormat.formatTime(startTime) + " - " + timeFormat.formatTime(endTime) + "\n" + dateStr;
                }
                timelineDetailView.setTime(dateStr);
                return;
            }
            return;
        }
        // CATEGORIES_ID 3 selects extras in upper-case keys, which are copied under the same
        // names. Any other value, including a missing extra (-1), uses the lower-case key set.
        int intExtra = intent.getIntExtra("CATEGORIES_ID", -1);
        Bundle detailEvent;
        if (intExtra == 3) {
            detailEvent = new Bundle();
            detailEvent.putInt("_ID", intent.getIntExtra("_ID", -1));
            detailEvent.putString("TITLE", intent.getStringExtra("TITLE"));
            detailEvent.putLong("DT_START", intent.getLongExtra("DT_START", 0L));
            detailEvent.putLong("DT_END", intent.getLongExtra("DT_END", 0L));
            detailEvent.putString("LOCATION", intent.getStringExtra("LOCATION"));
            detailEvent.putString("DESCRIPTION", intent.getStringExtra("DESCRIPTION"));
            detailEvent.putBoolean("ALL_DAY", intent.getBooleanExtra("ALL_DAY", false));
            // The default of 3 never applies, because this branch runs only when the extra is
            // already 3.
            detailEvent.putInt("CATEGORIES_ID", intent.getIntExtra("CATEGORIES_ID", 3));
            detailEvent.putString("RRULE", intent.getStringExtra("RRULE"));
            detailEvent.putLong("KEY.INTENT.CURRENT.TIME", intent.getLongExtra("KEY.INTENT.CURRENT.TIME", 0L));
        } else {
            detailEvent = new Bundle();
            detailEvent.putLong("event_id", intent.getLongExtra("event_id", -1L));
            detailEvent.putString("title", intent.getStringExtra("title"));
            detailEvent.putLong("dtstart", intent.getLongExtra("dtstart", 0L));
            detailEvent.putLong("dtend", intent.getLongExtra("dtend", 0L));
            detailEvent.putString("eventLocation", intent.getStringExtra("eventLocation"));
            detailEvent.putString("description", intent.getStringExtra("description"));
            detailEvent.putBoolean("allDay", intent.getBooleanExtra("allDay", false));
            detailEvent.putString("duration", intent.getStringExtra("duration"));
            detailEvent.putString("rrule", intent.getStringExtra("rrule"));
            detailEvent.putLong("KEY.INTENT.CURRENT.TIME", intent.getLongExtra("KEY.INTENT.CURRENT.TIME", 0L));
        }
        EventDetailBinder binder = new EventDetailBinder(AppLocale.locale);
        EventDetailView eventDetailView = (EventDetailView) target;
        // The binder formats with the app locale and also gets the view's schedule_allday string.
        binder.bindEvent(eventDetailView, detailEvent, eventDetailView.getContext().getString(R.string.schedule_allday));
    }

    public boolean performAction(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    /**
     * Masking turns the signed int into an unsigned value; for example, -1 becomes 4294967295.
     * Bytes are read big-endian, as the ByteBuffer constructor set.
     */
    public final long readUnsignedInt() {
        return ((ByteBuffer) target).getInt() & 4294967295L;
    }

    /**
     * A negative count moves backward. A result outside 0..limit makes Buffer.position throw
     * IllegalArgumentException.
     */
    public final void skipBytes(final int bytes) {
        // Called through Buffer so the call links on runtimes without the covariant ByteBuffer overload.
        ((Buffer) (ByteBuffer) target).position(((ByteBuffer) target).position() + bytes);
    }

    /**
     * Builds the kind 21 holder: the given width, height -2 (WRAP_CONTENT) and the given weight.
     */
    public ProxyHolder(final int width, final float weight) {
        this(21, new LinearLayout.LayoutParams(width, -2, weight));
    }

    /**
     * Generic form used by the factories. The caller must pair each kind with the target type its
     * methods cast to.
     */
    public ProxyHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 10 wraps a view's insets controller. API 30 and above use InsetsController30 with its
     * view field set; older versions use the base controller.
     */
    public ProxyHolder(View view) {
        this.kind = 10;
        InsetsController controller;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsController30 controller30 = new InsetsController30(view);
            controller = controller30;
            controller30.view = view;
        } else {
            controller = new InsetsController(view);
        }
        this.target = controller;
    }

    /**
     * Also kind 10, but it wraps an existing WindowInsetsController and has no view.
     */
    public ProxyHolder(WindowInsetsController windowInsetsController) {
        this.kind = 10;
        InsetsController30 controller30 = new InsetsController30(null);
        controller30.insetsController = windowInsetsController;
        this.target = controller30;
    }

    /**
     * Kind 18 sends bindEventIntent down the TimelineDetailView path. Title color -1 is opaque
     * white.
     */
    public ProxyHolder(TimelineDetailView timelineDetailView) {
        this.kind = 18;
        this.target = timelineDetailView;
        ((TimelineDetailView) this.target).setTitleColor(-1);
        ((TimelineDetailView) this.target).setTitleBackgroundColor(-16533275);
    }

    /**
     * Kind 17 is the EventDetailView path of bindEventIntent, with the same title colors as the
     * timeline view.
     */
    public ProxyHolder(EventDetailView eventDetailView) {
        this.kind = 17;
        this.target = eventDetailView;
        ((EventDetailView) eventDetailView).setTitleColor(-1);
        ((EventDetailView) this.target).setTitleBackgroundColor(-16533275);
    }

    /**
     * Switches the caller's buffer itself to big-endian, so readUnsignedInt reads the most
     * significant byte first.
     */
    public ProxyHolder(ByteBuffer byteBuffer) {
        this.kind = 14;
        this.target = byteBuffer;
        ((ByteBuffer) byteBuffer).order(ByteOrder.BIG_ENDIAN);
    }

    public ProxyHolder(CompatUtils compatUtils) {
        this.kind = 7;
        this.target = compatUtils;
    }

    public ProxyHolder(RemoteProxy remoteProxy) {
        this.kind = 29;
        this.target = remoteProxy;
    }
}
