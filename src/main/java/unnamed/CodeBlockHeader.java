/*
 * Holds coding parameters as public fields and renders them as multi-line text. toString reads the
 * fields in a fixed order: header length, two flag words, layer count, progression order, level
 * count, block size, transform, component transform and precinct sizes. For each set bit or known
 * code it appends a decoded label. copy makes a field-by-field clone. The constructor gives
 * transform one slot, so toString can read transform[0] without a null check.
 */
package unnamed;

public class CodeBlockHeader implements Cloneable {

	public int headerLength;
	public int flags;
	/**
	 * Set once by the constructor; copy shares the same instance.
	 */
	private final Renderer owner;
	public int layerCount;
	public int progressionOrder;
	public int levelCount;
	public int[] transform;
	public int componentTransform;
	public int xLog;
	public int yLog;
	/**
	 * Each entry packs two size exponents, one in its low nibble and one in its high nibble; when
	 * null, toString skips the precinct line.
	 */
	public int precinctSizes[];

	public int flags2;

	public CodeBlockHeader(Renderer r) {
		this.owner = r;
		this.transform = new int[1];
	}

	@Override
	public String toString() {
		String b = new StringBuffer().append(TextKeys.decode("")).append(this.headerLength).append(LabelKeys.decode("")).toString();
		b = new StringBuffer().append(b).append(TextKeys.decode("")).toString();
		// Masks 0x4 and 0x2, reused for both flag words; bit 0x1 is tested inline.
		final int COLOR_C = 1 << 2;

		final int COLOR_B = 1 << 1;
		// A zero flag word gets its own label instead of an empty list.
		if(flags == 0) {
			b = new StringBuffer().append(b).append(LabelKeys.decode("")).toString();
		} else {
			if((flags & 0x1) !=0) {
				b = new StringBuffer().append(b).append(TextKeys.decode("")).toString();
			}
			if((flags & COLOR_B) !=0) {
				b = new StringBuffer().append(b).append(LabelKeys.decode("")).toString();
			}
			if((flags & COLOR_C) !=0) {
				b = new StringBuffer().append(b).append(TextKeys.decode("")).toString();
			}
			// Bits 0x8 and 0x10 share one label followed by both bits as digits, so flags 0x18
			// appends 1 then 1, and 0x08 appends 1 then 0.
			boolean SEC_HALF_D = (flags & 0x8) !=0;
			final boolean TRIPLE_E = (flags & 0x10) !=0;
			if(SEC_HALF_D||TRIPLE_E) {
				b = new StringBuffer().append(b).append(LabelKeys.decode("")).toString();
				b = new StringBuffer().append(b).append(TextKeys.decode("")).append(SEC_HALF_D ? 1 : 0).append("").append(TRIPLE_E ? 1 : 0).toString();
			}
		}
		b = new StringBuffer().append(b).append("\n").toString();
		b = new StringBuffer().append(b).append(LabelKeys.decode("")).toString();

		if(flags2 == 0) {
			b = new StringBuffer().append(b).append(TextKeys.decode("")).toString();
		} else {
			if((flags2 & 0x1) != 0) {
				b = new StringBuffer().append(b).append(LabelKeys.decode("")).toString();
			}
			if((flags2 & COLOR_B) != 0) {
				b = new StringBuffer().append(b).append(TextKeys.decode("")).toString();
			}
			if((flags2 & COLOR_C) != 0) {
				b = new StringBuffer().append(b).append(LabelKeys.decode("")).toString();
			}
			if((flags2 & 8) != 0) {
				b = new StringBuffer().append(b).append(TextKeys.decode("")).toString();
			}
			if((flags2 & 0x10) !=0) {
				b = new StringBuffer().append(b).append(LabelKeys.decode("")).toString();
			}
			if((flags2 & 0x20) !=0) {
				b = new StringBuffer().append(b).append(TextKeys.decode("")).toString();
			}
		}
		b = new StringBuffer().append(b).append("\n").toString();
		b = new StringBuffer().append(b).append(LabelKeys.decode("")).append(layerCount).append("\n").toString();

		// Codes outside 0 to 4 append nothing, leaving no progression label on that line.
		switch(progressionOrder) {
			case 0:
				b = new StringBuffer().append(b).append(TextKeys.decode("")).toString();
				break;
			case 1:
				b = new StringBuffer().append(b).append(LabelKeys.decode("")).toString();
				break;
			case 2:
				b = new StringBuffer().append(b).append(TextKeys.decode("")).toString();
				break;
			case 3:
				b = new StringBuffer().append(b).append(LabelKeys.decode("")).toString();
				break;

			case 4:
				b = new StringBuffer().append(b).append(TextKeys.decode("")).toString();
				break;

		}
		b = new StringBuffer().append(b).append(LabelKeys.decode("")).append(levelCount).append("\n").toString();

		// Stored values are exponents minus two: xLog 4 and yLog 3 print 64 and 32.
		b = new StringBuffer().append(b).append(TextKeys.decode("")).append(1<<(xLog+2)).append(LabelKeys.decode("")).append(1<<(yLog+2)).append("\n").toString();

		switch(transform[0]) {
			case 0:
				b = new StringBuffer().append(b).append(TextKeys.decode("")).toString();
				break;
			case 1:
				b = new StringBuffer().append(b).append(LabelKeys.decode("")).toString();
				break;
		}

		// Prints true only when componentTransform is exactly 1.
		b = new StringBuffer().append(b).append(TextKeys.decode("")).append(componentTransform==1).append("\n").toString();


		if(precinctSizes != null) {
			b = new StringBuffer().append(b).append(LabelKeys.decode("")).toString();
			// each entry packs two exponents: low nibble and high nibble
			for(int g = 0; g < precinctSizes.length; g++) {
				// For entry 0x54 the low nibble 4 gives 16 and the high nibble 5 gives 32.
				b = new StringBuffer().append(b).append(1<<(precinctSizes[g]&0xf)).append(TextKeys.decode("")).append(1<<((precinctSizes[g]&0xf0)>>4)).append(LabelKeys.decode("")).toString();
			}
		}

		b = new StringBuffer().append(b).append("\n").toString();
		return b;
	}

	/**
	 * Object.clone is shallow, so the copy shares the transform and precinctSizes arrays; writing
	 * into one copy's array changes the other's.
	 */
	public CodeBlockHeader copy() {
		CodeBlockHeader k = null;
		try {
			k = (CodeBlockHeader)this.clone();
		} catch(CloneNotSupportedException e) {
			// Cannot occur because the class implements Cloneable; wrapping it in an Error spares
			// callers a checked handler.
			throw new Error(TextKeys.decode(""));
		}
		return k;
	}
	

}
