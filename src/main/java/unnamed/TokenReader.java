package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads whitespace-delimited tokens, skipping comments.
 *
 */
public class TokenReader
{
    public int position = 0;
    
     /** Underlying stream. */
    private final InputStream input;

    /**
     * Creates a <code>TokenReader</code> to read from
     * the specified stream.
     */
    public TokenReader(final InputStream input) {
        super();
        this.input = input;
    }

    /**
     * Returns the next token in the stream.
     * Tokens are delimited by any whitespace.
     * # line is considered a comment.
     */
    public String readToken() throws IOException {
        char current = this.nextChar();
        while (Character.isWhitespace(current)) {
            current = this.nextChar();
        }
        final StringBuffer token = new StringBuffer();
        while (!Character.isWhitespace(current)) {
            token.append(current);
            current = this.nextChar();
        }
        return token.toString();
    }

    private char readRawChar() throws IOException {
        final int value = this.input.read();
        if (value < 0) {
            throw new IOException(Region.decodeString(""));
        }
        return (char)value;
    }

    /** Returns the next char in the stream. */
    public char nextChar() throws IOException {
        char current = this.readRawChar();
        if (current == '#') {
            while (current != '\n' && current != '\r') {
                current = this.readRawChar();
            }
        }
        return current;
    }
}
