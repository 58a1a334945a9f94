package app.cache;

/** Where profile installation reports go (profileinstaller DiagnosticsCallback). */
public interface ProfileCallback {
    void onDiagnostic();

    void onResult(int code, Object data);
}
