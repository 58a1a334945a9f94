/*
 * Fetches the view's platform WindowInsetsController once, at construction.
 */
package ui.insets;

import android.view.View;
import android.view.WindowInsetsController;

/** API 30 and up: the platform's WindowInsetsController. */
public class InsetsController30 extends InsetsController {
    public WindowInsetsController insetsController;

    public InsetsController30(View view) {
        super(view);
        // A null view leaves insetsController null, and the lookup is never repeated later.
        if (view != null) {
            insetsController = view.getWindowInsetsController();
        }
    }
}
