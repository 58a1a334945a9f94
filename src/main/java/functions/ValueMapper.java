package functions;

/**
 * Maps one value to another; the timeline maps a day (Long) to the list of its events.
 */
public interface ValueMapper {
    Object map(Object value);
}
