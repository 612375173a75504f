package unnamed;

/**
 * A real function of two real variables ({@link RateFunction} gives its value as {@code apply}). No
 * first-commit file calls a member through this type.
 */
public interface Rate {
}
