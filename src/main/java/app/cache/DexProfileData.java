package app.cache;

/** One dex file's entry in a baseline profile (profileinstaller DexProfileData). */
public final class DexProfileData {
}
