package unnamed;

/**
 * Palette type with a fixed name, depth and palette.
 */
public final class PaletteConstants extends PaletteType
{
    public static final String NAME = "";

    /** Palette type code */
    public static final short TYPE_CODE = 37;

    /** Default palette depth */
    public static final short DEFAULT_DEPTH = 16;

    /** Array used to contain the default palette */
    public static final short[] DEFAULT_PALETTE = {128,   0,   0 };

	@Override
	public short[] getPalette() {
		return DEFAULT_PALETTE;
	}

	@Override
	public short getDepth() {
		return DEFAULT_DEPTH;
	}

	@Override
	public String getName() {
		return NAME;
	}
}
