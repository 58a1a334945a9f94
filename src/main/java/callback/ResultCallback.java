package callback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of a screen started from another one. Kind 5: an OK from the edit screen is passed on,
 * so the detail screen closes with OK and the list behind it reloads.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Activity activity = (Activity) target;
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
