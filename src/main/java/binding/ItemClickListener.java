package binding;

import android.view.View;

/** Binds one list item to its row view. */
public interface ItemClickListener {
    void onBind(View view, Object item);
}
