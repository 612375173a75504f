package unnamed;

/**
 * Type of the significance tests ({@code TTest}).
 */
public interface SignificanceTest {
}
