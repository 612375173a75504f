package unnamed;

import com.drew.imaging.tiff.TiffReader;

/**
 * Presents a CodecRecord as a TagEntry with one of four type codes. Each getter and setter maps to
 * one record field: X, Y, width, height, label, text, alt text or extra text. A new wrapper takes
 * its type from the caller and resets the record to match. A wrapper around an existing record
 * infers its type from the record's contents.
 */
public class TagWrapper implements TagEntry {

    public CodecRecord entry = null;
    public int type;

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    /**
     * The cast keeps only the low 16 bits, so 40000 is stored as -25536 and getSize returns that.
     */
    public void setShortValue(int value) { entry.setX((short) value); }

    public int getType() { return type; }

    /**
     * Paired with setNameValue, since both use the alt text.
     */
    public String getName() { return entry.getAltText(); }

    public int getSize() { return entry.getX(); }

    public void setShortIndex(int ordinal) { entry.setY((short) ordinal); }

    public void setTextValue(String s) { entry.setLabel(s); }

    /**
     * The type is stored as given. Types one and three get the same plain reset and differ only in
     * the stored code, and any other value leaves the new record as constructed.
     */
    public TagWrapper(int type) {
        this.type = type;
        entry = new CodecRecord();
        switch (type) {
            case TYPE_ONE:
            case TYPE_THREE:
                entry.resetAsPlain();
                break;
            case TYPE_TWO:
                entry.reset();
                break;
            case TYPE_FOUR:
                entry.resetAsExtended();
                break;
            default:
                break;
        }
    }

    /**
     * Shares the width field with setNumber, so the two form a get and set pair. getCount and
     * setIntValue pair on the height in the same way.
     */
    public int getValue() { return entry.getWidth(); }

    /**
     * Reads the extra text, which setText writes. setKey writes the plain text that getTitle
     * reads.
     */
    public String getDescription() { return entry.getExtraText(); }

    public void setIntValue(int value) { entry.setHeight(value); }

    public void setNameValue(String s) { entry.setAltText(s); }

    public void setText(String s) { entry.setExtraText(s); }

    public String getTitle() { return entry.getText(); }

    public TagWrapper(CodecRecord record) {
        entry = record;
        // The checks run in order and the first one that matches wins: a basic record is type four
        // even when it has extra text. Only records with neither are tested for the text prefix,
        // and a null text falls through to type one.
        if (record.isBasic())
            type = TYPE_FOUR;
        else if (record.hasExtraText())
            type = TYPE_TWO;
        else if (record.getText() != null && record.getText().startsWith(TiffReader.F("")))
            type = TYPE_THREE;
        else
            type = TYPE_ONE;
    }

    public int getCount() { return entry.getHeight(); }

    public void setNumber(int value) { entry.setWidth(value); }

    public int getOrdinal() { return entry.getY(); }

    public void setKey(String s) { entry.setText(s); }

    public String getLabel() { return entry.getLabel(); }
}
