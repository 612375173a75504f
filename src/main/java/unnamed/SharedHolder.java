/*
 * Holds one Factory2, created when the class initializes and returned by every getInstance call.
 */
package unnamed;

public class SharedHolder {
  private static final Factory2 INSTANCE  = Factory2.create();

  private SharedHolder() {
  }

  public static Factory2 getInstance() {
    return INSTANCE;
  }
}
