/*
 * Shows the main_activity layout, posts a MainScreenStarter built with this activity to run after
 * 200 ms, and finishes itself whenever it is paused.
 */
package jaltelix.app.tkb;

import android.os.Bundle;
import android.os.Handler;

import androidx.activity.MainScreenStarter;

import base.BaseActivity;

public class MainActivity extends BaseActivity {
	public static final int REQUEST_CODE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		new Handler().postDelayed(new MainScreenStarter(7, this), 200);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Finishing on pause means this screen does not stay on the back stack once another
		// activity covers it.
		finish();
	}
}
