package unnamed;

/**
 * Cubic Bézier interpolation between two values, with the two inner control
 * points placed relative to the endpoints by the stored factors.
 *
 * @see Transform
 */
public class BezierCoordinate implements Transform {

    public float controlY;
    public float controlX;

    public float apply(float a, float b, float factor) {
        float factorSquared = factor * factor;
        float inverse = 1.0F - factor;
        float inverseSquared = inverse * inverse;
        return a * inverseSquared * inverse + 3.0F * (controlX * (b - a) + a) * factor * inverseSquared
                + 3.0F * (controlY * (b - a) + b) * factorSquared * inverse + b * factorSquared * factor;
    }

    /**
     * Constructs a BezierCoordinate with the given control factors.
     *
     * @param controlX factor for the first inner control point, relative to the start value.
     * @param controlY factor for the second inner control point, relative to the end value.
     */
    public BezierCoordinate(float controlX, float controlY) {
        this.controlX = controlX;
        this.controlY = controlY;
    }

    /**
     * Sets the control factors.
     *
     * @param px the new factor for the first inner control point.
     * @param py the new factor for the second inner control point.
     */
    public void setControl(float px, float py) {
        this.controlX = px;
        this.controlY = py;
    }
}
