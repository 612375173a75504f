/*
 * Builds a Profile holding a number, a boolean, text with XML special characters, a two-item array
 * and an array item with a nested field. It writes the Profile to bytes, parses them back and
 * compares the values as strings. It then deletes one property and round-trips the result through
 * toXml to check the property is gone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * XMP sidecars (formats: XMP): values written by XmpCodec are read back by XmpCodec.
 */
public class XmpCodecTest {

    private static final String NS = "http://example.com/solvazo/test/";

    @Test
    public void valuesSurviveWritingAndReading() throws Exception {
        // Called with NS and tst, the prefix that the field path below uses, before any property
        // is set.
        XmpCodec.getDefaultFactory().getValue(NS, "tst");
        Profile written = XmpCodec.create();
        written.setProperty(NS, "Exposure", 1.25);
        written.setProperty(NS, "Flagged", true);
        // The < and & characters must be escaped in the XML and come back unchanged.
        written.setProperty(NS, "Note", "a < b & c");
        written.appendArrayItem(NS, "Curve", new OptionFlags().setFlag1024(true), "0, 0", null);
        // Appended after "0, 0", so this is the second item of Curve.
        written.appendArrayItem(NS, "Curve", null, "255, 255", null);
        written.appendArrayItem(NS, "Gradients", new OptionFlags().setFlag1024(true), "", new OptionFlags().setFlag256(true));
        written.setProperty(NS, "Gradients[1]/tst:Amount", 0.5);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmpCodec.write(written, out);
        Profile read = XmpCodec.parse(new ByteArrayInputStream(out.toByteArray()));

        assertEquals("1.25", read.getPropertyString(NS, "Exposure"));
        // The boolean written as true reads back as the string "True".
        assertEquals("True", read.getPropertyString(NS, "Flagged"));
        assertEquals("a < b & c", read.getPropertyString(NS, "Note"));
        assertEquals(2, read.countArrayItems(NS, "Curve"));
        // Index 2 returns the second item appended, so array indices start at 1.
        assertEquals("255, 255", read.getArrayItem(NS, "Curve", 2).getValue());
        assertEquals("0.5", read.getPropertyString(NS, "Gradients[1]/tst:Amount"));
        assertFalse(read.hasProperty(NS, "Missing"));

        read.deleteProperty(NS, "Exposure");
        // toXml with null options gives text that parse reads back; the deleted property then
        // yields null.
        assertNull(XmpCodec.parse(XmpCodec.toXml(read, null)).getPropertyString(NS, "Exposure"));
    }
}
