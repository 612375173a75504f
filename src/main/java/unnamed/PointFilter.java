/*
 * Tests whether a given InterpolatablePoint is accepted.
 */
package unnamed;

public interface PointFilter
{
    boolean accepts(InterpolatablePoint point);
}
