/*
 * Turns a four-channel sample into a grey RGB triple by averaging its channels, and reports 4095
 * as the maximum value.
 */
package unnamed;

/**
 * Basic Grayscale-Converter
 */
public class GrayscaleConverter extends ColorConverter 
{

	@Override
	public int[] toGrayRgb(MetadataContext colorMatrix) 
	{	
		ChannelSample sample = (ChannelSample)colorMatrix.getOperation().getInput();     		
		int[] cols = sample.getValues();
		// Integer division truncates the average. For example, 100, 200, 300 and 400 give 250.
		int x = (cols[0]+cols[1]+cols[2]+cols[3])/4;
		return new int[] {x,x,x};
	}

	@Override
	public double getMaxValue(MetadataContext colorMatrix) 
	{
		return 4095;
	}

}
