// Stand-in for androidx.activity.result.ActivityResultLauncher: starts the registered contract's intent; v0 is the obfuscated launch.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    public final void v0(I input) {
        launch(input);
    }
}
