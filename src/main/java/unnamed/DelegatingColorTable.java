package unnamed;

/**
 * <p>Color table backed by a tile source.</p>
 */
public final class DelegatingColorTable extends ColorTableBase {

    private final TileSource delegate;
    
    /**
     * Creates a color table for the given source.
     * @param source tile source
     */
    public DelegatingColorTable(TileSource source) {
        super(1);
        
        delegate = source;
    }
    
    /**
     * Returns the source's color, whatever the index.
     * @return the {@code TileSource} color
     */
    @Override
    public ColorValue getColor(int ignore) {
        return delegate.currentColor();
    }
    
}
