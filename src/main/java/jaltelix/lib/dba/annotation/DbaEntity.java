/*
 * Runtime-retained type annotation with one required string; ReminderEntity passes its NAME
 * constant as that value.
 */
package jaltelix.lib.dba.annotation;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Keep
public @interface DbaEntity {

    /** The table name for the database entity. */
    String value();
}
