/*
 * Fills a caller-supplied list with six image processors, overriding the hook of the base list
 * class, so the list ends up in the order they are added here.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class ExtractorRegistry extends BaseProcessorList
{
	@Override
	public void registerProcessors(@Nonnull List<ImageProcessor> processors)
	{
		// This step goes in before the five extractor and loader processors.
		processors.add(new PointOffsetStep());

		processors.add(new ExifExtractor());
		processors.add(new ModelLoader());
		processors.add(new IptcExtractor());
		processors.add(new HandlerRegistry());
		processors.add(new SharpnessProcessor());
	}
}
