/*
 * Interface for a processing stage: computeFrame takes a Source2 and three double arrays, may
 * throw ValuesException or ValidationException, and returns a FrameResult; the rest read or set
 * level, index, state, count, size and stride.
 */
package unnamed;

public interface ProcessingStage
{
	public abstract void setLevel(int i);

	public abstract int getCount();

	public abstract int getHeight();

	public abstract int getWidth();

	public abstract FrameResult computeFrame(Source2 source2, double ad[], double ad1[], double ad2[])
		throws ValuesException, ValidationException, IllegalArgumentException;

	public abstract RenderState getState();

	public abstract int getIndex();

	public abstract int getStride();

	public abstract void setState(RenderState recoveryState);

	public abstract void setIndex(int i);
}
