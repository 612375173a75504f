/*
 * Exposes a fixed set of numbered tags over the entry lookup inherited from Directory3. Each
 * public constant is a tag descriptor built from a text part, a numeric id and an action-string
 * part, and the numeric id is the one its name carries. Every method passes one of these constants
 * to an inherited lookup: hasTag for presence, or getInt, getBytes, getString, getIntArray,
 * getFloat or getFloatArray for a typed read. The 55 constants each get exactly one presence
 * method and one typed read, 110 methods in all. Three reads also wrap the int in Orientation,
 * Symbol or Unit. The class holds no state of its own beyond these static constants.
 */
package unnamed;

public class ImageTags extends Directory3 {

    /**
     * The constants are declared as Object, so the inherited lookups get them untyped; their
     * declaration order follows no numeric order. Most are blank finals that the static block
     * assigns. Java requires each blank final to be assigned exactly once before that block ends,
     * so a new constant needs both a declaration here and an assignment there.
     */
    public static final Object TAG_22542;
    public static final Object TAG_4145;
    public static final Object TAG_4277;
    public static final Object TAG_6168;
    public static final Object TAG_12291;
    public static final Object TAG_6151;
    public static final Object TAG_8197;
    public static final Object TAG_2060;
    public static final Object TAG_2070;
    public static final Object TAG_2053A;
    public static final Object TAG_8199;
    public static final Object TAG_6150;
    public static final Object TAG_6160;
    public static final Object TAG_10244;
    public static final Object TAG_12298;
    public static final Object TAG_6163;
    public static final Object TAG_6167;
    public static final Object TAG_4147;
    public static final Object TAG_4106;
    public static final Object TAG_4124;
    public static final Object TAG_2058;
    /**
     * Unlike most constants, TAG_0 is set where it is declared rather than in the static block.
     * Static initializers run in textual order, so it already exists by the time the block runs.
     * Its id is 0, the lowest of all the ids.
     */
    public static final Object TAG_0 = TagDescriptor.of(Text.of("")).with(0, ActionStrings.of(""));
    public static final Object TAG_12292;
    public static final Object TAG_2071;
    public static final Object TAG_4138;
    public static final Object TAG_12299;
    public static final Object TAG_4144;
    public static final Object TAG_6148;
    public static final Object TAG_6155;
    public static final Object TAG_2059;
    public static final Object TAG_2069;
    public static final Object TAG_4118;
    public static final Object TAG_4140;
    public static final Object TAG_2064;
    public static final Object TAG_4141;
    public static final Object TAG_6147;
    public static final Object TAG_4276;
    public static final Object TAG_6197;
    public static final Object TAG_6158;
    public static final Object TAG_50;
    public static final Object TAG_2053B;
    public static final Object TAG_8200;
    public static final Object TAG_2061;
    public static final Object TAG_4113;
    public static final Object TAG_4269;
    public static final Object TAG_4270;
    public static final Object TAG_4265;
    public static final Object TAG_10247;
    public static final Object TAG_22547;
    public static final Object TAG_12290;
    public static final Object TAG_4152;
    public static final Object TAG_6164;
    private static final long CLASS_VERSION = 3251780563890118907L;
    /**
     * TAG_1 is also set at its declaration, like TAG_0. Because this line comes after TAG_0 but
     * before the static block, both inline tags are built before the 53 constants that the block
     * assigns.
     */
    public static final Object TAG_1 = TagDescriptor.of(Text.of("")).with(1, ActionStrings.of(""));
    public static final Object TAG_4137;
    public static final Object TAG_4112;

