package unnamed;

/**
 * Matches element stacks
 */
public interface ItemFilter
{

  /**
   * Tests if an element stack matches
   * 
   * @param stack object to test
   * @return whether the object matches
   */
  public boolean matches(ElementStack stack);
}
