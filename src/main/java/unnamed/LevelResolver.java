/*
 * Resolves int values and tests two values for compatibility, with level constants 0 and 2.
 */
package unnamed;

public interface LevelResolver extends ValueSource2 {
    public static final int LEVEL_ZERO = 0x0000;
    public static final int LEVEL_TWO = 0x0002;

    public boolean isCompatible(int levelA, int baseValue);

    public int resolve(int value);
}
