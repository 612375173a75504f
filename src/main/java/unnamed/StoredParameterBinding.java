package unnamed;

/**
 * A binding for a stored parameter.
 *
 */
public class StoredParameterBinding extends Level2 {

  /**
   * The store this binding belongs to.
   */
  public final ParameterStore store;

  /**
   * The bound parameter entry.
   */
  private final EntryIterator parameter;


  /**
   * Creates a new binding between the given store and entry.
   * @param c the store holding the value to bind.
   * @param x the entry to bind.
   */
  public StoredParameterBinding(ParameterStore c, EntryIterator x) {
    super();
    this.store = c;
    this.parameter = x;
  }


  @Override
  public double getValue() {
    return parameter.getValue();
  }


  @Override
  public void setValue(double y) {
    ParameterStore.of(store).set(parameter.getIndex(), y);
  }


  @Override
  public int getLevel() {
    return parameter.getIndex();
  }
}
