/*
 * Splits a byte array into chunks and exposes their fields through typed getters and code-to-label
 * lookups. The constructor copies the input into a little-endian buffer and reads a 22-byte
 * leading header whose 8-byte size at offset 18 bounds the walk. It then visits chunks, each with
 * a 22-byte header holding an int id at offset 0 and a size at offset 18. Each chunk with a
 * positive size is kept as a slice in a map keyed by id, and known ids are also copied into
 * dedicated fields. Two chunk kinds are parsed as XML into DOM documents, and two kinds set the
 * shared metadata value. The getters read fixed byte offsets from those fields, and the static
 * label maps turn numeric codes into text.
 */
package unnamed;

import com.twelvemonkeys.imageio.util.ImageTypeSpecifiers;

import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class JpegSegmentReader
{
    /**
     * These public int constants are plain literals, reused as map keys in the static block and as
     * offsets or comparison values in the getters; many names share one value, for example zeroA,
     * zeroB and zeroC are all 0.
     */
    public static final int flagOneB = 1;

    public static final int codeOneZeroTwoFour = 1024;

    public static final int countFourD = 4;

    public static final int valueThree = 3;

    public static final int stateOneB = 1;

    public static final int codeOneZeroTwoFive = 1025;

    public static final int codeSevenSixEight = 768;

    public static final int valueTwo = 2;

    public static final int countTwo = 2;

    public static final int codeFiveOneThree = 513;

    public static final int countTwoE = 2;

    public static final int codeFiveOneFour = 514;

    public static final int ninetyDegrees = 90;

    public static final int oneC = 1;

    public static final int codeSevenSevenTwo = 772;

    public static final int angle180 = 180;

    public static final int countFive2 = 5;

    public static final int stateOne = 1;

    public static final int zeroA = 0;

    public static final int stateOneC = 1;

    public static final int codeFiveOneTwo = 512;

    public static final int codeSevenSevenOne = 771;

    public static final int countThree = 3;

    public static final int countFourB = 4;

    public static final int codeOneZeroTwoSix = 1026;

    public static final int stateOneD = 1;

    public static final int countFour = 4;

    public static final int zeroB = 0;

    public static final int zeroC = 0;

    public static final int sizeSixB = 6;

    public static final int stateOneE = 1;

    public static final int zeroE = 0;

    public static final int countThreeB = 3;

    public static final int countTwoB = 2;

    public static final int stateTwo = 2;

    public static final int codeOneZeroTwoEight = 1028;

    public static final int zeroF = 0;

    public static final int countThreeC = 3;

    public static final int zeroG = 0;

    public static final int countFourE = 4;

    public static final int codeOneTwoEightZero = 1280;

    public static final int kindTwo = 2;

    public static final int zeroI = 0;

    public static final int stateOneF = 1;

    public static final int sizeSixC = 6;

    public static final int codeSevenSixNine = 769;

    public static final int countTwoF = 2;

    public static final int countThreeD = 3;

    public static final int countThreeE = 3;

    public static final int countFourF = 4;

    public static final int codeSevenSevenZero = 770;

    public static final int countFiveOf2 = 5;

    public static final int codeOneZeroTwo7 = 1027;

    public static final int zeroJ = 0;

    public static final int codeTwoSevenZero = 270;

    /**
     * The private tag constants are compared with the id read from each chunk header. They are
     * static final ints set from literals, which lets them serve as case labels in the
     * constructor's switch and as keys of chunkNames.
     */
    private static final int tagBinaryA2 = -1338487266;

    private static final int countFive = 5;

    private static final int tagRawDump = 138025509;

    private static final int tagBinaryA = 1990472196;

    private static final int sizeEight = 8;

    private static final int sizeFour = 4;

    private static final int zeroHex = 0;

    private static final int tagSigned = -1086559200;

    private static final int tagDerived = 1453671008;

    private static final int tagBinaryB = 1990472194;

    private static final int tagSignedB = -466923167;

    private static final int tagBinaryC = 1990472193;

    private static final int codeTwoFiveSix = 256;

    private static final int sizeSix = 6;

    private static final int sizeTwentySeven = 27;

    private static final int sizeThirteen = 13;

    private static final int sizeTwentyFour = 24;

    private static final int flagOneHex = 1;

    private static final int sizeSixAlt = 6;

    private static final int sizeSeven = 7;

    private static final int tagLarge = 927085536;

    private static final int sizeFourteen = 14;

    private static final int zeroMarker = 0;

    private static final int zeroD = 0;

    private static final int tagBinaryD = 1990472197;

    private static final int sizeFourB = 4;

    private static final int sizeSixteen = 16;

    private static final int zeroH = 0;

    private static final int sizeFourC = 4;

    private static final int tagBinaryE = 1990472199;

    private static final int tagNegative = -1838214176;

    private static final int tagLargeB = 1966984128;

    private static final int sizeTwentyThree = 23;

    private static final int zeroK = 0;

    private static final int zeroL = 0;

    private static final int sizeTwentySeven2 = 27;

    private static final int sizeEightB = 8;

    private static final int tagNegativeB = -1419851170;

    private static final int tagBinaryF = 1990472192;

    private static final int sizeTwenty = 20;

    private static final int zeroM = 0;

    private static final int sizeNineteen = 19;

    private static final int zeroN = 0;

    private static final int tagBinaryG = 1990472195;

    private static final int tagBuffer2Value = 1594785059;

    private static final int zeroO = 0;

    private static final int zeroP = 0;

    private static final int sizeTwentyFive = 25;

    /* Segment id for xml metadata. */
    private static final int tagXml = -379250639;

    private static final int countTwoC = 2;

    private static final int tagBinaryH = -1181113489;

    private static final int sizeFifteen = 15;

    private static final int tagNegativeD = -128813699;

    /**
     * Used as the logger name and as the first argument of every errorWithCause call.
     */
    private static final String className = JpegSegmentReader.class.getName();

    private static final RuleRegistry logger;

    /**
     * These raw-typed maps hold Integer keys and String labels. They are filled only in the static
     * block and read only through lookupCode.
     */
    private static Map typeNames;

    private static Map formatNames;

    private static Map rateNames;

    private static Map flagNames;

    private static Map unitNames;

    private static Map modeNames;

    private static Map levelNames;

    private static Map sourceNames;

    private static Map stateNames;

    private static Map kindNames;

    private static Map chunkNames;

    /**
     * Set only by the tagRawDump branch. It stays null if that chunk never appears or its parse
     * throws.
     */
    private Document jdkDocument;

    /**
     * Set only by the tagXml branch when the chunk text is not blank and parses without error.
     */
    private Document secondaryDocument;

    /**
     * Assigned by both the tagXml and tagLarge branches, so whichever of those chunks comes later
     * in the input decides the value. It stays null if neither appears or the only XML parse
     * fails.
     */
    @CheckForNull
    private ClipBounds metadata;

    /**
     * Holds every chunk with a positive size, keyed by header id, and a later chunk with the same
     * id replaces the earlier one. The values are the same slice objects that the typed fields
     * hold, so a position change made through one reference, as bufferToString makes, shows
     * through the other.
     */
    private Map<Integer, ByteBuffer> chunksById = new HashMap<>();

    /**
     * A little-endian copy of the whole input; every chunk slice shares its content.
     */
    private ByteBuffer rawBuffer;

    /**
     * Each of these fields stays null until a chunk with its id is read. The plain getters
     * dereference them without checking, so calling one whose chunk is absent throws
     * NullPointerException. Only the has and is predicates test for null.
     */
    private ByteBuffer entryBuffer;

    private ByteBuffer chunkHdBuffer;

    private ByteBuffer dataBuffer;

    private ByteBuffer layerBuffer;

    private ByteBuffer sizeBuffer;

    private ByteBuffer infoBuffer;

    private ByteBuffer thumbnailBuffer;

    private ByteBuffer statusBuffer2;

    private ByteBuffer auxBuffer;

    private ByteBuffer featureBuffer;

    private ByteBuffer geometryBuffer;

    private ByteBuffer tagBuffer;

    private ByteBuffer versionBuffer;

    private ByteBuffer statusBuffer;

    private ByteBuffer flagsBuffer;

    private ByteBuffer parameterBuffer;

    private ByteBuffer flagBuffer;

    static {
        // The logger and the empty maps are created before any putEntry call, because the entries
        // below write into these maps.
        logger = RuleRegistry.getLogger(className);

        typeNames = new HashMap<Integer, String>();
        formatNames = new HashMap<Integer, String>();
        rateNames = new HashMap<Integer, String>();
        flagNames = new HashMap<Integer, String>();
        unitNames = new HashMap<Integer, String>();
        modeNames = new HashMap<Integer, String>();
        levelNames = new HashMap<Integer, String>();
        sourceNames = new HashMap<Integer, String>();
        stateNames = new HashMap<Integer, String>();
        kindNames = new HashMap<Integer, String>();
        chunkNames = new HashMap<Integer, String>();

        // Key constants have different names in different maps but often the same numbers; zeroHex
        // and zeroMarker are both 0. Each map therefore gets one label per distinct number, and a
        // repeated key would keep the later label.
        putEntry(typeNames, zeroHex, ImageTypeSpecifiers.F(""));
        putEntry(typeNames, flagOneHex, Labels3.decode(""));
        putEntry(typeNames, valueTwo, ImageTypeSpecifiers.F(""));
        putEntry(typeNames, sizeFour, Labels3.decode(""));
        putEntry(formatNames, zeroMarker, ImageTypeSpecifiers.F(""));
        putEntry(formatNames, stateOne, Labels3.decode(""));
        putEntry(formatNames, valueTwo, ImageTypeSpecifiers.F(""));
        putEntry(formatNames, valueThree, Labels3.decode(""));
        putEntry(formatNames, sizeFour, ImageTypeSpecifiers.F(""));
        putEntry(formatNames, countFive, Labels3.decode(""));
        putEntry(formatNames, sizeSix, ImageTypeSpecifiers.F(""));
        putEntry(modeNames, zeroMarker, Labels3.decode(""));
        putEntry(modeNames, valueTwo, ImageTypeSpecifiers.F(""));
        putEntry(modeNames, stateOne, "");
        putEntry(modeNames, valueThree, Labels3.decode(""));
        putEntry(modeNames, sizeFour, ImageTypeSpecifiers.F(""));
        putEntry(modeNames, countFive, Labels3.decode(""));
        putEntry(modeNames, sizeSix, ImageTypeSpecifiers.F(""));
        putEntry(rateNames, zeroMarker, Labels3.decode(""));
        putEntry(rateNames, stateOne, ImageTypeSpecifiers.F(""));
        putEntry(rateNames, valueTwo, Labels3.decode(""));
        putEntry(rateNames, valueThree, "");
        putEntry(rateNames, sizeFour, ImageTypeSpecifiers.F(""));
        putEntry(flagNames, stateOne, Labels3.decode(""));
        putEntry(flagNames, valueTwo, ImageTypeSpecifiers.F(""));
        putEntry(flagNames, valueThree, Labels3.decode(""));
        putEntry(flagNames, sizeFour, ImageTypeSpecifiers.F(""));
        putEntry(unitNames, codeTwoFiveSix, Labels3.decode(""));
        putEntry(unitNames, codeFiveOneTwo, ImageTypeSpecifiers.F(""));
        putEntry(unitNames, codeFiveOneFour, Labels3.decode(""));
        putEntry(unitNames, codeFiveOneThree, ImageTypeSpecifiers.F(""));
        putEntry(unitNames, codeSevenSixEight, Labels3.decode(""));
        putEntry(unitNames, codeSevenSixNine, ImageTypeSpecifiers.F(""));
        putEntry(unitNames, codeSevenSevenZero, Labels3.decode(""));
        putEntry(unitNames, codeSevenSevenOne, ImageTypeSpecifiers.F(""));
        putEntry(unitNames, codeSevenSevenTwo, Labels3.decode(""));
        putEntry(unitNames, codeOneZeroTwoFour, ImageTypeSpecifiers.F(""));
        putEntry(unitNames, codeOneZeroTwoFive, Labels3.decode(""));
        putEntry(unitNames, codeOneZeroTwoSix, ImageTypeSpecifiers.F(""));
        putEntry(unitNames, codeOneZeroTwo7, Labels3.decode(""));
        putEntry(unitNames, codeOneZeroTwoEight, ImageTypeSpecifiers.F(""));
        putEntry(unitNames, codeOneTwoEightZero, Labels3.decode(""));
        putEntry(levelNames, zeroA, ImageTypeSpecifiers.F(""));
        putEntry(levelNames, oneC, Labels3.decode(""));
        putEntry(sourceNames, zeroE, ImageTypeSpecifiers.F(""));
        putEntry(sourceNames, oneC, Labels3.decode(""));
        putEntry(sourceNames, countTwoE, ImageTypeSpecifiers.F(""));
        putEntry(sourceNames, countThreeE, Labels3.decode(""));
        putEntry(stateNames, zeroI, ImageTypeSpecifiers.F(""));
        putEntry(stateNames, oneC, Labels3.decode(""));
        putEntry(stateNames, countTwoC, ImageTypeSpecifiers.F(""));
        putEntry(stateNames, countThreeC, Labels3.decode(""));
        putEntry(kindNames, zeroD, ImageTypeSpecifiers.F(""));
        putEntry(kindNames, oneC, Labels3.decode(""));
        putEntry(kindNames, countTwoB, ImageTypeSpecifiers.F(""));
        putEntry(kindNames, countThreeB, Labels3.decode(""));
        putEntry(kindNames, countFourB, ImageTypeSpecifiers.F(""));
        putEntry(kindNames, countFiveOf2, Labels3.decode(""));
        putEntry(kindNames, sizeSixB, ImageTypeSpecifiers.F(""));
        putEntry(chunkNames, tagLargeB, Labels3.decode(""));
        putEntry(chunkNames, tagNegative, ImageTypeSpecifiers.F(""));
        putEntry(chunkNames, tagBinaryA, Labels3.decode(""));
        putEntry(chunkNames, tagSigned, ImageTypeSpecifiers.F(""));
        putEntry(chunkNames, tagBinaryG, Labels3.decode(""));
        putEntry(chunkNames, tagDerived, ImageTypeSpecifiers.F(""));
        putEntry(chunkNames, tagBuffer2Value, Labels3.decode(""));
        putEntry(chunkNames, tagBinaryH, ImageTypeSpecifiers.F(""));
        putEntry(chunkNames, tagBinaryF, Labels3.decode(""));
        putEntry(chunkNames, tagSignedB, ImageTypeSpecifiers.F(""));
        putEntry(chunkNames, tagLarge, Labels3.decode(""));
        putEntry(chunkNames, tagBinaryE, ImageTypeSpecifiers.F(""));
        putEntry(chunkNames, tagBinaryD, Labels3.decode(""));
        putEntry(chunkNames, tagBinaryB, ImageTypeSpecifiers.F(""));
        putEntry(chunkNames, tagBinaryC, Labels3.decode(""));
        putEntry(chunkNames, tagNegativeD, ImageTypeSpecifiers.F(""));
        putEntry(chunkNames, tagNegativeB, Labels3.decode(""));
        putEntry(chunkNames, tagBinaryA2, ImageTypeSpecifiers.F(""));
    }

    public boolean isAltMode() {
        // Any nonzero byte at offset 6 of the info chunk counts as set. toString uses this to
        // decide whether to print the format code.
        return infoBuffer.get(6) != zeroG;
    }

    public boolean isThumbnailPresent() {
        // Only a value of exactly 1 at byte 0 counts; a byte of 2 reads as absent. The method
        // returns false instead of throwing when the chunk is missing.
        return flagsBuffer != null && flagsBuffer.get(0) == flagOneHex;
    }

    @CheckForNull
    public static String describeMode(
        final int tagVal) {
        // An unknown code still produces text through lookupCode's fallback label.
        return lookupCode(modeNames, tagVal);
    }

    @Nonnegative
    public double getOffsetX() {
        // Reads the 8 bytes at offsets 0 to 7 as a little-endian double. getOffsetY takes offsets
        // 8 to 15, and getPadding follows at offset 16.
        return geometryBuffer.getDouble(0);
    }

    @Nonnegative
    public double getOffsetY() {
        return geometryBuffer.getDouble(sizeEight);
    }

    /**
     * Returns a string representation of this object.
     * @return the string representation of this object
     */
    @Override
    @Nonnull
    public String toString() {
        // Output starts with the tag and metadata without any gate. Each later section appears
        // only when its predicate allows it, so getters are called only for chunks those
        // predicates have checked.
        final StringBuilder out = new StringBuilder(ImageTypeSpecifiers.F(""));

        out.append(Labels3.decode("") + getTag() + ImageTypeSpecifiers.F(""));
        // String concatenation turns a null metadata into the text null instead of throwing.
        out.append(Labels3.decode("") + metadata);

        if (isReady()) {
            // The raw codec short is divided by 100.0 for display, so a stored 250 prints as 2.5.
            out.append(ImageTypeSpecifiers.F("") + (getCodec() / 100.0) + Labels3.decode(""));
            out.append(ImageTypeSpecifiers.F("") + lookupCode(rateNames, getRate()) + Labels3.decode(""));
            out.append(ImageTypeSpecifiers.F("") + lookupCode(modeNames, getModeShort()) + Labels3.decode(""));
            out.append(ImageTypeSpecifiers.F("") + lookupCode(typeNames, getTypeShort()) + Labels3.decode(""));

            // The format code appears only inside the ready section, and only when the alt-mode
            // byte is nonzero.
            if (isAltMode()) {
                out.append(ImageTypeSpecifiers.F("") + lookupCode(formatNames, getFormatCode()) + Labels3.decode(""));
            }

            if (hasExtraFlag()) {
                out.append(ImageTypeSpecifiers.F("") + getFlagsExt() + Labels3.decode(""));
            }
        }

        if (hasLayers()) {
            out.append(ImageTypeSpecifiers.F("") + getOffsetX() + Labels3.decode(""));
            out.append(ImageTypeSpecifiers.F("") + getOffsetY() + Labels3.decode(""));
            // The padding int is shown through describeFlag, which means it is looked up in
            // flagNames.
            out.append(ImageTypeSpecifiers.F("") + describeFlag(getPadding()) + Labels3.decode(""));
            out.append(ImageTypeSpecifiers.F("") + getSpan() + Labels3.decode(""));
            out.append(ImageTypeSpecifiers.F("") + getExtent());
        }

        if (isThumbnailPresent()) {
            out.append(
                Labels3.decode("") + lookupCode(levelNames, getLevel()) +
                ImageTypeSpecifiers.F(""));
            out.append(
                Labels3.decode("") + getSequence());
        }

        if (isSecondaryPresent()) {
            out.append(ImageTypeSpecifiers.F("") + getVersion() + Labels3.decode(""));
            out.append(ImageTypeSpecifiers.F("") + isVersionFlagSet() + Labels3.decode(""));
            out.append(ImageTypeSpecifiers.F("") + lookupCode(sourceNames, getExtraValue()));
        }

        if (hasFeatures()) {
            out.append(
                Labels3.decode("") + lookupCode(stateNames, getState()) +
                ImageTypeSpecifiers.F(""));
            out.append(
                Labels3.decode("") + getCount() + ImageTypeSpecifiers.F(""));
            out.append(
                Labels3.decode("") + getDepth() + ImageTypeSpecifiers.F(""));
            out.append(
                Labels3.decode("") + getCountExt());
        }

        if (hasEntries()) {
            // getEntries rebuilds the array on each call; hasEntries above already built and
            // discarded one.
            final IntQuad[] entries = getEntries();

            for (int index = 0; index < entries.length; index++) {
                out.append(ImageTypeSpecifiers.F("") + index + Labels3.decode(""));
                out.append(ImageTypeSpecifiers.F("") + lookupCode(kindNames, entries[index].getLeft()) + Labels3.decode(""));
                out.append(ImageTypeSpecifiers.F("") + entries[index].getTop() + Labels3.decode(""));
                out.append(ImageTypeSpecifiers.F("") + entries[index].getRight() + Labels3.decode(""));
                out.append(ImageTypeSpecifiers.F("") + entries[index].getBottom());
            }
        }

        out.append(Labels3.decode(""));

        return out.toString();
    }

    public JpegSegmentReader(
        @Nonnull final byte[] buf)
    {
        // buf must be non-null, since its length is read before anything else.
        logger.debug(ImageTypeSpecifiers.F(""), buf.length);

        // One factory serves both XML branches, and each parse gets a new builder from it.
        final DocumentBuilderFactory domFact =
            DocumentBuilderFactory.newInstance();

        try {
            // Turns off external general entities, external parameter entities and external DTD
            // loading. If the parser rejects one of these features, the exception skips the
            // remaining setFeature calls in this block. Entity expansion is still turned off on
            // the next line.
            domFact.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domFact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domFact.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException e) {
            // the parser does not support these features; its defaults stay
        }
        domFact.setExpandEntityReferences(false);

        // put moves the position to the end of the buffer. All header reads use absolute indexes,
        // so the position matters only where it is set again before slicing.
        rawBuffer = ByteBuffer.allocate(buf.length);
        rawBuffer.order(ByteOrder.LITTLE_ENDIAN);
        rawBuffer.put(buf);

        // index walks the buffer. The leading header is skipped after its size is read, and each
        // chunk header is then consumed in 22-byte steps.
        int index = 0;

        /* Each header is 22 bytes long; its size field sits at offset 18. */
        int segSize = (int) rawBuffer.getLong(index + 18);
        index += 22;

        logger.trace(Labels3.decode(""), segSize);

        // Walking continues while a whole header fits before segSize. For example, with segSize
        // 100 and index 76, the check 98 < 100 passes. At index 80 the check 102 < 100 fails and
        // the walk ends.
        while (index + 22 < segSize) {
            // The chunk id is the little-endian int at the start of the header; the data size
            // comes from offset 18.
            final int chunkId = rawBuffer.getInt(index);
            int chunkDataSize =
                (int) rawBuffer.getLong(index + 18);
            index += 22;

            // Moving the position to the first data byte makes byte 0 of the slice below that data
            // byte.
            rawBuffer.position(index);

            logger.trace(
                ImageTypeSpecifiers.F(""),
                chunkId, chunkDataSize);

            // A size of zero or less goes to the else branch, which logs and leaves the loop, so
            // later chunks are never read.
            if (chunkDataSize > 0) {
                final ByteBuffer chunkBuffer = rawBuffer.slice();
                // A new slice does not keep the parent's byte order. Without this line, every
                // multi-byte read from a chunk would be big-endian.
                chunkBuffer.order(rawBuffer.order());

                // For every chunk except the raw dump, 4 is taken from the declared size before it
                // sets both the visible limit and the advance. A declared 14 shows 10 bytes and
                // moves index by 10, while a raw dump of 14 keeps all 14.
                if (chunkId != tagRawDump) {
                    chunkDataSize =
                        chunkDataSize - sizeFour;
                }

                // The limit must not exceed the bytes left after index. Otherwise limit throws
                // IllegalArgumentException and the constructor ends with that exception.
                chunkBuffer.limit(chunkDataSize);
                chunksById.put(chunkId, chunkBuffer);

                // The hex dump is built only when FINER logging is on; otherwise the branches log
                // an empty string.
                final String dumpMsg =
                    logger.isLoggable(Level.FINER) ? dumpChunk(
                            index, chunkId, chunkDataSize, chunkBuffer) : "";

                // The walk advances before the switch, and the branches read only through their
                // slice, so nothing in a branch changes where the next header is read.
                index += chunkDataSize;

                // Each branch keeps a reference for the getters. Chunks that no branch handles
                // still stay reachable through getChunk.
                switch(chunkId) {
                    case tagLargeB:
                    {
                        statusBuffer = chunkBuffer;
                        logger.debug(Labels3.decode(""), dumpMsg);
                        break;
                    }
                    case tagNegative:
                    {
                        versionBuffer = chunkBuffer;
                        logger.debug(ImageTypeSpecifiers.F(""), dumpMsg);
                        break;
                    }
                    case tagBinaryA:
                    {
                        layerBuffer = chunkBuffer;
                        logger.debug(ImageTypeSpecifiers.F(""), dumpMsg);
                        break;
                    }
                    case tagSigned:
                    {
                        geometryBuffer = chunkBuffer;
                        logger.debug(Labels3.decode(""), dumpMsg);
                        break;
                    }
                    case tagBinaryG:
                    {
                        flagBuffer = chunkBuffer;
                        logger.debug(ImageTypeSpecifiers.F(""), dumpMsg);
                        break;
                    }
                    case tagDerived:
                    {
                        infoBuffer = chunkBuffer;
                        logger.debug(Labels3.decode(""), dumpMsg);
                        break;
                    }
                    case tagBuffer2Value:
                    {
                        flagsBuffer = chunkBuffer;
                        logger.debug(Labels3.decode(""), dumpMsg);
                        break;
                    }
                    case tagBinaryH:
                    {
                        sizeBuffer = chunkBuffer;
                        logger.debug(ImageTypeSpecifiers.F(""), dumpMsg);
                        break;
                    }
                    case tagBinaryF:
                    {
                        chunkHdBuffer = chunkBuffer;
                        logger.debug(ImageTypeSpecifiers.F(""), dumpMsg);
                        break;
                    }
                    case tagSignedB:
                    {
                        entryBuffer = chunkBuffer;
                        logger.debug(Labels3.decode(""), dumpMsg);
                        break;
                    }
                    case tagXml:
                    {
                        // The chunk bytes become text one byte per char; see bufferToString for
                        // how bytes above 127 convert.
                        final String xmlStr = bufferToString(chunkBuffer);

                        logger.debug(ImageTypeSpecifiers.F(""), xmlStr);

                        // Whitespace-only text gives EmptyMetadata without calling the parser.
                        if (zeroB ==
                            xmlStr.trim().length()) {
                            metadata = new EmptyMetadata();
                        } else {
                            // On any parse error the message and the exception are both logged.
                            // secondaryDocument and metadata keep whatever values they had before.
                            try {
                                final DocumentBuilder db =
                                    domFact.newDocumentBuilder();

                                secondaryDocument =
                                    db.parse(
                                        new InputSource(
                                            new StringReader(xmlStr)));

                                metadata = new DomMetadata(secondaryDocument);
                            } catch (Exception e) {
                                logger.error(
                                    Labels3.decode(""), e
                                        .getMessage());
                                logger.errorWithCause(className, ImageTypeSpecifiers
                                    .F(""), e);
                            }
                        }

                        break;
                    }
                    case tagNegativeD:
                    {
                        // This id is only logged; its slice remains in chunksById but in no field.
                        logger.debug(Labels3.decode(""), dumpMsg);
                        break;
                    }
                    case tagRawDump:
                    {
                        // The chunk text is wrapped between two label strings before parsing. This
                        // chunk was not shortened by 4, so all of its declared bytes are included.
                        String xmlStr = Labels3.decode("")
                            + bufferToString(chunkBuffer) +
                            ImageTypeSpecifiers.F("");

                        logger.debug(Labels3.decode(""), xmlStr);

                        try {
                            DocumentBuilder db =
                                domFact.newDocumentBuilder();

                            jdkDocument =
                                db.parse(new InputSource(new StringReader(xmlStr)));
                        } catch (Exception e) {
                            logger.error(
                                ImageTypeSpecifiers.F(""), e
                                    .getMessage());
                            logger.errorWithCause(className, Labels3.decode(""), e);
                        }

                        break;
                    }
                    case tagLarge:
                    {
                        thumbnailBuffer = chunkBuffer;

                        // The thumbnail slice is handed to BoundingBoxReader and replaces any
                        // metadata set by an earlier XML chunk.
                        metadata = new BoundingBoxReader(thumbnailBuffer);

                        logger.debug(ImageTypeSpecifiers.F("") + dumpMsg);
                        break;
                    }
                    case tagBinaryD:
                    {
                        auxBuffer = chunkBuffer;
                        logger.debug(ImageTypeSpecifiers.F(""), dumpMsg);

                        break;
                    }
                    case tagBinaryC:
                    {
                        dataBuffer = chunkBuffer;
                        logger.debug(ImageTypeSpecifiers.F(""), dumpMsg);

                        break;
                    }
                    case tagBinaryB:
                    {
                        parameterBuffer = chunkBuffer;
                        logger.debug(Labels3.decode(""), dumpMsg);

                        break;
                    }
                    case tagBinaryE:
                    {
                        tagBuffer = chunkBuffer;
                        logger.debug(Labels3.decode(""), dumpMsg);

                        break;
                    }
                    case tagNegativeB:
                    {
                        featureBuffer = chunkBuffer;
                        logger.debug(ImageTypeSpecifiers.F(""), dumpMsg);

                        break;
                    }
                    case tagBinaryA2:
                    {
                        statusBuffer2 = chunkBuffer;
                        logger.debug(Labels3.decode(""), dumpMsg);

                        break;
                    }
                    default:
                    {
                        // Unrecognised ids are logged here but were already stored in chunksById
                        // above.
                        logger.debug(
                            ImageTypeSpecifiers.F("") + dumpMsg);
                    }
                }
            } else {
                // Logs the id and the nonpositive size, then the break below ends the walk.
                logger.warn(
                    Labels3.decode(""), chunkId, chunkDataSize);

                break;
            }
        }

        // toString runs eagerly to build the argument. getTag is called there without a gate, so
        // construction depends on tagBuffer having been filled.
        logger.debug(Labels3.decode(""), toString());
    }

    public int getVersion() {
        // Reads the little-endian int at offset 0 of the version chunk.
        return versionBuffer.getInt(0);
    }

    @CheckForNull
    public Document getJdkDocument() {
        return jdkDocument;
    }

    public int getFormatCode() {
        // Reads byte 7 of the info chunk. get returns a signed byte, so 0xFF comes back as -1.
        return infoBuffer.get(sizeSeven);
    }

    @Nonnull
    private String bufferToString(
        final @Nonnull ByteBuffer buffer)
    {
        StringBuilder sBuf = new StringBuilder();

        // Moving back to 0 lets the same slice be read again on a later call. The loop leaves the
        // position at the limit, which the absolute-index getters ignore.
        buffer.position(zeroHex);

        while (buffer.hasRemaining()) {
            // The byte is sign-extended before the char conversion. 0x41 becomes 'A', but 0xE9
            // (-23) becomes U+FFE9 rather than U+00E9.
            sBuf.append((char) buffer.get());
        }

        return sBuf.toString();
    }

    @CheckForNull
    public static String describeKind(
        final int kind)
    {
        return lookupCode(kindNames, kind);
    }

    private static void putEntry(
        final @Nonnull Map m,
        final int key,
        final @Nonnull String val)
    {
        // The int key is boxed so lookups with a boxed int match, and a repeated key replaces the
        // earlier label.
        m.put(new Integer(key), val);
    }

    public int getPadding() {
        // Reads the int at offset 16 of the geometry chunk, right after the two 8-byte doubles.
        return geometryBuffer.getInt(sizeSixteen);
    }

    public boolean hasExtraFlag() {
        // Any nonzero byte at offset 13 of the info chunk counts as set.
        return infoBuffer.get(sizeThirteen) != zeroB;
    }

    public boolean isSecondaryPresent() {
        // Needs the status chunk with exactly 1 at byte 0; it returns false when that chunk is
        // missing.
        return statusBuffer != null && statusBuffer.get(0) == flagOneB;
    }

    @CheckForNull
    public static String describeType(
        final int tagVal)
    {
        return lookupCode(typeNames, tagVal);
    }

    @CheckForNull
    public String describeFlag(
        final int tagVal)
    {
        return lookupCode(flagNames, tagVal);
    }

    public int getRate() {
        // Reads byte 15 of the info chunk as a signed value, so a stored 0x80 comes back as -128.
        return infoBuffer.get(sizeFifteen);
    }

    public boolean isVersionFlagSet() {
        // The length check comes first, so a 4-byte version chunk returns false instead of reading
        // past its limit.
        return versionBuffer.limit() > sizeFour && versionBuffer.get(sizeFour) == flagOneHex;
    }

    public int getCount() {
        // Reads the short at offset 4 of the second status chunk. getDepth reads offset 6,
        // getCountExt offset 8 and getState offset 0, so all four reads need 10 bytes.
        return statusBuffer2.getShort(sizeFour);
    }

    @CheckForNull
    public String describeUnit(
        final int tagVal)
    {
        return lookupCode(unitNames, tagVal);
    }

    @CheckForNull
    public static String describeRate(
        final int tagVal)
    {
        return lookupCode(rateNames, tagVal);
    }

    @CheckForNull
    public ByteBuffer getChunk(
        final @Nonnull Integer idx)
    {
        // Returns the shared slice for an id. It returns null for ids never seen and for chunks
        // skipped because their size was not positive.
        return chunksById.get(idx);
    }

    @CheckForNull
    private static String lookupCode(
        final @Nonnull Map m,
        final int val)
    {
        // A missing key falls back to text built from the number in decimal and in hex. For
        // example, -128 shows as -128 and ffffff80, and 300 as 300 and 12c.
        String result = (String) m.get(new Integer(val));

        return result != null ?
            result :
            (Labels3.decode("") + val + ImageTypeSpecifiers.F("")
                + Integer.toHexString(val));
    }

    @CheckForNull
    public static String chunkName(
        final @Nonnull Integer idx)
    {
        // The id is unboxed first, so a null idx throws NullPointerException.
        return lookupCode(chunkNames, idx.intValue());
    }

    public boolean hasEntries() {
        // This builds the full entry array just to test it. It returns true even for zero entries,
        // which happens when the chunk limit is from 19 to 45.
        return getEntries() != null;
    }

    public int getDepth() {
        return statusBuffer2.getShort(sizeSix);
    }

    @Nonnull
    public ClipBounds getMetadata() {
        return metadata;
    }

    public int getExtraValue() {
        // The int at offset 5 is read only when the chunk is longer than 5 bytes; otherwise the
        // method returns 0.
        return versionBuffer.limit() > countFive ?
            versionBuffer.getInt(countFive) : 0;
    }

    @Nonnull
    public Set getChunkIds() {
        // The result is a live read-only view of the map's keys, so it cannot be used to remove
        // chunks.
        return Collections.unmodifiableSet(chunksById.keySet());
    }

    public int getLevel() {
        // Reads byte 0 of the size chunk; getSequence reads the int that follows at offset 1.
        return sizeBuffer.get(0);
    }

    public int getState() {
        return statusBuffer2.getShort(zeroB);
    }

    public boolean hasFeatures() {
        // Both chunks must exist, because toString reads the second status chunk after this check.
        // Byte 0 of the feature chunk must be exactly 1.
        return featureBuffer != null && statusBuffer2 != null &&
            featureBuffer.get(0) == flagOneHex;
    }

    public int getFlagsExt() {
        // Reads byte 14 of the info chunk, between the extra-flag byte at 13 and the rate byte at
        // 15.
        return infoBuffer.get(sizeFourteen);
    }

    public int getModeShort() {
        // Reads the short at offset 2, between the codec short at 0 and the type short at 4.
        return infoBuffer.getShort(valueTwo);
    }

    public int getTypeShort() {
        return infoBuffer.getShort(sizeFour);
    }

    public int getSpan() {
        // Reads offset 20 (16 + 4), after the padding int.
        return geometryBuffer.getInt(sizeSixteen + sizeFour);
    }

    public boolean hasLayers() {
        // Needs the layer chunk with exactly 1 at byte 0.
        return layerBuffer != null && layerBuffer.get(zeroG) == oneC;
    }

    public int getTag() {
        // Reads the short at offset 0 of the tag chunk.
        return tagBuffer.getShort(zeroB);
    }

    @Nonnull
    private String dumpChunk(
        final @Nonnegative int start,
        final int id,
        final @Nonnegative int extent,
        final @Nonnull ByteBuffer chunkBuffer)
    {
        // Builds the id in hex, the start offset and the extent, then the chunk bytes in hex.
        final StringBuilder ret = new StringBuilder();

        ret.append(Labels3.decode(""));
        ret.append(ImageTypeSpecifiers.F("") + Integer.toHexString(id));
        ret.append(Labels3.decode(""));
        ret.append(Integer.toString(start));
        ret.append(ImageTypeSpecifiers.F(""));
        ret.append(extent);
        ret.append(Labels3.decode(""));

        for (int index = 0; index < extent; index++) {
            // Masking turns the signed byte into 0 to 255, so -1 prints as ff and not ffffffff.
            int b = chunkBuffer.get(index) & 0xFF;

            if (b < 16) {
                ret.append("");
            }

            ret.append(Integer.toHexString(b));

            /* The dump is cut short for long chunks. */
            if (index > 64) {
                // After the byte at index 65 the loop appends once more and stops, so at most 66
                // bytes are shown. An extent of 200 prints bytes 0 to 65.
                ret.append("");

                break;
            }

            ret.append(ImageTypeSpecifiers.F(""));
        }

        final String strVal = ret.toString();

        return strVal;
    }

    public boolean isReady() {
        // Unlike the other presence checks, any nonzero byte 0 counts here, not only 1.
        return flagBuffer != null && flagBuffer.get(0) != 0;
    }

    @Nonnegative
    public int getExtent() {
        // Reads the int at offset 24, so the geometry getters together need a chunk of at least 28
        // bytes.
        return geometryBuffer.getInt(sizeTwentyFour);
    }

    @CheckForNull
    public Document getSecondaryDocument() {
        return secondaryDocument;
    }

    public int getCountExt() {
        // Reads the short at offset 8 of the second status chunk.
        return statusBuffer2.getShort(sizeEight);
    }

    /* Entries start at byte 19 and are 27 bytes apart. */
    @CheckForNull
    public IntQuad[] getEntries() {
        // A chunk of fewer than 19 bytes gives null. Otherwise the count is the whole number of
        // 27-byte records after byte 19: a limit of 73 gives (73 - 19) / 27 = 2.
        if (entryBuffer == null || entryBuffer.limit() < sizeNineteen) {
            return null;
        } else {
            final int ensCount =
                (entryBuffer.limit() - sizeNineteen) /
                    sizeTwentySeven2;
            final IntQuad[] result = new IntQuad[ensCount];

            for (int index = 0; index < ensCount; index++) {
                // Record i starts at 19 + 27i. Its kind byte is read as signed, its two shorts sit
                // at +4 and +6, and an unsigned byte sits at +8. For i = 1 these are offsets 46,
                // 50, 52 and 54.
                int kindVal = entryBuffer.get(sizeNineteen + sizeTwentySeven * index);

                int first = entryBuffer.getShort(sizeTwentyThree + sizeTwentySeven * index);
                int second = entryBuffer.getShort(sizeTwentyFive + sizeTwentySeven * index);
                // The mask keeps this value in 0 to 255, while the kind byte above may come out
                // negative.
                int third = entryBuffer.get(sizeTwentySeven2 + sizeTwentySeven * index) & 0xFF;

                result[index] =
                    new IntQuad(kindVal, first, second, third);
            }

            return result;
        }
    }

    public int getSequence() {
        // Reads a little-endian int from offsets 1 to 4, directly after the level byte.
        return sizeBuffer.getInt(stateOne);
    }

    public int getCodec() {
        // The codec short at offset 0 is the value toString divides by 100.
        return infoBuffer.getShort(0);
    }

}
