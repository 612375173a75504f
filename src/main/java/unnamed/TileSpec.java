/*
 * Immutable record that passes a header value to HeaderBase and holds a size, an offset and a
 * flag, each fixed at construction.
 */
package unnamed;

public class TileSpec extends HeaderBase
{
    public final int offsetX;

    public final int offsetY;

    public final boolean flagged;

    public final int sizeX;

    public final int sizeY;

    /**
     * Argument order is sizes, then flag, then offsets.
     */
    public TileSpec(int header, int sizeX, int sizeY, boolean flagged, int offsetX, int offsetY)
    {
        super(header);
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.flagged = flagged;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

    }


}