    static {
        // Assigns every remaining blank-final tag, each by the same TagDescriptor.of(...).with(id,
        // ...) chain. The ids group by their leading digits into bands: 50, 2053–2071, 4106–4277,
        // 6147–6197, 8197–8200, 10244–10247, 12290–12299 and 22542–22547. The typed reads below
        // roughly follow these bands: strings in the 2053–2071 band, int arrays mostly in the 4000
        // and 6000 bands, and single ints in the 8000, 10000 and 12000 bands.
        TAG_50 = TagDescriptor.of(Text.of("")).with(50, ActionStrings.of(""));
        TAG_2053A = TagDescriptor.of(Text.of("")).with(2053, ActionStrings.of(""));
        TAG_2053B = TagDescriptor.of(Text.of("")).with(2053, ActionStrings.of(""));
        TAG_2058 = TagDescriptor.of(Text.of("")).with(2058, ActionStrings.of(""));
        TAG_2059 = TagDescriptor.of(Text.of("")).with(2059, ActionStrings.of(""));
        TAG_2060 = TagDescriptor.of(Text.of("")).with(2060, ActionStrings.of(""));
        TAG_2061 = TagDescriptor.of(Text.of("")).with(2061, ActionStrings.of(""));
        TAG_2064 = TagDescriptor.of(Text.of("")).with(2064, ActionStrings.of(""));
        TAG_2069 = TagDescriptor.of(Text.of("")).with(2069, ActionStrings.of(""));
        TAG_2070 = TagDescriptor.of(Text.of("")).with(2070, ActionStrings.of(""));
        TAG_2071 = TagDescriptor.of(Text.of("")).with(2071, ActionStrings.of(""));
        TAG_4106 = TagDescriptor.of(Text.of("")).with(4106, ActionStrings.of(""));
        TAG_4112 = TagDescriptor.of(Text.of("")).with(4112, ActionStrings.of(""));
        TAG_4113 = TagDescriptor.of(Text.of("")).with(4113, ActionStrings.of(""));
        TAG_4118 = TagDescriptor.of(Text.of("")).with(4118, ActionStrings.of(""));
        TAG_4124 = TagDescriptor.of(Text.of("")).with(4124, ActionStrings.of(""));
        TAG_4137 = TagDescriptor.of(Text.of("")).with(4137, ActionStrings.of(""));
        TAG_4138 = TagDescriptor.of(Text.of("")).with(4138, ActionStrings.of(""));
        TAG_4140 = TagDescriptor.of(Text.of("")).with(4140, ActionStrings.of(""));
        TAG_4141 = TagDescriptor.of(Text.of("")).with(4141, ActionStrings.of(""));
        TAG_4144 = TagDescriptor.of(Text.of("")).with(4144, ActionStrings.of(""));
        TAG_4145 = TagDescriptor.of(Text.of("")).with(4145, ActionStrings.of(""));
        TAG_4147 = TagDescriptor.of(Text.of("")).with(4147, ActionStrings.of(""));
        TAG_4152 = TagDescriptor.of(Text.of("")).with(4152, ActionStrings.of(""));
        TAG_4265 = TagDescriptor.of(Text.of("")).with(4265, ActionStrings.of(""));
        TAG_4269 = TagDescriptor.of(Text.of("")).with(4269, ActionStrings.of(""));
        TAG_4270 = TagDescriptor.of(Text.of("")).with(4270, ActionStrings.of(""));
        TAG_4276 = TagDescriptor.of(Text.of("")).with(4276, ActionStrings.of(""));
        TAG_4277 = TagDescriptor.of(Text.of("")).with(4277, ActionStrings.of(""));
        TAG_6147 = TagDescriptor.of(Text.of("")).with(6147, ActionStrings.of(""));
        TAG_6148 = TagDescriptor.of(Text.of("")).with(6148, ActionStrings.of(""));
        TAG_6150 = TagDescriptor.of(Text.of("")).with(6150, ActionStrings.of(""));
        TAG_6151 = TagDescriptor.of(Text.of("")).with(6151, ActionStrings.of(""));
        TAG_6155 = TagDescriptor.of(Text.of("")).with(6155, ActionStrings.of(""));
        TAG_6158 = TagDescriptor.of(Text.of("")).with(6158, ActionStrings.of(""));
        TAG_6160 = TagDescriptor.of(Text.of("")).with(6160, ActionStrings.of(""));
        TAG_6163 = TagDescriptor.of(Text.of("")).with(6163, ActionStrings.of(""));
        TAG_6164 = TagDescriptor.of(Text.of("")).with(6164, ActionStrings.of(""));
        TAG_6167 = TagDescriptor.of(Text.of("")).with(6167, ActionStrings.of(""));
        TAG_6168 = TagDescriptor.of(Text.of("")).with(6168, ActionStrings.of(""));
        TAG_6197 = TagDescriptor.of(Text.of("")).with(6197, ActionStrings.of(""));
        TAG_8197 = TagDescriptor.of(Text.of("")).with(8197, ActionStrings.of(""));
        TAG_8199 = TagDescriptor.of(Text.of("")).with(8199, ActionStrings.of(""));
        TAG_8200 = TagDescriptor.of(Text.of("")).with(8200, ActionStrings.of(""));
        TAG_10244 = TagDescriptor.of(Text.of("")).with(10244, ActionStrings.of(""));
        TAG_10247 = TagDescriptor.of(Text.of("")).with(10247, ActionStrings.of(""));
        TAG_12290 = TagDescriptor.of(Text.of("")).with(12290, ActionStrings.of(""));
        TAG_12291 = TagDescriptor.of(Text.of("")).with(12291, ActionStrings.of(""));
        TAG_12292 = TagDescriptor.of(Text.of("")).with(12292, ActionStrings.of(""));
        TAG_12298 = TagDescriptor.of(Text.of("")).with(12298, ActionStrings.of(""));
        TAG_12299 = TagDescriptor.of(Text.of("")).with(12299, ActionStrings.of(""));
        TAG_22542 = TagDescriptor.of(Text.of("")).with(22542, ActionStrings.of(""));
        TAG_22547 = TagDescriptor.of(Text.of("")).with(22547, ActionStrings.of(""));
    }

