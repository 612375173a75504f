/*
 * Reads a canvas rotation, preferring the tag of the Measure cached in its frame state over the
 * inherited lookup.
 */
package unnamed;

import javax.annotation.Nonnull;

public class MethodRule extends OrientationCorrector {

    private static final RuleRegistry classLog = getLogger(MethodRule.class);

    @Override
    public int readRotation (@Nonnull final Canvas scene)
    {
        var frameState = ( FrameState ) scene.getFrameState();
        var w = (Measure)frameState.getCachedValue();
        // With nothing cached, the superclass computes the rotation.
        if (w!=null)
            return w.getTag();
        return super.readRotation(scene);
    }
}
