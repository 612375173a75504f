package unnamed;

/**
 * The link a {@link ComponentFactory} makes between a component and its {@link ChangeHandler}.
 */
public interface ComponentBinding {
}
