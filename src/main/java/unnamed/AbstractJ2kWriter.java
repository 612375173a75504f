/*
 * Wraps a TileSource so that each tile fetched through createTile is first produced by the source
 * and then passed to the subclass's writeTile with its y coordinate. Tile count and tile index
 * queries go straight to the same source, which the constructor also hands to the superclass.
 * Subclasses supply sample encoding and the region methods. createWriter returns a
 * DefaultJ2kWriter built from the source and a JPEG 2000 write parameter object.
 */
package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;

import jj2000.j2k.util.NativeServices;

public abstract class AbstractJ2kWriter extends TileSourceAdapter implements TileProvider {
    /**
     * Three rows of four entries each; the first row ends with null and the other two end with an
     * empty string. getNameTable returns this same array, so a change made by one caller is seen
     * by every later caller.
     */
    private static final String[][] nameTable = {
        {
            J2kStrings.decode(""),
            NativeServices.F(""),
            J2kStrings.decode(""), null
        },
        {
            NativeServices.F(""),
            J2kStrings.decode(""),
            NativeServices.F(""), ""
        },
        {
            J2kStrings.decode(""),
            NativeServices.F(""),
            J2kStrings.decode(""), ""
        }
    };
    
    public static final char DEFAULT_SCALE = 'Q';
    
    public TileSource source;

    
    public abstract int encodeSample(int sample);

    
    public int getTileCount() {
        return this.source.getTileCount();
    }

    
    public int getTileIndex() {
        return this.source.getTileIndex();
    }

    
    public abstract void writeTile(final DataBlock p0, final int p1);

    
    public abstract boolean hasRegion(final int p0, final int p1);

    
    /**
     * The block is returned only after writeTile has seen it, so callers get it in whatever state
     * writeTile leaves it; x is used only to fetch the tile.
     */
    public DataBlock createTile(final int x, final int y) {
        final DataBlock tile = this.source.createTile(x, y);
        this.writeTile(tile, y);
        return tile;
    }

    
    public abstract int computeRegion(final int p0, final int p1);

    
    public AbstractJ2kWriter(final TileSource source) {
        super(source);
        this.source = source;
    }

    
    public static AbstractJ2kWriter createWriter(final TileSource source, final J2KImageWriteParamJava param) {
        return new DefaultJ2kWriter(source, param);
    }

    
    public static String[][] getNameTable() {
        return AbstractJ2kWriter.nameTable;
    }
}
