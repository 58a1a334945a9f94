package viewcompat;

import android.view.WindowInsets;

/** Window insets as the insets listeners see them. */
public final class WindowInsetsWrapper {
    public final InsetsImpl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    public int systemWindowInsetBottom() {
        return impl.getInsets(7).bottom;
    }
}
