/*
 * Marks a type, method or constructor with a string value. The annotation is kept in class files
 * but is not readable through reflection at run time. The two constants are the literal values the
 * value element is meant to hold.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface FeatureToggle {

    String value();

    String ENABLED_VALUE = "enable";
    String DISABLED_VALUE = "disable";
}
