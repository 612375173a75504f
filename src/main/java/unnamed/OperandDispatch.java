/*
 * Static entry points for four border and four border-color settings, each with two overloads. The
 * overload taking an int and an Operand calls the matching BorderStyles apply method. The overload
 * taking a short and an OperandSource resolves the source through OperandSource.resolve, then
 * calls the int overload with the widened value. No state is kept, so calls may come in any order.
 */
package unnamed;

/**
 * Forwards calls to {@link BorderStyles}; the short overloads resolve their
 * target first.
 */
public final class OperandDispatch {

	public static void borderLeft(int value, Operand target, EvalFrame frame, ValueStack stack) {
		BorderStyles.applyBorderLeft(value, target, frame, stack);
	}

	public static void borderTop(int value, Operand target, EvalFrame frame, ValueStack stack) {
		BorderStyles.applyBorderTop(value, target, frame, stack);
	}

	/**
	 * The short widens to int with its sign kept; because converted is an Operand, the int
	 * overload is chosen, not this one again.
	 */
	public static void leftBorderColor(short value, OperandSource target, EvalFrame frame, ValueStack stack) {
		final Operand converted = toOperand(target);
		leftBorderColor(value, converted, frame, stack);
	}

	public static void topBorderColor(int value, Operand target, EvalFrame frame, ValueStack stack) {
		BorderStyles.applyTopBorderColor(value, target, frame, stack);
	}

	public static void topBorderColor(short value, OperandSource target, EvalFrame frame, ValueStack stack) {
		final Operand converted = toOperand(target);
		topBorderColor(value, converted, frame, stack);
	}

	public static void borderTop(short value, OperandSource target, EvalFrame frame, ValueStack stack) {
		final Operand converted = toOperand(target);
		borderTop(value, converted, frame, stack);
	}

	public static void borderBottom(short value, OperandSource target, EvalFrame frame, ValueStack stack) {
		final Operand converted = toOperand(target);
		borderBottom(value, converted, frame, stack);
	}

	public static void rightBorderColor(short value, OperandSource target, EvalFrame frame, ValueStack stack) {
		final Operand converted = toOperand(target);
		rightBorderColor(value, converted, frame, stack);
	}

	/**
	 * Private constructor, so the class is used only through its static methods.
	 */
	private OperandDispatch() {
		super();
	}

	public static void borderRight(int value, Operand target, EvalFrame frame, ValueStack stack) {
		BorderStyles.applyBorderRight(value, target, frame, stack);
	}

	public static void borderLeft(short value, OperandSource target, EvalFrame frame, ValueStack stack) {
		final Operand converted = toOperand(target);
		borderLeft(value, converted, frame, stack);
	}

	public static void borderRight(short value, OperandSource target, EvalFrame frame, ValueStack stack) {
		final Operand converted = toOperand(target);
		borderRight(value, converted, frame, stack);
	}

	/**
	 * Every short overload turns its OperandSource into an Operand through this one method.
	 */
	private static Operand toOperand(final OperandSource target) {
		return OperandSource.resolve(target);
	}

	public static void rightBorderColor(int value, Operand target, EvalFrame frame, ValueStack stack) {
		BorderStyles.applyRightBorderColor(value, target, frame, stack);
	}

	public static void bottomBorderColor(int value, Operand target, EvalFrame frame, ValueStack stack) {
		BorderStyles.applyBottomBorderColor(value, target, frame, stack);
	}

	public static void bottomBorderColor(short value, OperandSource target, EvalFrame frame, ValueStack stack) {
		final Operand converted = toOperand(target);
		bottomBorderColor(value, converted, frame, stack);
	}

	public static void leftBorderColor(int value, Operand target, EvalFrame frame, ValueStack stack) {
		BorderStyles.applyLeftBorderColor(value, target, frame, stack);
	}

	public static void borderBottom(int value, Operand target, EvalFrame frame, ValueStack stack) {
		BorderStyles.applyBorderBottom(value, target, frame, stack);
	}

}
