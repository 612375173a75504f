/*
 * Extended listener that is also notified of an integer index.
 */
package unnamed;

public interface IndexedListener extends ExtendedListener
{
    void onIndex( int i );
}
