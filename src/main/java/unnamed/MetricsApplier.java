/*
 * Copies minimum, maximum and scale from the metrics holder's source configuration into the
 * context as doubles; the context's metrics must be a MetricsHolder or the cast fails.
 */
package unnamed;

public class MetricsApplier extends ImageProcessor
{
  private static final ImageLog log = getLogger(MetricsApplier.class);

  public void applyMetrics(MetadataContext context)
  {
    log.info(Texts.lookup(""));
    MetricsHolder holder = (MetricsHolder)context.getMetrics();
    MetricsConfig config = holder.getSource().getConfig();
    context.setMinimum(config.getMinimum().doubleValue());
    context.setMaximum(config.getMaximum().doubleValue());
    context.setScale(config.getScale().doubleValue());
  }

  public MetricsApplier() {
    super(Defaults.DEFAULTS);
  }
}
