package jaltelix.app.tkb.reminder;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jaltelix.app.tkb.R;

import ads.config.AdConfig;

import app.activity.DrawerActivity;
import app.reminder.ui.ReminderAdapter;
import app.reminder.ui.ReminderListLoader;
import app.tkb.listeners.ActionConsumer;

/**
 * The reminder list, ordered by time. Each row's option icon opens the edit/delete popup
 * (ActionConsumer kind 3, ItemOptionClickListener kind 1, PopupMenuItemListener kind 1).
 */
public class ReminderMainActivity extends DrawerActivity {
    static final int REQUEST_EDIT = 1;

    /** Reloads the list (refresh). */
    public ReminderListLoader launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_main_activity);
        selectDrawerItem(R.id.id_menu_main_reminder);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.id_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        ReminderAdapter adapter = new ReminderAdapter(new ActionConsumer(3, this));
        launcher = new ReminderListLoader(this, adapter);
        adapter.itemBinder = launcher;
        recyclerView.setAdapter(adapter);
        launcher.refresh();
    }

    /** Opens the editor on item; saving or deleting there (RESULT_OK) reloads the list. */
    public final void editItem(AdConfig item) {
        Intent intent = new Intent(this, ReminderInputActivity.class);
        intent.putExtra("RID", item.getInteger("RID", -1));
        intent.putExtra("TITLE", item.getString("TITLE"));
        intent.putExtra("MESSAGE", item.getString("MESSAGE"));
        intent.putExtra("TIME", item.getLong("TIME", 0L));
        intent.putExtra("RECURRENCE", item.getInteger("RECURRENCE", 0));
        intent.putExtra("COLOR", item.getInteger("COLOR", 0));
        intent.putExtra("VISIBLE", item.asBoolean("VISIBLE"));
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_EDIT) {
            if (resultCode == RESULT_OK) {
                launcher.refresh();
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
