/*
 * Mutable float holder whose multiply, negate and setValue change the value in place and return
 * the same object, so calls chain: from 2, multiply(3).negate() leaves -6.
 */
package unnamed;

public abstract class ScalableFloat extends BaseValue {
    public float value;

    public ScalableFloat multiply(float factor) {
        this.value *= factor;
        return this;
    }

    public float getValue() {
        return this.value;
    }

    public ScalableFloat setValue(float value) {
        this.value = value;
        return this;
    }

    public ScalableFloat(float value) {
        this.value = value;
    }

    public ScalableFloat negate() {
        this.value *= -1.0F;
        return this;
    }
}
