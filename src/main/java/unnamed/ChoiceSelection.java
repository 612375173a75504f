package unnamed;

/**
 * Exception carrying one of two codes, chosen by a boolean.
 *
 */
public class ChoiceSelection extends BaseException {

  /**
   * Serialization version.
   */
  private static final long serialVersionUID = -1360952845582206770L;


  /**
   * Creates a new exception with the code for the given outcome.
   * @param heads which of the two codes to use.
   */
  public ChoiceSelection(boolean heads) {
    super(heads ? ErrorCodes.TRUE_CODE : ErrorCodes.FALSE_CODE);
  }
}