    /**
     * The superclass gets its own descriptor, built from an action-string part alone without a
     * text part or numeric id. The constructor does nothing else, so all of a tag's data comes
     * from the inherited storage.
     */
    public ImageTags() {
        super(TagDescriptor.of(ActionStrings.of("")));
    }

    /**
     * Presence and value methods are interleaved, with no ordering by tag number or by type. To
     * find the pair for one tag, search for its number: for example, isTag6147 here pairs with
     * getIntArray6147 further down.
     */
    public boolean isTag6147() {
        return hasTag(TAG_6147);
    }

    public int getInt12298() {
        return getInt(TAG_12298);
    }

    public int getInt4106() {
        return getInt(TAG_4106);
    }

    /**
     * TAG_0 and TAG_1 are the two tags read as raw byte arrays, alongside TAG_50, rather than as
     * ints or strings. These are the three byte-array reads in the class.
     */
    public byte[] getBytes0() {
        return getBytes(TAG_0);
    }

    public boolean isTag22542() {
        return hasTag(TAG_22542);
    }

    public int getInt12299() {
        return getInt(TAG_12299);
    }

    public boolean isTag4141() {
        return hasTag(TAG_4141);
    }

    public boolean isTag4276() {
        return hasTag(TAG_4276);
    }

    public int getInt10244() {
        return getInt(TAG_10244);
    }

    public boolean isTag4152() {
        return hasTag(TAG_4152);
    }

    public boolean isTag2069() {
        return hasTag(TAG_2069);
    }

    public boolean isTag10247() {
        return hasTag(TAG_10247);
    }

    /**
     * The string reads cover the ids 2053 to 2071 (2053, 2058, 2059, 2060, 2061, 2064, 2069, 2070
     * and 2071). Nothing here trims or checks what getString returns.
     */
    public String getString2061() {
        return getString(TAG_2061);
    }

    public boolean isTag12299() {
        return hasTag(TAG_12299);
    }

    /**
     * Int-array reads hand back what getIntArray returns for the tag without copying it here, and
     * nothing here checks the length or the values. Seventeen tags are read this way, more than
     * any other type.
     */
    public int[] getIntArray4265() {
        return getIntArray(TAG_4265);
    }

    public int[] getIntArray4152() {
        return getIntArray(TAG_4152);
    }

    public boolean isTag4138() {
        return hasTag(TAG_4138);
    }

    public int getInt12292() {
        return getInt(TAG_12292);
    }

    public boolean isTag8200() {
        return hasTag(TAG_8200);
    }

    public String getString2059() {
        return getString(TAG_2059);
    }

