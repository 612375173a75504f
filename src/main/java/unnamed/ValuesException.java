/*
 * Exception carrying one or more double values alongside a formatted message. Constructors that
 * take a String pattern wrap it in LiteralPattern and delegate; the others pass the cause, pattern
 * or arguments to FormattedException and store the values. Array inputs are cloned on entry and
 * getValues returns a clone, so no caller can change the stored array. A null array throws
 * NullPointerException from clone.
 */
package unnamed;

public class ValuesException extends FormattedException {
	private double[] values;
	private static final long serialVersionUID = 1384427981840836868L;
	public ValuesException(double val0, String msgPattern, Object... args) {
		this(val0, new LiteralPattern(msgPattern), args);
	}
	public ValuesException(Throwable ex, double val0, String msgPattern, Object... args) {
		this(ex, val0, new LiteralPattern(msgPattern), args);
	}
	public ValuesException(Throwable ex, double val0, MessagePattern msgFormat, Object... args) {
		super(ex, msgFormat, args);
		this.values = new double[]{val0};
	}

	public ValuesException(Throwable ex, double[] value, String msgPattern, Object... args) {
		this(ex, value, new LiteralPattern(msgPattern), args);
	}
	public ValuesException(double[] val0, String msgPattern, Object... args) {
		this(val0, new LiteralPattern(msgPattern), args);
	}
	public ValuesException(double[] val0, MessagePattern msgFormat, Object... args) {
		super(msgFormat, args);
		this.values = val0.clone();
	}
	/**
	 * Only the cause reaches the superclass; no message pattern is set here.
	 */
	public ValuesException(Throwable ex, double[] value) {
		super(ex);
		this.values = value.clone();
	}
	public ValuesException(double val0, MessagePattern msgFormat, Object... args) {
		super(msgFormat, args);
		this.values = new double[]{val0};
	}
	public ValuesException(Throwable ex, double[] values, MessagePattern messagePattern, Object... args) {
		super(ex, messagePattern, args);
		this.values = values.clone();
	}
	/**
	 * The values are wrapped in ArrayArgument for the message under StandardPatterns.VALUES, then
	 * cloned for storage.
	 */
	public ValuesException(double[] values) {
		super(StandardPatterns.VALUES, new ArrayArgument(values));
		this.values = values.clone();
	}
	public ValuesException(Throwable ex, double val0) {
		super(ex);
		this.values = new double[]{val0};
	}
	/**
	 * Returns a fresh copy on each call, so a caller may modify the result.
	 */
	public double[] getValues() {
		return values.clone();
	}
	public ValuesException(double val0) {
		super(StandardPatterns.VALUES, val0);
		this.values = new double[]{val0};
	}
}
