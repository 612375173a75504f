package unnamed;

/**
 * Picks the record class for the record whose header stands at the offset: a record whose options
 * end in 0xF holds other records ({@link CellStyle}); the others go by their record id, and an
 * unknown id gets a {@link ContainerBox}, which keeps the data as it stands.
 */
public class RecordDecoder implements ByteDecoder {

    @Override
    public Messages2 decode(byte[] bytes, int offset) {
        // The options are the first 16 bits of the header, the record id the next 16.
        short options = ArrayUtil.readShort(bytes, offset);
        short recordId = ArrayUtil.readShort(bytes, offset + 2);
        // This test comes first, so a record with these options gets CellStyle whatever its id.
        if ((options & 0xF) == 0xF) {
            return new CellStyle();
        }
        switch (recordId) {
        // The cast makes 0xF00B a short constant to match the signed recordId.
        case (short) 0xF00B:
            return new BorderStyle();
        case TaggedBlock.TYPE_CODE:
            return new TaggedBlock();
        case RecordBlock.TAG_HEADER:
        case RecordBlock.TAG_BODY:
        case RecordBlock.TAG_FOOTER:
            return new RecordBlock();
        default:
            return new ContainerBox();
        }
    }
}