    public int[] getIntArray6160() {
        return getIntArray(TAG_6160);
    }

    public boolean isTag6148() {
        return hasTag(TAG_6148);
    }

    public int getInt6148() {
        return getInt(TAG_6148);
    }

    public byte[] getBytes50() {
        return getBytes(TAG_50);
    }

    public int getInt4124() {
        return getInt(TAG_4124);
    }

    public boolean isTag6197() {
        return hasTag(TAG_6197);
    }

    public boolean isTag4106() {
        return hasTag(TAG_4106);
    }

    public boolean isTag50() {
        return hasTag(TAG_50);
    }

    public boolean isTag6150() {
        return hasTag(TAG_6150);
    }

    public int[] getIntArray4141() {
        return getIntArray(TAG_4141);
    }

    /**
     * Reads the entry under TAG_4112 as an int and converts it through Orientation.of, so the
     * caller gets an Orientation rather than the raw number. isTag4112 is the matching presence
     * check.
     */
    public Orientation getOrientation4112() {
        return Orientation.of(getInt(TAG_4112));
    }

    public boolean isTag4270() {
        return hasTag(TAG_4270);
    }

    public int getInt22547() {
        return getInt(TAG_22547);
    }

    public boolean isTag4112() {
        return hasTag(TAG_4112);
    }

    /**
     * Reads TAG_6168 as a float array, the only float-array read in the class. The single-float
     * reads for 6151 and 6164 use getFloat instead.
     */
    public float[] getFloatArray6168() {
        return getFloatArray(TAG_6168);
    }

    public int[] getIntArray22542() {
        return getIntArray(TAG_22542);
    }

    public boolean isTag6158() {
        return hasTag(TAG_6158);
    }

    public boolean isTag1() {
        return hasTag(TAG_1);
    }

    public int[] getIntArray4277() {
        return getIntArray(TAG_4277);
    }

    /**
     * Reads a single float under TAG_6164, one of two tags, with TAG_6151, that are read as one
     * float.
     */
    public float getFloat6164() {
        return getFloat(TAG_6164);
    }

    public String getString2058() {
        return getString(TAG_2058);
    }

    public boolean isTag4124() {
        return hasTag(TAG_4124);
    }

    /**
     * Reads the int under TAG_4113 and converts it through Symbol.of, which makes this one of
     * three tags with a typed wrapper. The others are 4112 with Orientation and 4276 with Unit.
     */
    public Symbol getSymbol4113() {
        return Symbol.of(getInt(TAG_4113));
    }

    public boolean isTag2053B() {
        return hasTag(TAG_2053B);
    }

    public String getString2071() {
        return getString(TAG_2071);
    }

    public int[] getIntArray6158() {
        return getIntArray(TAG_6158);
    }

    public boolean isTag6164() {
        return hasTag(TAG_6164);
    }

    public boolean isTag4269() {
        return hasTag(TAG_4269);
    }

    /**
     * Reads the int under TAG_4276 and converts it through Unit.of. The neighbouring ids 4277,
     * 4265, 4269 and 4270 are instead read as plain int arrays or ints.
     */
    public Unit getUnit4276() {
        return Unit.of(getInt(TAG_4276));
    }

    public String getString2053A() {
        return getString(TAG_2053A);
    }

    public boolean isTag4145() {
        return hasTag(TAG_4145);
    }

    public int getInt8200() {
        return getInt(TAG_8200);
    }

    public boolean isTag8199() {
        return hasTag(TAG_8199);
    }

    public boolean isTag2070() {
        return hasTag(TAG_2070);
    }

    public int getInt4118() {
        return getInt(TAG_4118);
    }

    public int[] getIntArray6147() {
        return getIntArray(TAG_6147);
    }

    public int[] getIntArray4144() {
        return getIntArray(TAG_4144);
    }

    public boolean isTag6167() {
        return hasTag(TAG_6167);
    }

    public int getInt12290() {
        return getInt(TAG_12290);
    }

    public boolean isTag2059() {
        return hasTag(TAG_2059);
    }

    public int[] getIntArray6197() {
        return getIntArray(TAG_6197);
    }

    public int getInt8199() {
        return getInt(TAG_8199);
    }

