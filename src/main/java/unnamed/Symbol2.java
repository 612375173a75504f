/*
 * Fixed set of symbol constants, each with identical text and label; values() lists all fourteen
 * in declaration order. Equality and hashing use only text, so constants built from equal strings
 * compare equal. NONE alone is built with standard set to false, and every other constant uses the
 * one-argument constructor, which sets it to true.
 */
package unnamed;

import com.drew.lang.BufferBoundsException;

public class Symbol2 {

    public static final Symbol2 NONE = new Symbol2(BufferBoundsException.F(""), false);
    public static final Symbol2 CHECK = new Symbol2(TextCodec.decode(""));
    public static final Symbol2 BULLET = new Symbol2(TextCodec.decode(""));
    public static final Symbol2 CROSS = new Symbol2(BufferBoundsException.F(""));
    public static final Symbol2 DOT = new Symbol2(BufferBoundsException.F(""));
    public static final Symbol2 BLANK = new Symbol2("");
    public static final Symbol2 DASH = new Symbol2(TextCodec.decode(""));
    public static final Symbol2 STAR = new Symbol2(BufferBoundsException.F(""));
    public static final Symbol2 PLUS = new Symbol2(TextCodec.decode(""));
    public static final Symbol2 MINUS = new Symbol2(BufferBoundsException.F(""));
    public static final Symbol2 ARROW = new Symbol2(TextCodec.decode(""));
    public static final Symbol2 CIRCLE = new Symbol2(BufferBoundsException.F(""));
    public static final Symbol2 SQUARE = new Symbol2(TextCodec.decode(""));
    public static final Symbol2 DIAMOND = new Symbol2(BufferBoundsException.F(""));
    public final String text;
    public final String label;
    public final boolean standard;

    private Symbol2(final String label) {
        this.text = label;
        this.label = label;
        this.standard = true;
    }

    /**
     * The second argument is stored directly as standard.
     */
    private Symbol2(final String label, final boolean special) {
        this.text = label;
        this.label = label;
        this.standard = special;
    }

    /**
     * Builds a new array on each call, so changing the result does not affect later calls.
     */
    public static final Symbol2[] values() {
        return new Symbol2[]{NONE, CHECK, BULLET, CROSS, DOT, BLANK, DASH, STAR, PLUS, MINUS, ARROW, CIRCLE, SQUARE, DIAMOND};
    }

    /**
     * Compares text only; label and standard play no part in equality.
     */
    public boolean equals(final Object entry) {
        if (!(entry instanceof Symbol2)) {
            return false;
        }
        final Symbol2 symbol = (Symbol2) entry;
        return symbol.text.equals(this.text);
    }

    /**
     * Gives text, then a separator from TextCodec, then label.
     */
    public String toString() {
        return "" + this.text + TextCodec.decode("") + this.label + "";
    }

    /**
     * Hashes text alone, matching equals.
     */
    public int hashCode() {
        return this.text.hashCode();
    }
}
