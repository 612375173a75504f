package unnamed;

/** The registry's default entry: its code and values are those of {@link ConstantRegistry}. */
public final class RegisteredConstant1 extends ConstantRegistry {
    /**
     * A static field, so it overrides nothing; reached only by its class name.
     */
    public static final short[] CODES = { 0, 0, 0 };
}
