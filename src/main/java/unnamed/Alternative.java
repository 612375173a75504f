package unnamed;

/**
 * Which side of the mean a {@link Variance} takes its values from: by default those below the mean, the other
 * choice those above it.
 */
public enum Alternative {
    DEFAULT(false),
    /**
     * This choice selects the values above the mean; DEFAULT selects those below.
     */
    TWO_SIDED(true);

    private final boolean aboveMean;

    Alternative(boolean aboveMean) {
        this.aboveMean = aboveMean;
    }

    public boolean selectsAboveMean() {
        return aboveMean;
    }
}
