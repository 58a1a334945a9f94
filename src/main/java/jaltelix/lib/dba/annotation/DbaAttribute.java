/*
 * Runtime-retained field annotation holding a type string, TEXT by default, and an int position,
 * zero by default.
 */
package jaltelix.lib.dba.annotation;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface DbaAttribute {

    String value() default "TEXT";

    int position() default 0;
}
