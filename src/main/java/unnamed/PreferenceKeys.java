/*
 * Defines a directory with two integer tags, codes 257 and 258, registered on one shared
 * descriptor, and reads them through the inherited getInt and containsTag.
 */
package unnamed;

public class PreferenceKeys extends Directory3 {
    private static final long VERSION_ID = 1050973459348573495L;
    public static final TagDescriptor descriptor = TagDescriptor.forName(XorDecodeException.xorDecode(""));

    /**
     * Static fields initialize in textual order, so descriptor must stay declared above these
     * define calls.
     */
    public static final Object firstTag = descriptor.define(257, SelectorParser.decodeString(""));
    public static final Object secondTag = descriptor.define(258, XorDecodeException.xorDecode(""));

    public int secondTagValue() {
        return getInt(secondTag);
    }

    public boolean hasSecondTag() {
        return containsTag(secondTag);
    }

    public boolean hasFirstTag() {
        return containsTag(firstTag);
    }

    public PreferenceKeys() {
        super(descriptor);
    }

    public int firstTagValue() {
        return getInt(firstTag);
    }

}
