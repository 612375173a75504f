/*
 * Fixed profile descriptor with code 0x31, an empty label and three sample factors.
 */
package unnamed;

public final class SamplingProfile extends ProfileDescriptor {

	public static final short code = 0x31;
	public static final String label = "";
	public static final short[] sampleFactors = new short[]{51,204,204};

	@Override
	public short getCode() {
		return code;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public short[] getFactors() {
		// The same shared array is returned each call, so writing into it affects every caller.
		return sampleFactors;
	}
}
