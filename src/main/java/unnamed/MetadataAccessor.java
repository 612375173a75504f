/*
 * Interface for an entry object with size, label, scale, description, date, location, flags and
 * thumbnail fields. It also has link slots to a component Entry and a maker-note directory, and
 * calls to reset or clear its values. Implementers decide how these interact. Only setDescription
 * declares a checked exception, InvalidInputException.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public interface MetadataAccessor {

    /**
     * Six kind codes from 0 to 5, declared out of numeric order. No method here names them as a
     * parameter or return type.
     */
    int KIND_THREE = 3;
    int KIND_TWO = 2;
    int KIND_FOUR = 4;
    int KIND_ONE = 1;
    int KIND_FIVE = 5;
    int KIND_NONE = 0;

    int getSize();

    String getLabel();

    int getTagCount();

    boolean isEnabled();

    double getScale();

    Entry getComponent();

    void setComponent(Entry component);

    String getDescription();

    int getOffsetValue();

    void setDescription(String description) throws InvalidInputException;

    void setScale(double scale);

    boolean isValid();

    Date getDateTime();

    void setDateTimeValue(Date date);

    LocationInfo getGeoLocation();

    void setGeoLocation(LocationInfo location);

    void setDataLength(int length);

    Configurable2 getMakerNoteDirectory();

    void setMakerNoteDirectory(Configurable2 directory);

    RawValue getRawValue();

    void clearValues();

    void setCalendar(Calendar calendar);

    Rectangle2 getDirectory();

    int getIndex();

    Node3 getThumbnail();

    byte getFlags();

    void setFlags(byte flags);

    void reset();

    void setThumbnailData(Node3 thumbnail);

    SubsamplingInfo getSubsampling();

    void setEnabled(boolean enabled);

    void setLabel(String label);
}
