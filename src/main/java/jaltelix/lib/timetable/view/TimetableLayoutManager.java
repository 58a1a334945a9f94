package jaltelix.lib.timetable.view;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays the day cards out one after another in the given orientation.
 */
public class TimetableLayoutManager extends LinearLayoutManager {

    public TimetableLayoutManager(int orientation) {
        super(orientation);
    }
}
