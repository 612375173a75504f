/*
 * Listener callback that receives a frame plus its position, rotation, flip, scale, crop and
 * vignette values.
 */
package unnamed;

public interface RenderListener extends BaseListener{
    void process(Frame2 p, double position, double[] rotation, double[] flip, double scale, double[] crop,
                 double[] vignette) throws RenderException, ImageException;
}
