/*
 * Range that tests positions for acceptance and exposes float minimum and maximum bounds.
 */
package unnamed;

public interface Range2 {
    boolean accepts(Position2D position);

    float getMinValue();

    float getMaxValue();
}
