/*
 * Builds two record structures from a level node once, in the constructor, and stores them.
 * getConfig returns the CellStyle tree, and newReader returns the SegmentContainer, so each call
 * hands back the same object. The cell style nests font, border, message and tagged-block records,
 * with font flag bits taken from the node's text utility. The segment pairs a message record,
 * which carries the node's level, with a print-settings record.
 */
package unnamed;

public class ImageTableBuilder extends ImageConverter {
    private SegmentContainer segment;
    private CellStyle table;

    @Override
    public CellStyle getConfig() {
        return this.table;
    }

    /**
     * The node must be a LevelNode, or the cast throws. Its level is narrowed to short, so values
     * outside the short range wrap around.
     */
    private SegmentContainer buildSegment(StyledNode styledNode, int weight) {
        StyledNode node = styledNode;
        SegmentContainer segmentContainer = new SegmentContainer();
        MessageRecord messageRecord = new MessageRecord();
        messageRecord.setKind((short) ((LevelNode) node).getLevel());
        messageRecord.setWeight(weight);
        messageRecord.setFlag1(true);
        messageRecord.setFlag16(true);
        messageRecord.setFlag8192(true);
        messageRecord.setFlag16384(true);
        messageRecord.setHeight(0);
        PrintSettings printSettings = new PrintSettings();
        segmentContainer.addSegment(messageRecord);
        segmentContainer.addSegment(printSettings);
        return segmentContainer;
    }

    /**
     * The same id serves as the font style's id and as the message record's weight.
     */
    public ImageTableBuilder(LevelNode levelNode, int id) {
        this.table = buildTable(levelNode, id);
        this.segment = buildSegment(levelNode, id);
    }

    private CellStyle buildTable(LevelNode levelNode, int id) {
        // Throws ClassCastException unless the node is an ExtendedLevelNode.
        ExtendedLevelNode extendedLevelNode = (ExtendedLevelNode) levelNode;
        CellStyle cellStyle = new CellStyle();
        FontStyle fontStyle = new FontStyle();
        BorderStyle borderStyle = new BorderStyle();
        TaggedBlock taggedBlock = new TaggedBlock();
        cellStyle.setRecordId((short) -4092);
        cellStyle.setOptions((short) 15);
        fontStyle.setRecordId((short) -4086);
        fontStyle.setOptions((short) 1202);
        fontStyle.setId(id);
        fontStyle.setFlags(2560);
        borderStyle.setRecordId((short) -4085);
        borderStyle.addProperty(new TaggedRecord2((short) 260, false, true, extendedLevelNode.getImageIndex()));
        addNodeProperties(extendedLevelNode, borderStyle);
        TextUtil textUtil = extendedLevelNode.getTextUtil();
        // Each text flag ORs in its own bit on top of the base 2560. With both flags set, the
        // result is 2560 | 64 | 128 = 2752.
        if (textUtil.hasPrimaryFlag()) {
            fontStyle.setFlags(fontStyle.getFlags() | 64);
        }
        if (textUtil.hasSecondaryFlag()) {
            fontStyle.setFlags(fontStyle.getFlags() | 128);
        }
        Messages2 messages = buildMessages(textUtil);
        taggedBlock.setRecordId((short) -4079);
        taggedBlock.setOptions((short) 0);
        // Child records go into the cell style in this order: font, border, messages, tagged
        // block.
        cellStyle.addChildRecord(fontStyle);
        cellStyle.addChildRecord(borderStyle);
        cellStyle.addChildRecord(messages);
        cellStyle.addChildRecord(taggedBlock);
        return cellStyle;
    }

    @Override
    public SegmentContainer newReader() {
        return this.segment;
    }
}
