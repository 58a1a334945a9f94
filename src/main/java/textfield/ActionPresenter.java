package textfield;

/**
 * An end-icon action (ClickDispatcher kind 9).
 */
public interface ActionPresenter {
    void execute();
}
