package unnamed;

/**
 * What a {@link Fitter} gives back: the function fitted to the data. No first-commit file calls a member
 * through this type.
 */
public interface FittedModel {
}
