package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A component started at process start (androidx.startup Initializer). Its dependencies, classes of
 * other initializers, are created first.
 */
public interface Initializer {
    Object create(Context context);

    List dependencies();
}
