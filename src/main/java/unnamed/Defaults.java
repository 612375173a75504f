package unnamed;

/**
 * The processing modes of the metadata processors: a processor names the modes it runs in, and the read
 * parameters' {@link Directory2} names the mode of a read. The code uses six names; which of them mean
 * the same mode it does not say, so each is a mode of its own.
 */
public enum Defaults {
    DEFAULT,
    DEFAULTS,
    DEFAULT_OPTIONS,
    STANDARD,
    defaultOptions,
    defaultLevel
}
