package insets;

import android.view.View;

public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
