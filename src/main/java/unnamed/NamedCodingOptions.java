/*
 * Adds a label to the jj2000 class con.
 */
package unnamed;

public class NamedCodingOptions extends jj2000.j2k.con
{
    public String getLabel()
    {
        return this.g;
    }

    public NamedCodingOptions( final int byteFlags, final int modeFlags, final byte gzipLevel, final String label)
    {
        super( byteFlags, modeFlags, gzipLevel);
        // Stores the label in the inherited field g, which getLabel returns.
        this.g = label;
    }
}
