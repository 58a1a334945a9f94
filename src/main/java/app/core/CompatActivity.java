package app.core;

/**
 * An activity with a compat delegate (AppCompatActivity.getDelegate).
 */
public interface CompatActivity {
    Object getDelegate();
}
