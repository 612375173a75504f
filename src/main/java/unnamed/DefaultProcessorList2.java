/*
 * Registers five image processors into a list that the caller supplies, appending them in a fixed
 * order after any entries already there. The list must accept add.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultProcessorList2 extends BaseProcessorList {
    
    @Override
    public void registerProcessors(@Nonnull final List<ImageProcessor> processors) {
        processors.add(new SampleLayer());
        processors.add(new MaxValueSource());
        processors.add(new FieldRule());
        processors.add(new ImageInsetsLayout());
        processors.add(new ExceptionRule());
    }
}
