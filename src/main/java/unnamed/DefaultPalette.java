/*
 * Palette that ignores both color indices and always returns the shared default color constant.
 */
package unnamed;

public final class DefaultPalette extends PaletteBase {

    public ColorValue getDefaultColor(int localColor, int globalColor) {
        return ColorConstants.DEFAULT;
    }
}
