/*
 * Tests a ray against a circle, storing hit, distance, point and normal in one reused result
 * object that getResult returns.
 */
package unnamed;

public class RayIntersector implements TooltipPainter
{
	public boolean intersect(XmlVector r)
	{
		result.reset();

		Vec2 v = source.toLocal(r);

		float c1 = v.getMagnitude();
		float c3 = v.dotProduct((Position2D)r.duplicate());
		float c2 = source.getRadius(); c2 *= c2;

		float discriminant = c2 - (c1 - c3 * c3);

		// A zero discriminant (tangent) counts as a hit; the minus root gives the nearer
		// intersection distance.
		if (discriminant >= 0.0)
		{
			result.hit = true;
			result.distance = c3 - (float)Math.sqrt(discriminant);
			result.point = r.scale2(result.distance);
			result.normal = result.point.subtractCenter(source).normalize();
		}

		return result.hit;
	}

	
	public KeyText getResult()
	{
		return result;
	}

	public RayIntersector(Circle source)
	{
		this.source = source;
		this.result = new KeyText();
	}

	private Circle source;
	private KeyText result;
}
