package unnamed;

/**
 * Class representing a two-dimension matrix coordinate together with
 * a weight.
 *
 */
public class WeightedPoint {

  /**
   * The x coordinate.
   */
  private int x;

  /**
   * The y coordinate.
   */
  private int y;

  /**
   * The weight.
   */
  private double weight;


  /**
   * Gets the weight of the point.
   * @return the weight.
   */
  public static double getWeight(WeightedPoint point) {
    return point.weight;
  }


  /**
   * Gets the x coordinate of the point.
   * @return the x coordinate.
   */
  public static int getX(WeightedPoint point) {
    return point.x;
  }


  /**
   * Gets the y coordinate of the point.
   * @return the y coordinate.
   */
  public static int getY(WeightedPoint point) {
    return point.y;
  }


  /**
   * Creates a new weighted point.
   * @param x the x coordinate.
   * @param y the y coordinate.
   * @param weight the weight of the point.
   */
  private WeightedPoint(int x, int y, double weight) {
    super();
    this.x = x;
    this.y = y;
    this.weight = weight;
  }

  /* Delegates to the private constructor; the last argument is unused. */
  public WeightedPoint(int x, int y, double weight, EmptyMarker2 dummy) {
    this(x, y, weight);
  }
}
