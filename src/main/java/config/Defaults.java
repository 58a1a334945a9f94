/*
 * One shared instance holding default connection settings, created when the class loads.
 */
package config;

import ads.ConnectionSettings;

public final class Defaults {
    public static final Defaults instance = new Defaults();

    public final ConnectionSettings settings = new ConnectionSettings();
}