    public byte[] getBytes1() {
        return getBytes(TAG_1);
    }

    public int[] getIntArray4138() {
        return getIntArray(TAG_4138);
    }

    public int[] getIntArray4145() {
        return getIntArray(TAG_4145);
    }

    public float getFloat6151() {
        return getFloat(TAG_6151);
    }

    public boolean isTag12298() {
        return hasTag(TAG_12298);
    }

    public boolean isTag4140() {
        return hasTag(TAG_4140);
    }

    public boolean isTag4147() {
        return hasTag(TAG_4147);
    }

    public int[] getIntArray6163() {
        return getIntArray(TAG_6163);
    }

    public boolean isTag6155() {
        return hasTag(TAG_6155);
    }

    public String getString2070() {
        return getString(TAG_2070);
    }

    public boolean isTag2053A() {
        return hasTag(TAG_2053A);
    }

    public boolean isTag2061() {
        return hasTag(TAG_2061);
    }

    public boolean isTag4137() {
        return hasTag(TAG_4137);
    }

    public int[] getIntArray4269() {
        return getIntArray(TAG_4269);
    }

    public boolean isTag8197() {
        return hasTag(TAG_8197);
    }

    public String getString2064() {
        return getString(TAG_2064);
    }

    public boolean isTag4265() {
        return hasTag(TAG_4265);
    }

    public boolean isTag6151() {
        return hasTag(TAG_6151);
    }

    /**
     * Reports whether the entry under the inline-built TAG_0 is present; getBytes0 reads its value
     * as bytes.
     */
    public boolean isTag0() {
        return hasTag(TAG_0);
    }

    public boolean isTag2058() {
        return hasTag(TAG_2058);
    }

    public boolean isTag22547() {
        return hasTag(TAG_22547);
    }

    public int[] getIntArray4147() {
        return getIntArray(TAG_4147);
    }

    public int getInt10247() {
        return getInt(TAG_10247);
    }

    public boolean isTag4277() {
        return hasTag(TAG_4277);
    }

    public boolean isTag12291() {
        return hasTag(TAG_12291);
    }

    public int getInt12291() {
        return getInt(TAG_12291);
    }

    public int getInt4270() {
        return getInt(TAG_4270);
    }

    public int getInt6167() {
        return getInt(TAG_6167);
    }

    public int getInt6150() {
        return getInt(TAG_6150);
    }

    public int[] getIntArray4137() {
        return getIntArray(TAG_4137);
    }

    public boolean isTag2071() {
        return hasTag(TAG_2071);
    }

    public int[] getIntArray4140() {
        return getIntArray(TAG_4140);
    }

    public boolean isTag2064() {
        return hasTag(TAG_2064);
    }

    public boolean isTag6160() {
        return hasTag(TAG_6160);
    }

    public int getInt6155() {
        return getInt(TAG_6155);
    }

    public boolean isTag12292() {
        return hasTag(TAG_12292);
    }

    public String getString2069() {
        return getString(TAG_2069);
    }

    public boolean isTag6168() {
        return hasTag(TAG_6168);
    }

    public boolean isTag10244() {
        return hasTag(TAG_10244);
    }

    public String getString2060() {
        return getString(TAG_2060);
    }

    public boolean isTag4118() {
        return hasTag(TAG_4118);
    }

    public boolean isTag6163() {
        return hasTag(TAG_6163);
    }

    public boolean isTag4144() {
        return hasTag(TAG_4144);
    }

    public int getInt8197() {
        return getInt(TAG_8197);
    }

    public boolean isTag2060() {
        return hasTag(TAG_2060);
    }

    public boolean isTag4113() {
        return hasTag(TAG_4113);
    }

    /**
     * Reads TAG_2053B, whose constant was built with id 2053, the same id as TAG_2053A. The two
     * constants are still separate objects, and each accessor passes its own constant.
     */
    public String getString2053B() {
        return getString(TAG_2053B);
    }

    /**
     * Presence check for TAG_12290; its value is read with getInt12290. With this method the class
     * has one presence check for each of its 55 tags.
     */
    public boolean isTag12290() {
        return hasTag(TAG_12290);
    }
}
