package unnamed;

/**
 * Settings of a vector transform, as {@link IdentityTransform2} takes them (it needs none).
 */
public class TransformSettings {
}
