/*
 * Runtime exception whose message is built on demand from a MessagePattern and an argument array
 * through java.text.MessageFormat, in US English for getMessage and in the default locale for
 * getLocalizedMessage. Every constructor stores its own array of arguments, and getArguments hands
 * out copies, so outside changes to an array do not reach the message. Static helpers return
 * standard JDK exception types built from a pattern or from a literal string, or rewrap a cause as
 * an IOException or IllegalArgumentException that carries its localized message.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ConcurrentModificationException;
import java.util.Locale;
import java.util.NoSuchElementException;

public class MessageFormatter extends RuntimeException implements ErrorInfo {

	private final Object[] arguments;

	private static final long serialVersionUID = 9058794795027570002L;
	private final MessagePattern pattern;


	public String localize(final Locale locale) {
		// Without a pattern the message is empty, never null.
		if (pattern != null) {
			return format(locale, pattern, arguments);
		} else {
			return "";
		}
	}

	public MessageFormatter(final Throwable cause, final MessagePattern pattern,
			final Object... args) {
		super(cause);
		this.pattern = pattern;
		// A null varargs array becomes an empty one, so localize and getArguments never see null.
		this.arguments = new Object[args == null ? 0 : args.length];
		if (args != null) {
			System.arraycopy(args, 0, this.arguments, 0, args.length);
		}
	}

	public static RuntimeException wrapException(Throwable cause) {
		String reportUrl = "https://issues.apache.org/jira/browse/MATH";
		return new WrappedMathException(cause);
	}

	public MessagePattern getCategory() {
		return this.pattern;
	}

	/**
	 * Always returns null; the pattern is available from getCategory.
	 */
	public MessagePattern getCode() {
		return null;
	}

	/**
	 * A fresh array on each call; the elements themselves are shared, not copied.
	 */
	public Object[] getArguments() {
		Object[] copy = new Object[arguments.length];
		System.arraycopy(arguments, 0, copy, 0, arguments.length);
		return copy;
	}

	@Override
	public String getMessage() {
		return localize(Locale.US);
	}

	@Override
	public String getLocalizedMessage() {
		return localize(Locale.getDefault());
	}

	@Override
	public void printStackTrace() {
		printStackTrace(System.err);
	}

	@Deprecated
	public String getPatternString() {
		return this.pattern.getName();
	}

	@Override
	public void printStackTrace(PrintStream s) {
		// Locking the stream keeps other writers' output out of the trace; the wrapping writer is
		// flushed but not closed, because closing it would close s.
		synchronized (s) {
			PrintWriter pw = new PrintWriter(s, false);
			printStackTrace(pw);
			pw.flush();
		}
	}

	public static String format(Locale locale, MessagePattern pattern,
			Object... args) {
		// A new MessageFormat is built on each call from the pattern's text for that locale; e.g.
		// the pattern "{0} is invalid" with argument 5 yields "5 is invalid".
		MessageFormat format = new MessageFormat(pattern.getLocalizedName(locale), locale);
		return format.format(args);
	}



	public static String formatPattern(Locale locale, MessagePattern pattern,
			Object[] args) {
			return format(locale, pattern, args);
	}




	public static IllegalArgumentException newIllegalArgument(MessagePattern pattern,
			Object... args) {
			return new FormattedArgumentException(pattern, args);
	}

	/**
	 * Each new* factory returns the exception without throwing it; the legacy variants wrap the
	 * raw string in a LiteralPattern and delegate.
	 */
	@Deprecated
	public static IllegalArgumentException legacyIllegalArgument(String pattern, Object... args) {
			return newIllegalArgument(new LiteralPattern(
				pattern), args);
	}

	public static IllegalStateException newIllegalState(MessagePattern pattern,
			Object... args) {
			return new LocalizedStateException(pattern, args);
	}

	@Deprecated
	public static IllegalStateException legacyIllegalState(String pattern,
			Object... args) {
			return newIllegalState(new LiteralPattern(
				pattern), args);
	}

	public static ArrayIndexOutOfBoundsException newArrayIndexOutOfBounds(MessagePattern pattern,
			Object... args) {
			return new LocalizedIndexOutOfBoundsException(pattern, args);
	}

	@Deprecated
	public static ArrayIndexOutOfBoundsException legacyArrayIndexOutOfBounds(String pattern,
			Object... args) {
			return newArrayIndexOutOfBounds(new LiteralPattern(pattern), args);
	}

	public static IOException toIOException(Throwable cause) {
		// The message is the cause's localized message and the cause is attached with initCause; a
		// null cause throws NullPointerException.
		IOException ioe = new IOException(cause.getLocalizedMessage());
		ioe.initCause(cause);
		return ioe;
	}

	public static IllegalArgumentException toIllegalArgument(Throwable cause) {
		IllegalArgumentException ioe = 
				new IllegalArgumentException(cause.getLocalizedMessage());
		ioe.initCause(cause);
		return ioe;
	}

	@Deprecated
	public static ArithmeticException legacyArithmeticException(String pattern,
			Object... args) {
			return newArithmeticException(
				new LiteralPattern(pattern), args);
	}

	public static ArithmeticException newArithmeticException(MessagePattern pattern,
			Object... args) {
			return new FormattedArithmeticException(pattern, args);
	}


	public static ConcurrentModificationException newConcurrentModification(MessagePattern pattern,
			Object... args) {
			return new TemplatedModificationException(pattern, args);
	}

	@Deprecated
	public static ConcurrentModificationException legacyConcurrentModification(String pattern,
			Object... args) {
			return newConcurrentModification(new LiteralPattern(pattern), args);
	}
	
	public static ParseException newParseException(int offset, MessagePattern pattern,
			Object... args) {
			return new LocalizedParseException(null, offset, pattern, args);
	}

	@Deprecated
	public static ParseException legacyParseException(int offset, String pattern,
			Object... args) {
			return newParseException(offset, new LiteralPattern(
				pattern), args);
	}

	public static EOFException newEOFException(MessagePattern pattern,
			Object... args) {
			return new MessageEofException(pattern, args);
	}

	@Deprecated
	public static EOFException legacyEOFException(String pattern, Object... args) {
			return newEOFException(new LiteralPattern(
				pattern), args);
	}

	@Deprecated
	public static UnsupportedOperationException newUnsupportedOperation(MessagePattern pattern,
			Object... args) {
			return new LocalizedUnsupportedException(pattern, args);
	}

	public static NoSuchElementException newNoSuchElement(MessagePattern pattern,
			Object... args) {
			return new LocalizedNoSuchElementException(pattern, args);
	}

	@Deprecated
	public static NoSuchElementException legacyNoSuchElement(String pattern,
			Object... args) {
			return newNoSuchElement(new LiteralPattern(
				pattern), args);
	}

	@Deprecated
	public static NullPointerException newNullPointerException(MessagePattern pattern,
			Object... args) {
			return new LocalizedNullPointerException(pattern, args);
	}

	@Deprecated
	public static NullPointerException legacyNullPointer(String pattern, Object... args) {
			return newNullPointerException(new LiteralPattern(
				pattern), args);
	}


	public MessageFormatter(Throwable cause) {
		super(cause);
		this.pattern = Messages4.SIMPLE_MESSAGE;
		// The cause's message becomes the only argument of SIMPLE_MESSAGE; a null cause gives an
		// empty-string argument.
		this.arguments = new Object[]{ (cause == null) ? "" : cause.getMessage() };
	}


	@Deprecated
    public MessageFormatter(String pattern, Object... arguments) {
        this(new LiteralPattern(pattern), arguments);
    }

	@Deprecated
    public MessageFormatter(Throwable cause, String pattern, Object... arguments) {
        this(cause, new LiteralPattern(pattern), arguments);
    }

    public MessageFormatter(MessagePattern pattern, Object... arguments) {
        this.pattern = pattern;
        // Unlike the constructors that take a cause, this one leaves the cause unset.
        this.arguments = (arguments != null) ? arguments.clone() : new Object[0];
    }

}
