package unnamed;

/**
 * Test on an int and two frame results.
 */
public interface RenderState
{
  /**
   * Tests a condition.
   * @param count an int value
   * @param rect1 the first frame result
   * @param rect2 the second frame result
   * @return the outcome of the test
   */
    public boolean test(int count, FrameResult rect1, FrameResult rect2);
}
