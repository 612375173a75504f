package unnamed;

public final class TextBufferFactory extends AbstractTextBuffer {

    @Override
    public ColorValue createBuffer(String text) {
        final ColorValue result = new FixedTextBuffer(text.length());
        return result;
    }

}
