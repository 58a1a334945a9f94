/*
 * Receives a start and end time pair as boxed Longs, either possibly null.
 */
package app.widget;

public interface DateRangeListener {
	void setDateRange(Long start, Long end);
}
