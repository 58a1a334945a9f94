package app.provider;

import android.database.Cursor;

import java.util.Map;

import accounts.AccountMap;
import cursors.CursorMapper;
import source.AccountSource;

/**
 * The cursor's current Calendars row, read into an account-list row (kind 1: the calendar columns).
 */
public final class CalendarRow implements AccountSource {
    public final Cursor cursor;
    public final int kind;

    public CalendarRow(Cursor cursor, int kind) {
        this.cursor = cursor;
        this.kind = kind;
    }

    @Override
    public final Object read(AccountMap row) {
        CursorMapper.fill((Map<String, Object>) row, cursor, CalendarColumns.PROJECTION, CalendarColumns.PROJECTION);
        return row;
    }
}
