/*
 * Supplies the default processors by appending five new instances, in a fixed order, to the list
 * the caller passes in.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultCheckList extends BaseProcessorList {
    @Override
    public void registerProcessors(@Nonnull List<ImageProcessor> processors) {
        processors.add(new MetricsApplier());
        processors.add(new FixedHistogramLevels());
        processors.add(new ModelLoader());
        processors.add(new ImageLayout());
        processors.add(new SharpnessProcessor());
    }
}
