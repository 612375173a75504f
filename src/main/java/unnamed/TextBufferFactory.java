/*
 * Builds a NumberValue from the length of the text, not its content; null text throws.
 */
package unnamed;

public final class TextBufferFactory extends AbstractTextBuffer {

    @Override
    public ColorValue createBuffer(String text) {
        final ColorValue result = new NumberValue(text.length());
        return result;
    }

}
