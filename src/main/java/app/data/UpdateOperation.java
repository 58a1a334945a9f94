package app.data;

/**
 * An UPDATE statement; both forms return the number of rows changed.
 */
public interface UpdateOperation {
    int updateChecked();

    int update(boolean closeAfter);
}
