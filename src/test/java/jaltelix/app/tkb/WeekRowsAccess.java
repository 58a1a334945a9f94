package jaltelix.app.tkb;

/** WeekRows for tests in other packages. */
public final class WeekRowsAccess {
    private WeekRowsAccess() {
    }

    public static void put(int weekday, String session, int stt, String title, Long start, Long end) {
        WeekRows.put(weekday, session, stt, title, start, end);
    }
}
