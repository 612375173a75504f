/*
 * Wraps either a TileSource or a TileBounds, and forwards transform to whichever one was given.
 * From TileBounds the size is inclusive, so minX 2 and maxX 5 give width 4. A TileSource gives a 1
 * by 1 region at its origin.
 */
package unnamed;

public final class RegionMapper {
    private final TileBounds delegate;
    private final TileSource scaler;
    private final int originX, originY, width, height;

    public RegionMapper(final TileSource source) {
        scaler = source;
        delegate = null;
        originX = source.getOriginX();
        originY = source.getOriginY();
        width  = 1;
        height = 1;
    }

    public RegionMapper(final TileBounds _delegate) {
        scaler = null;
        delegate = _delegate;
        originX = _delegate.getMinX();
        originY = _delegate.getMinY();
        width  = _delegate.getMaxX() - _delegate.getMinX() + 1;
        height = _delegate.getMaxY() - _delegate.getMinY() + 1;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public TileBounds transform(final int x, final int y,
                                final int w, final int h)
    {
        // Each constructor sets exactly one of scaler and delegate, so this check picks the
        // wrapped object.
        if (scaler == null) {
            return delegate.transform(x, y, w, h);
        }
        return scaler.transform(x, y, w, h);
    }
}
