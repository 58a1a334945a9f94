/*
 * Describes the reminder table through annotated string constants: the class annotation names the
 * table, and each annotated constant holds a column name with its type string. RID also carries
 * the primary-key flag. Instances are ValueStore objects whose add and putNull write through put
 * and return this, so calls can be chained.
 */
package jaltelix.lib.reminder.da.entity;

import androidx.annotation.Keep;

import jaltelix.lib.dba.annotation.DbaAttribute;
import jaltelix.lib.dba.annotation.DbaEntity;
import jaltelix.lib.dba.annotation.DbaPrimaryKey;

import store.ValueEditor;
import store.ValueStore;

@DbaEntity(ReminderEntity.NAME)
@Keep
public class ReminderEntity extends ValueStore {
    public static final String NAME = "TBL_REMINDER_V01";

    @DbaAttribute("INTEGER")
    @DbaPrimaryKey
    public static final String ID = "RID";

    @DbaAttribute
    public static final String TITLE = "TITLE";

    @DbaAttribute
    public static final String MESSAGE = "MESSAGE";

    @DbaAttribute("NUMERIC")
    public static final String TIME = "TIME";

    @DbaAttribute("INTEGER")
    public static final String RECURRENCE = "RECURRENCE";

    @DbaAttribute("INTEGER")
    public static final String COLOR = "COLOR";

    @DbaAttribute("BOOLEAN")
    public static final String VISIBLE = "VISIBLE";

    @Override
    public ValueEditor add(String key, Object value) {
        put(key, value);
        return this;
    }

    @Override
    public ValueEditor putNull(String key) {
        // Because putNull goes through add, overriding add also changes how null entries are
        // written.
        return add(key, null);
    }
}
