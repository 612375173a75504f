package unnamed;

/**
 * Constants of the colour profile records (see SegmentRecord: an ICC profile header, Block2: one
 * of its tags): the tag data types Block2 knows, found by the type signature at the start of a
 * tag's data.
 */
public interface Dumpable {

    /** The XYZ type ('XYZ ') and the s15Fixed16 array type ('sf32') of the ICC profile format. */
    OutputPropertyKeys[] KNOWN_KEYS = {
        new NamedBytesResource("XYZ ", 0x58595A20),
        new NamedLoader("sf32", 0x73663332),
    };
}
