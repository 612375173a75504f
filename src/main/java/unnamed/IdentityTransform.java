package unnamed;

public class IdentityTransform implements Transform
{
    public final float lerp(float start, float end, float t)
    {
        return start + (end - start) * t;
    }
}
