package unnamed;

/**
 * A first-order differential system.
 */
public interface Equation {

    /** The dimension of the state vector. */
    int getDimension();
}
