/*
 * Editor that also exposes a config's enabled flag, timestamp, version, name, count and label.
 */
package ads.config;

import jaltelix.lib.Editor;

public interface AdConfig extends Editor {

    boolean isEnabled();

    long getTimestamp();

    int getVersion();

    String getName();

    int getCount();

    String getLabel();
}
