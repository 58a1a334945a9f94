package base;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.SettingsActivity;
import jaltelix.app.tkb.TkbTimetableMainActivity;
import jaltelix.app.tkb.reminder.ReminderMainActivity;
import jaltelix.app.tkb.schedule.ScheduleMainActivity;
import jaltelix.app.tkb.timeline.TimelineMainActivity;

import app.activity.AppSettings;
import app.compat.CompatUtils;
import drawer.DrawerPanel;
import entityutil.EntityAccess;
import ui.AppCompatDelegateImpl;

import java.util.ArrayList;

/**
 * The app's activity base (AppCompatActivity's role): the support action bar through the compat
 * delegate, result launchers, the fragment host and, for layouts holding id_drawer_layout, the
 * navigation drawer with one item per main screen.
 */
public abstract class BaseActivity extends Activity {

    /** Request codes of registered launchers start here; the index in launchers is added. */
    static final int REQUEST_BASE = 0x100;

    public final FragmentController fragments = new FragmentController(new FragmentHostCallback(this));

    public DrawerPanel drawerLayout;
    /** Made clickable again when the drawer closes (ClickDispatcher kind 5); none by default. */
    public View overlayView;
    /** The drawer item of this screen, marked in the drawer menu. */
    public int drawerItemId = 0;

    private AppCompatDelegateImpl delegate;
    private final ArrayList<Object[]> launchers = new ArrayList<>();

    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    public CompatUtils getSupportActionBar() {
        AppCompatDelegateImpl d = getDelegate();
        d.ensureDecor();
        return d.actionBar;
    }

    public CompatUtils getContentController() {
        return getSupportActionBar();
    }

    /**
     * registerForActivityResult: the launcher starts contract's intent for a result, which comes
     * back parsed to callback. Safe to call from a field initializer.
     */
    public final <I, O> ActivityResultLauncher<I> registerForResult(final ActivityResultCallback<O> callback,
            final ActivityResultContract<I, O> contract) {
        final int requestCode = REQUEST_BASE + launchers.size();
        launchers.add(new Object[] { callback, contract });
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(BaseActivity.this, input), requestCode);
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - REQUEST_BASE;
        if (index >= 0 && index < launchers.size()) {
            Object[] entry = launchers.get(index);
            ((ActivityResultCallback<Object>) entry[0])
                    .onActivityResult(((ActivityResultContract<?, Object>) entry[1]).parseResult(resultCode, data));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        drawerLayout = findViewById(R.id.id_drawer_layout);
        if (drawerLayout != null) {
            setupDrawerMenu();
        }
    }

    /** Header texts from the settings, then one row per item of menu_drawer. */
    private void setupDrawerMenu() {
        AppSettings settings = AppSettings.instance;
        if (settings != null) {
            ((TextView) findViewById(R.id.id_drawer_header_name))
                    .setText(EntityAccess.getString(settings, "KEY.HEADER.NAME"));
            ((TextView) findViewById(R.id.id_drawer_header_description))
                    .setText(EntityAccess.getString(settings, "KEY.HEADER.DESCRIPTION"));
        }
        ViewGroup list = findViewById(R.id.id_drawer_menu);
        Menu menu = new PopupMenu(this, list).getMenu();
        getMenuInflater().inflate(R.menu.menu_drawer, menu);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            CheckedTextView row = (CheckedTextView) getLayoutInflater()
                    .inflate(R.layout.drawer_menu_item, list, false);
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDrawerItemSelected(item.getItemId());
                }
            });
            list.addView(row);
        }
    }

    /** Marks itemId as this screen's drawer item (TimelineMainActivity's setDrawerMenu). */
    public final void selectDrawerItem(int itemId) {
        drawerItemId = itemId;
        ViewGroup list = drawerLayout != null ? (ViewGroup) findViewById(R.id.id_drawer_menu) : null;
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ((CheckedTextView) row).setChecked(row.getId() == itemId);
        }
    }

    /** Starts the screen of a drawer item in place of this one; this screen's own item only closes. */
    public void onDrawerItemSelected(int itemId) {
        drawerLayout.closeDrawers();
        if (itemId == drawerItemId) {
            return;
        }
        Class<?> target;
        if (itemId == R.id.id_menu_main_tkb) {
            // The same choice as the start and the settings screen.
            target = AppSettings.isLayoutCompact() ? TkbTimetableMainActivity.class : TimelineMainActivity.class;
        } else if (itemId == R.id.id_menu_main_reminder) {
            target = ReminderMainActivity.class;
        } else if (itemId == R.id.id_menu_main_schedule) {
            target = ScheduleMainActivity.class;
        } else if (itemId == R.id.id_menu_main_settings) {
            target = SettingsActivity.class;
        } else {
            return;
        }
        startActivity(new Intent(this, target));
        finish();
    }

    @Override
    public void onBackPressed() {
        View drawer = drawerLayout != null ? drawerLayout.findDrawer(Gravity.START) : null;
        if (drawer != null && DrawerPanel.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawers();
            return;
        }
        super.onBackPressed();
    }
}
