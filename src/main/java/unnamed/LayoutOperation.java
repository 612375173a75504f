package unnamed;

/**
 * An operation that asks for an image of a given size; its parameters give the size.
 */
public interface LayoutOperation {

    /**
     * The parameters are themselves a LayoutOperation, so the size is read through their getSpec.
     */
    LayoutOperation getParameters();

    LayoutSpec getSpec();
}
