/*
 * AbstractPrinter that sends every emitted character or string to an Appendable, a new
 * StringBuilder by default, and whose toString is the sink's own string. toText and stringOf
 * render a node through write on a fresh instance and return that text. An IOException from the
 * sink is rethrown as a RuntimeException with the original as its cause.
 */
package unnamed;

import java.io.IOException;

public class TextAppender extends AbstractPrinter {
    private final Appendable sink;

    @Override
    public String toString() {
        return this.sink.toString();
    }

    public TextAppender(Appendable sink) {
        this.sink = sink;
    }

    public TextAppender() {
        this(new StringBuilder());
    }

    public static String stringOf(RowLoadRunnable node) {
        return toText(node);
    }

    @Override
    public void emit(char c) {
        try {
            this.sink.append(c);
        } catch (IOException e) {
            throw new RuntimeException(Factory2.decode(""), e);
        }
    }

    public static String toText(RowLoadRunnable node) {
        return (new TextAppender())
                .write(node)
                .toString();
    }

    @Override
    public void emit(String text) {
        try {
            this.sink.append(text);
        } catch (IOException e) {
            throw new RuntimeException(de.schlichtherle.xml.nuL.F(""), e);
        }
    }
}
