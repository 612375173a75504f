/*
 * PixelBlitter for int[] buffers that reports three channels; subclasses supply blit and blitRaw,
 * and the two Object-typed entry points only cast and forward.
 */
package unnamed;

public abstract class IntBlitter extends PixelBlitter {

	public IntBlitter() {
	}

	public abstract void blit(int[] src, int srcOffset, int srcScan, int srcStep, int[] dst, int dstOffset, int dstScan, int dstStep, int[] out, int outOffset, int outScan);

	public abstract void blitRaw(int[] src, int srcOffset, int srcScan, int srcStep, int[] dst, int dstOffset, int dstScan, int dstStep, int[] out, int outOffset, int outScan);

	public int channelCount() {
		return 3;
	}

	/**
	 * Casts all three buffers to int[] and forwards to blit, so any other array type throws
	 * ClassCastException; blitGeneric does the same but routes to blitRaw.
	 */
	public void blitObjects(Object src, int srcOffset, int srcScan, int srcStep, Object dst, int dstOffset, int dstScan, int dstStep, Object out, int outOffset, int outScan) {
		this.blit((int[])src, srcOffset, srcScan, srcStep, (int[])dst, dstOffset, dstScan, dstStep, (int[])out, outOffset, outScan);
	}

	public void blitGeneric(Object src, int srcOffset, int srcScan, int srcStep, Object dst, int dstOffset, int dstScan, int dstStep, Object out, int outOffset, int outScan) {
		this.blitRaw((int[])src, srcOffset, srcScan, srcStep, (int[])dst, dstOffset, dstScan, dstStep, (int[])out, outOffset, outScan);
	}
}
