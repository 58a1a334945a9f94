package accounts;

/** A row an AccountSource has read. */
public interface AccountResult {
}
