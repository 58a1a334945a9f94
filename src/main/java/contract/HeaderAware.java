package contract;

import app.tkb.views.HeaderBar;

/**
 * A layout that adds its own views to its header bar when the bar is attached.
 */
public interface HeaderAware {
    void attachHeader(HeaderBar header);
}
