/*
 * A horizontal row meant to hold two buttons with an arrow between them. The creator assigns
 * startButton, endButton and arrowText and adds them as children. Both overrides use the two
 * button fields, so those must be set before either override runs.
 */
package app.calendar.events;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.ripple.RippleBackground;

public final class ButtonPairLayout
extends LinearLayout{
	public Button startButton;
	public Button endButton;
	public TextView arrowText;
	
	public ButtonPairLayout(Context context) {
		super(context);
	}

	@Override
	public final void setBackgroundColor(int color){
		// Each button gets its own ripple drawable, and the row itself keeps no background because
		// super is not called.
		startButton.setBackground(RippleBackground.createRipple(color));
		endButton.setBackground(RippleBackground.createRipple(color));
	}

	@Override
	public final void setLayoutParams(ViewGroup.LayoutParams params){
		super.setLayoutParams(params);
		// Any width other than wrap_content, such as match_parent or a fixed size, gives both
		// buttons weight 1, so they split the spare room equally while the arrow keeps its own
		// width. A wrap_content width gives weight 0.
		float weight = params.width != ViewGroup.LayoutParams.WRAP_CONTENT ? 1 : 0;
		LinearLayout.LayoutParams startParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
		startButton.setLayoutParams(startParams);
		LinearLayout.LayoutParams endParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
		endButton.setLayoutParams(endParams);
	}
}
