/*
 * Shows one timeline entry taken from the launching intent and offers edit and delete from the
 * toolbar. onCreate wraps the detail view in a ProxyHolder, and onPostCreate binds the intent to
 * it, so the holder must exist before binding. Edit forwards the current extras to
 * TimelineInputActivity through editLauncher, whose result goes to a ResultCallback. Delete asks
 * for confirmation and hands the choice to a ConfirmAction.
 */
package jaltelix.app.tkb.timeline;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.StaticHelpers;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.timeline.view.TimelineDetailView;

import action.ConfirmAction;
import base.BaseActivity;
import app.core.ProxyHolder;
import callback.ResultCallback;
import app.helpers.Dialogs;
import helper.TimelineResultContract;
import app.timetable.TimetableHelper;

public class TimelineDetailActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public ProxyHolder presenter;
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> editLauncher = registerForResult(new ResultCallback(5, this), new TimelineResultContract());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate layout
        setContentView(R.layout.v3_tkb_timeline_detail_activity);
        TimetableHelper.wrap(this).setupNavigation();
        TimelineDetailView inputLayout = findViewById(R.id.id_timeline_detail);
        presenter = new ProxyHolder(inputLayout);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_toolbar_timeline_view, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks
        int id = item.getItemId();
        if (id == R.id.id_menu_action_edit) {
            Intent intent = new Intent(this, TimelineInputActivity.class);
            // Every extra of this screen's intent is copied, so if an _ID extra is present the
            // input screen edits that row instead of inserting one.
            StaticHelpers.copyExtras(intent, getIntent());
            editLauncher.launch(intent);
        } else if (id == R.id.id_menu_action_delete) {
            Dialogs.showConfirmDialog(this, R.string.message_confirm_delete_subject, new ConfirmAction(2, this));
        }
        // Both handled items still fall through to the superclass, whose return value is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        presenter.bindEventIntent(getIntent());
    }
}
