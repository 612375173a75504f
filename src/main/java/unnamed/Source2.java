package unnamed;

/**
 * Input of a processing stage.
 */
public interface Source2 {
}
