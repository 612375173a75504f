package unnamed;

/**
 * RightEndpointable which serves as a default implementation for non
 * matching cases.
 *
 */
public final class NullEndpoint<S> extends PropertyAccessor<S, S> {

  @Override
  public void setValue(S a, S b) {
    throw new UnsupportedOperationException(Adjustment
            .decodeText(""));
  }


  @Override
  public S getValue(S a) {
    return a;
  }


  /**
   * Types are always unsupported.
   * @throws UnsupportedOperationException always.
   */
  @Override
  public Class<? extends S> getType(S a) {
    throw new UnsupportedOperationException(UnsupportedMessages
      .unscramble(""));
  }


  @Override
  public boolean isEnabledFor(Object any) {
    return false;
  }


  @Override
  public void addConstraint(S a, Constraint l) {
    // noop
  }


  @Override
  public void removeConstraint(S a, Constraint l) {
    // noop
  }


  @Override
  public Constraint[] getConstraints(S a) {
    return new Constraint[0];
  }


  @Override
  public boolean isReadable(Object o) {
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
