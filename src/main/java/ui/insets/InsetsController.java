package ui.insets;

import android.view.View;

/** Window insets control through a view. */
public class InsetsController {
    public View view;

    public InsetsController(View view) {
        this.view = view;
    }
}
