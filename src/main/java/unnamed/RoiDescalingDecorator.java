package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageReadParamJava;
import com.twelvemonkeys.image.CopyDither;

/**
 * Wraps a source of code-blocks and reverses the ROI upshift of the blocks it
 * delivers. Blocks without a shift value are passed on unchanged.
 */
public class RoiDescalingDecorator extends BlockSourceFilter implements CoefficientSource {

	/**
	 * The source of the code-blocks
	 */
	private CoefficientSource delegate;

	/**
	 * The ROI shift values, or {@code null} when no descaling is done
	 */
	private RoiSpec regionInfo;

	public RoiDescalingDecorator(CoefficientSource src, RoiSpec regionInfo) {
		super(src);
		delegate = src;
		this.regionInfo = regionInfo;
	}

	public static RoiDescalingDecorator create(CoefficientSource imgSrc, J2KImageReadParamJava param, DecoderSpec imageMetadata) {
		if (param.getNoROIDescaling()||imageMetadata.roiSpec == null) {
			return new RoiDescalingDecorator(imgSrc, null);
		} else {
			final RoiDescalingDecorator roiDescalingDecorator = new RoiDescalingDecorator(imgSrc, imageMetadata.roiSpec);
			return roiDescalingDecorator;
		}
	}

	public int getNumLevels() {
		return delegate.getNumLevels();
	}

	/**
	 * Gets the code-block from the delegate and, if a shift value exists for it,
	 * reverses the ROI upshift in place.
	 *
	 * @return the code-block returned by the delegate
	 */
	public DataBlock getCodeBlock(int tileIndex, int componentIndex, int imageIndex, BandInfo regionInfo, DataBlock imageDataBlock) {

		imageDataBlock = this.delegate.getCodeBlock(tileIndex, componentIndex, imageIndex, regionInfo, imageDataBlock);

		boolean isNonROI = false;

		// Identify non-ROI blocks
		if (this.regionInfo==null||this.regionInfo.lookup(getTileIndex(), tileIndex)==null) {
			isNonROI = true;
		}

		if (!isNonROI&&imageDataBlock!=null) {
			final int[] data = (int[]) imageDataBlock.getData();
			final int x = imageDataBlock.x;
			final int y = imageDataBlock.y;
			final int width = imageDataBlock.width;
			final int height = imageDataBlock.height;
			// Get shifting value for the block
			final int shiftValue = (Integer) this.regionInfo.lookup(getTileIndex(), tileIndex);
			final int codedBitPlaneMask = (1<<regionInfo.magnitudeBits)-1;
			final int shiftedMask = codedBitPlaneMask<<31-regionInfo.magnitudeBits;
			final int negationMask = ~shiftedMask&0x7FFFFFFF;
			// Walk the block backwards, starting at the last sample of the last row
			int rowStep = imageDataBlock.scanWidth-width;
			int index = imageDataBlock.offset+imageDataBlock.scanWidth*(height-1)+width-1;
			for (int i=height; i>0; i--) {
				for (int i2=width; i2>0; i2--) {

					int val = data[index];

					if (((val&shiftedMask))==0) {
						// Non-ROI
						data[index] = (val&0x80000000)|val<<shiftValue;
					} else if ((val&negationMask)!=0) {
						// ROI region
						data[index] = val&~negationMask|1<<30-regionInfo.magnitudeBits;
					}
					// else the value is not changed

					index--;
				}
				index -= rowStep;
			}

			return imageDataBlock;
		} else {
			return imageDataBlock;
		}
	}

	public BandInfo getBandInfo(int imageIndex, int level) {
		return delegate.getBandInfo(imageIndex, level);
	}

	public final static char typeCode = 'R';

	public DataBlock applyFilter(int tileIndex, int componentIndex, int imageIndex, BandInfo regionInfo, DataBlock imageDataBlock) {
		return getCodeBlock(tileIndex, componentIndex, imageIndex, regionInfo, imageDataBlock);
	}

	public int getCount() {
		return delegate.getCount();
	}

	/**
	 * Parameter descriptions of this class.
	 */
	private final static String[][] labels = {
			{
					LabelDecoder.decode(""), null, CopyDither.F(""), null
			}
	};

	public static String[][] getLabels() {
		return labels;
	}

}
