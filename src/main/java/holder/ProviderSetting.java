package holder;

/** The setting a ProviderHolder belongs to. */
public final class ProviderSetting {
}
