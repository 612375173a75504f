/*
 * NullPointerException that formats its text from a pattern and arguments on each call: getMessage
 * uses Locale.US, while getLocalizedMessage uses the default locale current at that moment.
 */
package unnamed;

import java.util.Locale;

public final class LocalizedNullPointerException extends NullPointerException {

			private static final long serialVersionUID = 451965530686593945L;
			
			public final MessagePattern pattern;
			
			public final Object arguments[];
			
			@Override
			public String getLocalizedMessage() {
				
				return MessageFormatter.formatPattern(Locale.getDefault(), pattern, arguments);
			}
			

			public LocalizedNullPointerException(MessagePattern pattern, Object arguments[]) {
				
				this.pattern = pattern;
				this.arguments = arguments;
			
			}
			
			@Override
			public String getMessage() {
				
				return MessageFormatter.formatPattern(Locale.US, pattern, arguments);
			
			}
			
}
