/*
 * Annotation for types with one string value, recorded in class files but not kept at run time.
 * The four constants give the string values defined for it.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.TYPE})
@Retention(value=RetentionPolicy.CLASS)
public @interface LintSetting {

	public static final String MAXIMUM = "maximum";
	public static final String DISABLE = "disable";
	public static final String ENABLE = "enable";
	public static final String MAXIMUM_WITH_WARNINGS = "maximum-with-warnings";
	String value();
}
