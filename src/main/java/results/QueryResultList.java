package results;

import java.util.ArrayList;

/**
 * Rows of mixed kinds (header maps and entries) in display order.
 */
public final class QueryResultList extends ArrayList<Object> {
}
