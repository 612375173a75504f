package unnamed;

/**
 * Metadata that holds the range and scale of the samples ({@link MetricsApplier} reads them from its
 * source's configuration).
 */
public interface MetricsHolder {

    /**
     * MetricsApplier reads the range from this source's configuration, not from the holder itself.
     */
    MetricsHolder getSource();

    MetricsConfig getConfig();
}
