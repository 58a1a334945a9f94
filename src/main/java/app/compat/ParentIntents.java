package app.compat;

import android.app.Activity;
import android.content.Intent;

/** The platform's own parent-activity lookup, tried before the manifest is read. */
public final class ParentIntents {
    private ParentIntents() {}

    public static Intent findParentIntent(Activity activity) {
        return activity.getParentActivityIntent();
    }
}
