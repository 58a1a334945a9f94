/*
 * Runtime-retained type annotation carrying a required string and an int version that defaults to
 * 1.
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
public @interface DbaInitializer {

    String value() ;

    int version() default 1;
}
