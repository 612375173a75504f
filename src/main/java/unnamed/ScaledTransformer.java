package unnamed;

import com.twelvemonkeys.image.AbstractImageSource;

public class ScaledTransformer extends Rule {
  private static final RuleRegistry LOGGER = getLogger(ScaledTransformer.class);

  /**
   * Sets three values from the raster's matrix (entries 0, 1 and 3), scaled by 1/8192.
   */
  public void transform(Canvas bundle) {

    this.LOGGER.logFiner(AbstractImageSource.F(""));
    ImageRaster rank =
        (ImageRaster) bundle.getSource().getContent();
    int[] nats = rank.getMatrix();

    double most = 1.0/8192;
    bundle.setA(most * nats[0]);
    bundle.setB(most * nats[1]);
    bundle.setD(most * nats[3]);

  }

  /**
   * <p>Constructor for ScaledTransformer.</p>
   */
  public ScaledTransformer() {
    super(DefaultOptions.DEFAULT);
  }
}
