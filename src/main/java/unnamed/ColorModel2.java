package unnamed;

/**
 * The palette that {@link ImageRowDecoder} is given, as {@link ColorModel}.
 */
public interface ColorModel2 extends ColorModel {
}
