package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Hint for selecting an implementation, either {@link #FAST} or
 * {@link #STRONG}.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface PerformanceHint {

	String STRONG = "strong";
	String FAST = "fast";

	String value();

}
