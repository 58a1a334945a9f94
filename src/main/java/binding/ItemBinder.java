package binding;

import android.view.View;

/** Binds one list item to its row view. */
public interface ItemBinder {
    void onBind(View view, Object item);
}
