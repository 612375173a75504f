/*
 * Supplies the default processing chain: six processors are appended in a fixed order, from
 * exposure through tone, model loading, color and noise to sharpness.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultProcessorList extends BaseProcessorList {

	public DefaultProcessorList()
	{
		super();
	}
	@Override
	public void addProcessors(@Nonnull List<ImageProcessor> processors) {
		
		// Appends to the caller's list without clearing it, so any entries already present run
		// first.
		processors.add(new ExposureProcessor());
		processors.add(new ToneProcessor());
		processors.add(new ModelLoader());
		processors.add(new ColorProcessor());
		processors.add(new NoiseProcessor());
		processors.add(new SharpnessProcessor());
		
	}

	
}
