/*
 * When the layout changes, recomputes the cached offsets of three bands at the four pixels of a
 * 2x2 block from the pixel stride, the scanline stride and each band's base offset.
 */
package unnamed;

public class LayoutUpdater extends PixelLayout{
	@Override
	public void onLayoutChanged() {
		int ps = getPixelStride();
		int ss= getScanlineStride();
		// Both strides together give the diagonal pixel: with pixel stride 3, scanline stride 30
		// and bandOffset2 of 2, band2Offset11 is 35.
		int sps=ss+ps;

		// offsets of each band for the pixels at (0,0), (1,0), (0,1) and (1,1)
		band0Offset00 = bandOffset0;
		band1Offset10=ps+bandOffset1;
		band1Offset01=ss+bandOffset1;
		band2Offset11=sps+bandOffset2;
		band0Offset10=ps+bandOffset0;
		band0Offset01=ss+bandOffset0;
		band0Offset11=sps+bandOffset0;
		band1Offset00=bandOffset1;
		band1Offset11=sps+bandOffset1;
		band2Offset01=ss+bandOffset2;
		band2Offset10=ps+bandOffset2;
		band2Offset00=bandOffset2;
	}

}
