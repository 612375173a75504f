/*
 * Supplies a fixed maximum of 4095 whatever the context, and logs a decoded message at fine level
 * on each call.
 */
package unnamed;

public class MaxValueSource extends HistogramLevels {
    private static final ImageLog logger= getLogger(MaxValueSource.class);

    @Override
    public double computeMaxValue(final MetadataContext context) {
        logger.logFine(BindingException.decrypt((""
        )));
        return 4095;
    }
}
