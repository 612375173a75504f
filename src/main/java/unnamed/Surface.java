package unnamed;

/**
 * Something a ray bounces off.
 */
public interface Surface {

    /** @return the ray going on from where the given ray meets the surface, or null when it misses */
    Ray bounce(Ray input);

    /** @return the point at the given distance along the ray of the last bounce, or null when there is none */
    InterpolatablePoint pointAt(float range);
}
