package unnamed;

/**
 * A value that has a fixed place in a byte array and is read from and written to it there.
 */
public interface Storable {
}
