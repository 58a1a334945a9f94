/*
 * A keyed value store contract extending IEditor with typed getters and equality checks on a key;
 * @Keep stops code shrinking from removing or renaming it.
 */
package jaltelix.lib;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import jaltelix.lib.model.IEditor;

import store.ValueEditor;

@Keep
public interface Editor extends IEditor
{
    /**
     * Like every interface field, ZERO is implicitly public, static and final.
     */
    int ZERO = 0;

    String asString(String key);
    boolean asBoolean(String key);
    int asInteger(String key);

    boolean equalsValue(String key, long value);
    boolean equalsValue(String key, int value);

    @Nullable @Override Object get(String key);
    @Nullable @Override Object put(String key, Object value);

    @Override ValueEditor putNull(String key);
    @Override ValueEditor add(String key, Object value);

    @Override boolean hasKey(String key);
}
