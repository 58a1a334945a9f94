/*
 * Holds a ProviderSetting and creates its ProviderHelper, bound to this holder, on first getHelper
 * call, reusing it afterwards.
 */
package holder;

import provider.ProviderHelper;

public final class ProviderHolder {

    public final ProviderSetting owner;
    public ProviderHelper helper;

    public ProviderHolder(ProviderSetting setting) {
        owner = setting;
    }

    public final ProviderHelper getHelper() {
        if (helper == null) {
            helper = new ProviderHelper(this);
        }
        return helper;
    }
}
