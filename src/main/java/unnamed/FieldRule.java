package unnamed;

/**
 * A step of the processor list {@link DefaultProcessorList2}. The code names it only where the list creates it:
 * no file says what it does, so, like {@link NoOpStep}, it has no work of its own. It runs on the page read in
 * full.
 */
public class FieldRule extends Rule {

    public FieldRule() {
        // Default mode; the rule adds no behaviour of its own to the base rule.
        super(Defaults.DEFAULT);
    }
}
