/*
 * Appends seven newly created processors, one of each kind, to a caller-supplied list in the order
 * written, after any elements already present.
 */
package unnamed;

import java.util.List;

public class ComponentRegistry extends BaseProcessorList {
    @Override
    public void register(List processors) {
        processors.add(new GammaProcessor());
        processors.add(new ContrastProcessor());
        processors.add(new ModelLoader());
        processors.add(new OrientationCorrector());
        processors.add(new SmoothProcessor());
        processors.add(new ReferenceResolver());
        processors.add(new SharpnessProcessor());
    }
}
