package accounts;

import app.items.CalendarEntry;
import keyvalue.KeyValueMap;
import store.ValueStore;

/** One row of the calendar-account list; header rows hold KEY.HEADER.INFO and account_name. */
public class AccountMap extends ValueStore implements KeyValueMap, AccountResult, CalendarEntry {
}
