package unnamed;

/**
 * The version the raw image reader plug-ins give ({@link ImageProcessorSpi}); they carry no version text of
 * their own, so it is blank.
 */
public final class Versions {

    public static final String DEFAULT = "";

    private Versions() {
    }
}
