package unnamed;

/**
 * Raster storing its samples in a primitive {@code int[]} array, one slab of
 * {@code sizeColum} entries per band.
 */
public class IntArrayMatrix extends BaseRaster {

	public int[] data = null;

	@Override
	public String toString() {
		String result = super.toString();
		if (data != null) {
            result += ModeController.unscramble("") + data.length + ImageDescriptor.decode("");
		}
		return result;
	}

	@Override
	public final int getMode() {
		return 3;
	}

	public IntArrayMatrix() {
		super();
	}

	public final void setData(int[] data) {
		this.data = data;
	}

	public final int[] getData() {
		return this.data;
	}

	/**
	 * Creates a matrix with the same dimensions as another one and copies
	 * its data band by band.
	 * 
	 * @param fromTile
	 *            matrix to copy from
	 */
	public IntArrayMatrix(final IntArrayMatrix fromTile) {

		/*
		 * Copy meta data.
		 */
		this.sizeX = fromTile.sizeX;
		this.sizeY = fromTile.sizeY;
		this.tileCount = fromTile.tileCount;
		this.levels = fromTile.levels;
		this.precision = 0;
		this.offset = tileCount;

		/*
		 * Allocate correct memory size.
		 */
		this.data = new int[this.tileCount * this.levels];

		/*
		 * Copy over channel data.
		 */
		for (int b = 0; b < this.levels; b++) {
			System.arraycopy(fromTile.data, b * fromTile.offset, this.data,
					b * this.offset, this.tileCount);
		}

	}

	@Override
	public final Object getPayload() {
		return this.data;
	}

	@Override
	public final void setPayload(Object payload) {
		int[] newData = (int[]) payload;
		this.data = newData;
	}

	/**
	 * Creates a new matrix with a zeroed data array of
	 * {@code colum * band} entries.
	 */
	public IntArrayMatrix(int maxX, int maxY, int colum, int band) {
		this.sizeX = maxX;
		this.sizeY = maxY;
		this.tileCount = colum;
		this.levels = band;
		this.precision = 0;
		this.offset = this.tileCount;
		this.data = new int[this.tileCount * this.levels];
	}

}
