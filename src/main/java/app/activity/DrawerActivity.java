/*
 * Base activity that loads AppSettings on creation and builds a toolbar with a navigation-drawer
 * toggle each time a layout is set. It also relays lifecycle events to the task held by the shared
 * ActivationHelper. On start and restart, refreshActivation either posts that task, when activated
 * is set and the stored activation flag is true or absent, or clears the helper. Pause, resume and
 * destroy go to the task's ActivationCallback under a lock on ActivationHelper.class, and destroy
 * also drops the helper singleton. Several lifecycle overrides are final, so subclasses cannot
 * replace this behaviour.
 */
package app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.activity.j_2;
import androidx.appcompat.widget.Toolbar;

import app.core.NavDrawerToggle;
import app.core.ToggleDelegate;

import app.timetable.TimetableHelper;
import app.timetable.ui.ClickDispatcher;

import activation.ActivationHelper;
import base.BaseActivity;
import callbacks.ActivationCallback;
import drawer.DrawerPanel;
import entityutil.EntityAccess;

public abstract class DrawerActivity extends BaseActivity {

    /**
     * Starts false, in which case refreshActivation clears the helper instead of posting its task.
     */
    public boolean activated = false;

    public static final int DEFAULT_MODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs right after the base setup so settings are loaded before subclass onCreate code
        // continues; repeated calls are no-ops.
        AppSettings.initialize(this);
    }

    @Override
    public final void onStart() {
        super.onStart();

        refreshActivation();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        refreshActivation();
    }

    public final void refreshActivation() {
        if (activated) {
            AppSettings settings = AppSettings.instance;
            if (settings != null) {
                Boolean value = EntityAccess.getBoolean(settings, AppSettings.KEY_ACTIVATION);
                // A missing flag (null) is treated like true; only an explicit false skips posting
                // the task.
                if (value == null || value) {
                    // Run the pending activation task
                    synchronized (ActivationHelper.class) {
                        ActivationHelper helper = ActivationHelper.instance;
                        if (helper != null) {
                            j_2 task = helper.task;
                            if (task != null) {
                                helper.post(task);
                            }
                        }
                    }
                }
            }
        } else {
            ActivationHelper.clear();
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Runs after super.setContentView so the toolbar and drawer looked up here come from the
        // layout just set.
        setupDrawerToggle();
    }

    public final Toolbar setupDrawerToggle() {
        // The toolbar may be null; the toggle is still created with it, but no navigation click
        // listener is attached.
        Toolbar toolbar = TimetableHelper.wrap(this).setupToolbar();
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ClickDispatcher(5, this));
        }

        // The toggle is registered as the drawer listener so later open and close events drive its
        // indicator.
        NavDrawerToggle actionBarDrawerToggle = new NavDrawerToggle(this, drawerLayout, toolbar);
        // Set the drawer toggle as the DrawerListener
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // Sync the indicator with the current state of the start drawer
        DrawerPanel drawer = actionBarDrawerToggle.drawerLayout;
        View startDrawer = drawer.findDrawer(Gravity.START);
        // Progress 1.0 when the start drawer is open and 0.0 otherwise, so the icon matches the
        // drawer's current state.
        actionBarDrawerToggle.setIndicatorProgress(startDrawer != null && DrawerPanel.isDrawerOpen(startDrawer) ? 1.0F : 0.0F);
        View currentDrawer = drawer.findDrawer(Gravity.START);
        // The accessibility description offers the opposite action: closeDescription when the
        // drawer is open, openDescription when it is closed.
        int descriptionRes = currentDrawer != null && DrawerPanel.isDrawerOpen(currentDrawer)
                ? actionBarDrawerToggle.closeDescription : actionBarDrawerToggle.openDescription;
        boolean warned = actionBarDrawerToggle.warnedForHomeAsUp;
        ToggleDelegate delegate = actionBarDrawerToggle.toggle;
        // Logs the hidden-icon warning at most once per toggle, because the flag is set right
        // after logging.
        if (!warned && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.warnedForHomeAsUp = true;
        }
        delegate.setActionBarUpIndicator(actionBarDrawerToggle.drawable, descriptionRes);

        return toolbar;
    }

    @Override
    public final void onPause() {
        synchronized (ActivationHelper.class) {
            ActivationHelper helper = ActivationHelper.instance;
            if (helper != null) {
                j_2 task = helper.task;
                if (task != null) {
                    // task.c must hold an ActivationCallback or null; any other type makes this
                    // cast throw.
                    ActivationCallback callback = (ActivationCallback) task.c;
                    if (callback != null) {
                        // The callback is paused before super.onPause, while the activity is still
                        // in its resumed state.
                        callback.pause();
                    }
                }
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        synchronized (ActivationHelper.class) {
            ActivationHelper helper = ActivationHelper.instance;
            if (helper != null) {
                j_2 task = helper.task;
                if (task != null) {
                    ActivationCallback callback = (ActivationCallback) task.c;
                    if (callback != null) {
                        // The callback is resumed only after super.onResume has completed.
                        callback.resume();
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        synchronized (ActivationHelper.class) {
            ActivationHelper helper = ActivationHelper.instance;
            if (helper != null) {
                j_2 task = helper.task;
                if (task != null) {
                    ActivationCallback callback = (ActivationCallback) task.c;
                    if (callback != null) {
                        callback.destroy();
                    }
                }
            }
            // Cleared inside the lock after destroy, so later refreshActivation, onPause and
            // onResume calls find no helper until another one is set.
            ActivationHelper.instance = null;
        }
        super.onDestroy();
    }
}
