package unnamed;

/** Entry created for an owning {@link MatcherTable}. */
public class BoundedValue extends SpanEntry {

  public final MatcherTable owner;

  public BoundedValue (MatcherTable owner,int keySpan) {
    super(owner.parent,keySpan);
    this.owner = owner;
  }

  @Override
  public Object getValue () {
    return table.lookup(LookupMode.INSTANCE);
  }
}
