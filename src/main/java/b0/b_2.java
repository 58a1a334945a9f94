package b0;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * ContextCompat under its shrunk name: b is getDrawable. Resource id 0 gives no drawable.
 */
public final class b_2 {
    private b_2() {
    }

    public static Drawable b(Context context, int id) {
        return id == 0 ? null : context.getDrawable(id);
    }
}
