package app.core;

/**
 * ActionBarDrawerToggle.DelegateProvider: an activity that supplies the toggle's delegate
 * through its compat delegate (see CompatActivity).
 */
public interface DelegateProvider {
}
