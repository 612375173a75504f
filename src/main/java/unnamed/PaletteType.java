package unnamed;

/**
 * A kind of palette: its name, its depth and its colours.
 */
public abstract class PaletteType {

    /**
     * The colour entries as shorts; getDepth gives their depth.
     */
    public abstract short[] getPalette();

    public abstract short getDepth();

    public abstract String getName();
}
