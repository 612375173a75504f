package unnamed;

/**
 * RightEndpointable which serves as a default implementation for non
 * matching cases.
 *
 */
public final class NullEndpoint<S> extends Source<S, S> {

  @Override
  public void insert(S a, S b) {
    throw new UnsupportedOperationException(Adjustment
            .decodeText(""));
  }


  @Override
  public S identity(S a) {
    return a;
  }


  /**
   * Types are always unsupported.
   * @throws UnsupportedOperationException always.
   */
  @Override
  public Class<? extends S> typeOf(S a) {
    throw new UnsupportedOperationException(UnsupportedMessages
      .unscramble(""));
  }


  @Override
  public boolean contains(Object any) {
    return false;
  }


  @Override
  public void connect(S a, SpinnerPainter l) {
    // noop
  }


  @Override
  public void disconnect(S a, SpinnerPainter l) {
    // noop
  }


  @Override
  public SpinnerPainter[] connectors(S a) {
    return new SpinnerPainter[0];
  }


  @Override
  public boolean accepts(Object o) {
    return true;
  }


  @Override
  public String toString() {
    return this.getClass().getName();
  }
  
  private NullEndpoint() {
    super();
  }

  /**
   * Type-inferring factory method; returns a new instance on each call.
   */
  public static <S> NullEndpoint<S> create() {
    return new NullEndpoint<S>();
  }
}
