package unnamed;

/** View a single source instance as {@link PartList}.
 *  */
public final class SingleSource implements PartList {

  /** Source to adapt */
  private final ColorValue source;

  /** Set up the source */
  public SingleSource (ColorValue source) { this.source = source; }

  /** There is a single source */
  public int count()
    { return 1; }

  /** Only index 0 delivers the source */
  public ColorValue getPart (int i)
  {
	
    if (i==0) return source;
    
    throw new RuntimeException(IndexStrings.decode("")+i+RangeStrings.decode(""));
  }
}
