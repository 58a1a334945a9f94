/*
 * Runtime-retained field annotation with one boolean flag, true by default; ReminderEntity places
 * it on ID.
 */
package jaltelix.lib.dba.annotation;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Keep
public @interface DbaPrimaryKey {

    boolean value() default true;
}
