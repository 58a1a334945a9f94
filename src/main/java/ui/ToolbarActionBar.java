package ui;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import app.compat.CompatUtils;

/**
 * The support action bar over a Toolbar (ToolbarActionBar's role): the toolbar shows the title and
 * the activity's options menu, and its item clicks go to onOptionsItemSelected.
 */
public final class ToolbarActionBar extends CompatUtils {
    public final ToolbarWrapper decorToolbar;
    public final AppCompatWindowCallback windowCallback;
    public final ToolbarAdapter menuCallback;

    private final Runnable menuInvalidator = new Runnable() {
        @Override
        public void run() {
            populateOptionsMenu();
        }
    };

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatWindowCallback windowCallback) {
        this.windowCallback = windowCallback;
        decorToolbar = new ToolbarWrapper(toolbar, windowCallback);
        menuCallback = new ToolbarAdapter(decorToolbar);
        toolbar.mOnMenuItemClickListener = menuCallback;
        toolbar.setOnMenuItemClickListener(menuCallback);
        // A title set in the layout is kept.
        if (TextUtils.isEmpty(toolbar.getTitle())) {
            toolbar.setTitle(title);
        }
    }

    // The menu is rebuilt on the next frame, after the activity's onCreate.
    public void invalidateOptionsMenu() {
        Toolbar toolbar = decorToolbar.toolbarView;
        toolbar.removeCallbacks(menuInvalidator);
        toolbar.post(menuInvalidator);
    }

    // onCreateOptionsMenu then onPrepareOptionsMenu fill the toolbar menu (a false from either
    // leaves it empty), then the toolbar shows its items.
    void populateOptionsMenu() {
        Menu menu = decorToolbar.toolbarView.getMenu();
        menu.clear();
        if (!windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                || !windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            menu.clear();
        }
        decorToolbar.toolbarView.updateMenuView();
    }

    // setDisplayHomeAsUpEnabled: shows the layout's navigation icon, else the theme's up arrow.
    @Override
    public void setVisibleState(boolean visible) {
        Toolbar toolbar = decorToolbar.toolbarView;
        if (!visible) {
            toolbar.setNavigationIcon(null);
        } else if (toolbar.getNavigationIcon() == null) {
            TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            toolbar.setNavigationIcon(a.getDrawable(0));
            a.recycle();
        }
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        setVisibleState(showHomeAsUp);
    }

    @Override
    public void onDestroy() {
        decorToolbar.toolbarView.removeCallbacks(menuInvalidator);
    }
}
