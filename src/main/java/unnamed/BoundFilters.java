package unnamed;

public class BoundFilters {
    public final TriStimulus source;
    public final Filter[] filters;

    public BoundFilters(TriStimulus source, Filter[] filters) {
        this.source = source;
        this.filters = filters;
    }
}
