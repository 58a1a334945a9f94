package source;

import accounts.AccountMap;

/** Reads the current row (of a cursor) into row and returns it. */
public interface AccountSource {
    Object read(AccountMap row);
}
