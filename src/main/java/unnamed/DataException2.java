package unnamed;

public class DataException2 extends BaseException2 {

  /**
   * Constructor with a message.
   * @param msg the detail message
   */
  public DataException2(String msg) {
    super(msg);
  }

  /**
   * Constructor with a message and a cause.
   * @param msg the detail message
   * @param cause the root cause
   */
  public DataException2(String msg, Throwable cause) {
    super(msg, cause);
  }

    /**
     * Default Constructor
     */
    public DataException2() {
      super();
    }

    /**
     * Constructor with a cause.
     * @param ex the root cause
     */
    public DataException2(Throwable ex) {
      super(ex);
    }
}
