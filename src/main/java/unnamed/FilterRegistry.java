/*
 * Appends six image processors to the caller's list in a fixed order, after whatever the list
 * already holds.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class FilterRegistry
  extends BaseProcessorList
{
  @Override
  public void registerProcessors(@Nonnull List<ImageProcessor> processors)
  {
    processors.add(new FixedPointScaler());
    
    processors.add(new PixelProcessor());
    processors.add(new ModelLoader());
    processors.add(new ChannelProcessor());
    
    processors.add(new RegionProcessor());
    processors.add(new SharpnessProcessor());
  }
}
