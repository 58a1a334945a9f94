package accounts;

import java.util.HashMap;

import keyvalue.KeyValueMap;

/** One calendar-account row as column name to value; header rows hold KEY.HEADER.INFO and account_name. */
public class AccountMap extends HashMap<String, Object> implements KeyValueMap, AccountResult {
}
