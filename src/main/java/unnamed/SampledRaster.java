/*
 * Raster view that forwards range, length and count queries to a RasterSource and picks an index
 * array after each applyRange or applyMode call. Depending on a lookup of the key computed from
 * the source state, it uses the base indices or IndexMapper's remap in mode 1 or 2. getValue reads
 * that array, so one of the apply methods must run first.
 */
package unnamed;

public abstract class SampledRaster extends AbstractRaster implements RasterView {

	public int[] baseIndices;
	public int[] activeIndices = null;
	public RasterSource source;
	private BitTester bitTester;
	private KeyLookup lookup;
	public static final char CODE = 'Q';

	public SampledRaster(RasterSource src, int[] indices,RasterModel model) {
		super(src);

		// One index is required per source band.
		if (indices.length != src.getBandCount()) {
			throw new IllegalArgumentException();
		}

		this.source = src;
		this.baseIndices = indices;
		lookup = model.lookup;
		bitTester = model.bitTester;

	}

	public RasterRange getRange(int pRow, int pCol) {
		return source.getRange(pRow, pCol);
	}

	public int getValue(int x) {
		return activeIndices[x];
	}

	private static final String[][] labels;

	static {
		labels = null;
	}

	public static String[][] getLabels() {
		return labels;
	}

	public void applyRange(int subs, int subb) {
		source.applyRange(subs, subb);
		key = computeKey();
		byte flag;

		// A nonzero lookup makes the mode depend on the key's bits over the first min(bands, 3)
		// bands: three set gives mode 1, none gives mode 2, a mix throws; with two bands both set
		// alpha is 2 and this throws.
		if (((Integer) lookup.get(key)).intValue() != 0) {
			int subbd = source.getBandCount() > 3 ? 3 : source.getBandCount();
			int alpha = 0;

			for (int z = 0; z < subbd; z++) {
				alpha += bitTester.isSet(key, z) ? 1 : 0;
			}

			// Either all of the first three bands are set or none of them.
			if (alpha == 3) {
				flag = 1;
			} else if (alpha != 0) {
				throw new IllegalArgumentException(ErrorText.decode((Object) "") + key);
			} else {
				flag = 2;
			}
		} else {
			flag = 0;
		}

		switch (flag) {
		case 0:
			activeIndices = baseIndices;
			break;
		case 1:
			activeIndices = IndexMapper.remap(baseIndices, 1, null);
			break;
		case 2:
			activeIndices = IndexMapper.remap(baseIndices, 2, null);
			break;
		default:
			throw new IllegalArgumentException(MessageText.decode("") + key);
		}
	}

	public void applyMode() {
		source.applyMode();
		key = computeKey();
		// Here the looked-up value is used as the mode directly; anything other than 0, 1 or 2
		// throws.
		switch ((Integer) lookup.get(key)) {
		case 0:
			activeIndices = baseIndices ;
			break;
		case 1:
			activeIndices = IndexMapper.remap(baseIndices, 1, null);
			break;
		case 2:
			activeIndices = IndexMapper.remap(baseIndices, 2, null);
			break;
		default:
			throw new IllegalArgumentException(ErrorText.decode((Object) "") + key);
		}
	}

	public int getLength()
	{
		return source.getLength();
	}

	public int getCount() {
		return source.getCount();
	}
}
