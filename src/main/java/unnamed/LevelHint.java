/*
 * String-valued annotation for types, methods and constructors, recorded in class files but not
 * readable by reflection at runtime; its constants hold three named values.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.CLASS)
public @interface LevelHint {
    String NORMAL_VALUE = "normal";
    String MAXIMUM_VALUE = "maximum";
    String DISABLE_VALUE = "disable";

    String value();
}
