package unnamed;

/**
 * What turns the samples of a tile or strip into pixels; handed to
 * {@link TileEncoder#encodeTile}.
 */
public interface TileImage {
}
