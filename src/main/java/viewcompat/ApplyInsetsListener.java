package viewcompat;

import android.view.View;

/** Applies window insets to a view and returns what is left for its children. */
public interface ApplyInsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
