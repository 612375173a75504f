/*
 * Compression kinds as labelled integers; valueOf returns the shared NONE or DEFAULT for 0 and 1,
 * and builds a new unshared instance for any other value.
 */
package unnamed;

public class CompressionType2 extends LabeledValue2
{
    public static final CompressionType2 DEFAULT;
    
    public static final CompressionType2 NONE = new CompressionType2(0, solvazo.photo.PhotoProcessLauncher.decryptLiteral(""));

    static {
        DEFAULT = new CompressionType2(1, IntervalDistribution.xorStringChars(""));
    }

    private CompressionType2(final int value, final String label) {
        super(value, label);
    }

    public static CompressionType2 valueOf(final int value) {
        if (value == 0) {
            return CompressionType2.NONE;
        }
        if (value == 1) {
            return CompressionType2.DEFAULT;
        }
        // Each call for an unknown value allocates a fresh object, so two lookups of 7 give
        // different references.
        return new CompressionType2(value, solvazo.photo.PhotoProcessLauncher.decryptLiteral(""));
    }
}
