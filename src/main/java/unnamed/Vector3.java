package unnamed;

/**
 * A point of a curve, with the curve's parameter there ({@code scale}) and the length walked to it.
 */
public class Vector3 {

    public float x;
    public float y;
    public float z;
    /**
     * The constructor does not set scale or length, so both stay 0 until they are assigned.
     */
    public float scale;
    public float length;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
