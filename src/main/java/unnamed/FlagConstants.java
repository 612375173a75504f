/*
 * Holds five int constants, zero and the powers of two up to eight, each usable as a single bit
 * flag.
 */
package unnamed;

public final class FlagConstants {

  /**
   * Constant 0
   */
  public static final int ZERO = 0x0;

  /**
   * Constant 1
   */
  public static final int ONE = 0x1;

  /**
   * Constant 2
   */
  public static final int TWO = 0x2;

  /**
   * Constant 4
   */
  public static final int FOUR = 0x4;

  /**
   * Constant 8
   */
  public static final int EIGHT = 0x8;

  private FlagConstants() {
    // only static constants
  }
}
