package unnamed;

public class NoOpStep extends ImageProcessor {
    public void process(MetadataContext context)  {
    }

    public NoOpStep() {
        super(Defaults.DEFAULT);
    }
}
