/*
 * Shows the week's timetable in a RecyclerView driven by a TimetableModel wrapped in a
 * TimetableHelper. onCreate builds the model and copies the landscape and AM/PM visibility flags
 * from AppSettings into it. onPostCreate then fills seven day entries starting at Monday midnight,
 * passes today's index to a TimetableCallback, and binds the model to the RecyclerView, so the
 * days exist before binding. The refresh menu item re-reads the same flags before calling
 * refresh(). The add-reminder item opens ReminderInputActivity through reminderLauncher.
 */
package jaltelix.app.tkb;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.j_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import jaltelix.app.tkb.reminder.ReminderInputActivity;
import jaltelix.lib.timetable.view.TimetableLayoutManager;

import app.core.ProxyHolder;

import app.activity.DrawerActivity;
import app.activity.AppSettings;

import listeners.TimetableCallback;
import app.tkb.listeners.TimetableResultHandler;

import helper.TimelineResultContract;
import app.timetable.TimetableHelper;

import entityutil.EntityAccess;

import ads.AdProvider;

import admob.AdViewBase;
import admob.BannerAdView;

import permission.NotificationHelper;

import model.DayItem;

import java.util.ArrayList;
import java.util.Calendar;

import app.tkb.listeners.ActionConsumer;
import schedule.TimetableModel;

public class TkbTimetableMainActivity extends DrawerActivity {

  public static final int DEFAULT_VALUE = 0;

  public RecyclerView recyclerView = null;
  public TimetableHelper timetableController = null;
  // Selects a day card (ActionConsumer kind 0); the week's model.
  public TimetableModel selector = null;

  /**
   * Created as a field, so the launcher is registered when the activity is constructed, before
   * onCreate. Its result goes to a TimetableResultHandler for this activity.
   */
  public final ActivityResultLauncher<Intent> reminderLauncher =
      registerForResult(new TimetableResultHandler(this), new TimelineResultContract());

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tkb_timetable_main_activity);

    selectDrawerItem(R.id.id_menu_main_tkb);

    recyclerView = (RecyclerView) findViewById(R.id.id_recycler_view);

    // For optimization, as the contents of the RecyclerView have a fixed size.
    recyclerView.setHasFixedSize(true);

    recyclerView.setLayoutManager(new TimetableLayoutManager(1));
    // With no item animator, updates to the timetable cells are applied without change animations.
    recyclerView.setItemAnimator(null);

    TimetableResultHandler resultHandler = new TimetableResultHandler(this);
    ActionConsumer resultHandler2 = new ActionConsumer(0, this);
    TimetableModel timetableModel = new TimetableModel(resultHandler2);
    // The helper's target is this same model, which is why the casts of timetableController.target
    // below reach the object stored in selector.
    timetableController = new TimetableHelper(timetableModel);
    selector = timetableModel;

    boolean isLandscape = AppSettings.isLandscape();
    AppSettings settings = AppSettings.instance;
    // AM rows show when there is no AppSettings instance, or when the stored value is exactly
    // Boolean.TRUE. A false or missing value hides them once settings exist. The PM flag below
    // follows the same rule.
    boolean showAM = settings == null
        || Boolean.TRUE.equals(EntityAccess.getBoolean(settings, "KEY.SHOW.AM"));
    settings = AppSettings.instance;
    boolean showPM = settings == null
        || Boolean.TRUE.equals(EntityAccess.getBoolean(settings, "KEY.SHOW.PM"));
    TimetableModel model = (TimetableModel) timetableController.target;
    model.landscape = isLandscape;
    model.showAm = showAM;
    model.showPm = showPM;
    ((TimetableModel) timetableController.target).callback = new TimetableResultHandler(this);

    activated = true;

    j_2 adHolder = AdProvider.get(this).adHolder;
    if (adHolder != null) {
      AdViewBase adView = (BannerAdView) adHolder.c;
      // An ad unit id is assigned only when the banner has none yet, so an id already set is kept.
      if (adView != null && TextUtils.isEmpty(adView.getAdUnitId())) {
        ((BannerAdView) adHolder.c).setAdUnitId("ca-app-pub-0000000000000000/0000000000");
      }
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_toolbar_timetable, menu);

    // On Android 13 (API 33) and later, the add-reminder action is hidden until notification
    // permission is granted. Earlier versions always show it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        NotificationHelper.getPermissionState(this) != PackageManager.PERMISSION_GRANTED) {
      MenuItem item = menu.findItem(R.id.id_menu_action_add_reminder);
      if (item != null) item.setVisible(false);
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    TimetableHelper helper = timetableController;
    TimetableCallback dayCallback = new TimetableCallback(0, this);
    ProxyHolder holder = new ProxyHolder(25);
    TimetableModel model = (TimetableModel) helper.target;

    // Move to Monday of the current week, at midnight
    Calendar calendar = (Calendar) holder.target;
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    // Calendar counts Sunday as 1 and Saturday as 7. For Wednesday (4), the shift is 2 - 4 = -2,
    // which lands on Monday. Monday shifts by 0, and Sunday shifts by -6 back to the Monday before
    // it.
    calendar.add(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY
        ? 2 - calendar.get(Calendar.DAY_OF_WEEK) : -6);
    long weekStart = calendar.getTimeInMillis();

    ArrayList days = model.days;
    // The days are built only when the list is empty, so running onPostCreate again does not
    // append a second week.
    if (days.isEmpty()) {
      for (int i = 0; i < 7; i++) {
        DayItem day = new DayItem();
        // Days are calendar days from Monday at midnight, so a daylight-saving change keeps each
        // on its own date. For example, i=2 gives Wednesday.
        calendar.setTimeInMillis(weekStart);
        calendar.add(Calendar.DAY_OF_MONTH, i);
        day.timeMillis = calendar.getTimeInMillis();
        days.add(day);
      }
    }

    // Index of today in a Monday-first week (a fresh Calendar: holder's was moved to Monday)
    int dayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    // Sunday maps to 6 and the other days map to DAY_OF_WEEK - 2. For example, Monday (2) gives 0
    // and Saturday (7) gives 5.
    if (dayIndex == Calendar.SUNDAY) {
      dayIndex = 6;
    } else {
      dayIndex -= 2;
    }
    dayCallback.onDayIndex(dayIndex);

    // Binding happens only after the days are filled and today's index has been passed on.
    new TimetableCallback(1, recyclerView).bind((TimetableModel) timetableController.target);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The settings flags are read again here, so changes made since onCreate reach the model
    // before refresh() runs.
    if (id == R.id.id_menu_action_refresh) {
      TimetableHelper helper = timetableController;
      boolean isLandscape = AppSettings.isLandscape();
      AppSettings settings = AppSettings.instance;
      boolean showAM = settings == null
          || Boolean.TRUE.equals(EntityAccess.getBoolean(settings, "KEY.SHOW.AM"));
      settings = AppSettings.instance;
      boolean showPM = settings == null
          || Boolean.TRUE.equals(EntityAccess.getBoolean(settings, "KEY.SHOW.PM"));
      TimetableModel model = (TimetableModel) helper.target;
      model.landscape = isLandscape;
      model.showAm = showAM;
      model.showPm = showPM;

      timetableController.refresh();

    } else if (id == R.id.id_menu_action_add_reminder) {
      Intent intent = new Intent(this, ReminderInputActivity.class);
      reminderLauncher.launch(intent);
    }
    // The superclass is still called for every item, including the two handled above.
    return super.onOptionsItemSelected(item);
  }
}
