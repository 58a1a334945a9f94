package provider;

import holder.ProviderHolder;

/** Helper built once per ProviderHolder. */
public final class ProviderHelper {
    public final ProviderHolder holder;

    public ProviderHelper(ProviderHolder holder) {
        this.holder = holder;
    }
}
