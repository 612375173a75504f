package unnamed;

/**
 * ScaledFilter quantizes the interpolation value before applying an inner transform.
 */

public class ScaledFilter implements Transform
{
	public float apply(float in_start, float in_end, float lerp)
	{
		// Quantize to steps of 1/scale and apply inner transform

		lerp = (float) (int) (lerp * scale) / (float) scale;

		return transform.apply(in_start, in_end, lerp);
	}

	public ScaledFilter(int scale, Transform transform)
	{
		this.scale = scale;
		this.transform = transform;
	}

	public ScaledFilter(int scale)
	{
		this(scale, new IdentityTransform());
	}

	public int scale;
	public Transform transform;
}
