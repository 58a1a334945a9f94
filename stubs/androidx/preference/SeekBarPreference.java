// Stand-in for androidx.preference.SeekBarPreference: an int from 0 to android:max set with a seek bar in the row.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class SeekBarPreference extends Preference {
    public final int max;
    public SeekBar seekBar;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        max = attrs == null ? 100 : attrs.getAttributeIntValue(NS, "max", 100);
    }

    @Override
    protected Object parseDefault(String value) {
        return Integer.parseInt(value);
    }

    public int getValue() {
        int fallback = defaultValue == null ? 0 : Integer.parseInt(defaultValue);
        return store == null ? fallback : getSharedPreferences().getInt(key, fallback);
    }

    @Override
    public View createView(Context context) {
        seekBar = new SeekBar(context);
        seekBar.setMax(max);
        LinearLayout row = (LinearLayout) super.createView(context);
        row.addView(seekBar);
        // Stores every progress change, even mid-drag, while the androidx class by default stores
        // only when the user stops dragging, unless updatesContinuously is set.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // A refused value puts the bar back.
                if (progress != getValue() && !setValueFromUser(progress)) {
                    bar.setProgress(getValue());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return row;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        if (seekBar != null && seekBar.getProgress() != getValue()) {
            seekBar.setProgress(getValue());
        }
    }
}
