package jaltelix.app.tkb.schedule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.format.DateUtils;

import jaltelix.app.tkb.R;
import jaltelix.lib.calendar.events.view.EventDetailView;

import app.activity.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;
import java.util.Date;

/** J11: one event's detail, timed or all-day, as the schedule opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailActivityTest {

    private EventDetailView show(Intent intent) {
        AppSettings.instance = null;
        ScheduleDetailActivity activity = Robolectric.buildActivity(ScheduleDetailActivity.class, intent).setup().get();
        return activity.findViewById(R.id.id_event_detail);
    }

    private static Intent event(String title, long start, long end, boolean allDay) {
        return new Intent(RuntimeEnvironment.getApplication(), ScheduleDetailActivity.class)
                .putExtra("event_id", 7L)
                .putExtra("title", title)
                .putExtra("eventLocation", "Hall")
                .putExtra("description", "Bring notes")
                .putExtra("dtstart", start)
                .putExtra("dtend", end)
                .putExtra("allDay", allDay)
                .putExtra("KEY.INTENT.CURRENT.TIME", ScheduleData.at(0, 0, 0));
    }

    @Test
    public void aTimedEventShowsItsRange() {
        long start = ScheduleData.at(0, 9, 0);
        long end = ScheduleData.at(0, 10, 30);
        EventDetailView view = show(event("Exam", start, end, false));
        assertEquals("Exam", view.titleView.getText().toString());
        assertEquals("Hall", view.locationView.getText().toString());
        assertEquals("Bring notes", view.descriptionView.getText().toString());
        assertEquals(DateUtils.formatDateRange(view.getContext(), start, end, 23), view.timeView.getText().toString());
    }

    @Test
    public void anAllDayEventShowsTheDateAndAllDay() {
        EventDetailView view = show(event("Holiday", ScheduleData.utcDate(0), ScheduleData.utcDate(1), true));
        String date = DateFormat.getDateInstance(DateFormat.FULL).format(new Date(ScheduleData.at(0, 0, 0)));
        String allDay = view.getContext().getString(R.string.schedule_allday);
        assertEquals(date + " (" + allDay + ")", view.timeView.getText().toString());
    }
}
