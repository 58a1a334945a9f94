package insets;

import android.view.WindowInsets;

import java.util.Objects;

/** Window insets as the views' inset listeners see them; equal when the platform insets are. */
public final class WindowInsetsCompat {
    public final InsetsCompat impl;

    public WindowInsetsCompat(WindowInsets insets) {
        impl = new InsetsCompat(insets);
    }

    public int getSystemWindowInsetTop() {
        return impl.insets != null ? impl.insets.getSystemWindowInsetTop() : 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsCompat
                && Objects.equals(impl.insets, ((WindowInsetsCompat) other).impl.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(impl.insets);
    }
}
