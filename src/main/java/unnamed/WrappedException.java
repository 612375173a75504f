package unnamed;

import com.drew.imaging.tiff.TiffReader;

import java.io.PrintStream;
import java.io.PrintWriter;

public class WrappedException extends RuntimeException {

	@Override
	public void printStackTrace() {
		printStackTrace(System.err);
	}

	public WrappedException(java.lang.String message) {
		super(message);
	}

	public WrappedException() {
	}

	private Throwable wrapped;

	/**
	 * Constructs a WrappedException with the desired message and a reference to
	 * the exception that is being wrapped.
	 * 
	 * @param message
	 *            the message
	 * @param cause
	 *            the actual throwable being wrapped
	 */

	public WrappedException(java.lang.String message, java.lang.Throwable cause) {
		super(message);

		wrapped = cause;
	}

	@Override
	public void printStackTrace(PrintStream stream) {
		Throwable ex = getWrapped();
		super.printStackTrace(stream);
		if (ex != null) {
			stream.println(StringDecoder.decode(""));
			ex.printStackTrace(stream);
		}
	}

	public WrappedException(Throwable cause) {
		wrapped = cause;
	}

	public Throwable getWrapped() {
		return wrapped;
	}

	@Override
	public void printStackTrace(PrintWriter writer) {
		Throwable ex = getWrapped();
		super.printStackTrace(writer);
		if (ex != null) {
			writer.println(TiffReader.F(""));
			ex.printStackTrace(writer);
		}
	}

}
