package layout;

import android.view.ViewGroup;

/** Layout params of a coordinator layout's child: margins plus its behavior, if any. */
public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
