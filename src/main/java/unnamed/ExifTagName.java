/*
 * Tag name value whose factory returns one of four shared constants for known inputs and otherwise
 * builds a new instance with a fixed description.
 */
package unnamed;

import com.twelvemonkeys.image.GrayFilter;
import com.twelvemonkeys.imageio.metadata.exif.Rational;

public class ExifTagName extends LabeledValue2
{
    private ExifTagName(String name, String description) {
        super(name, description);
    }

    private ExifTagName(String[] value, String description) {
        super(value, description);
    }

/**
      * Instantiates a new tag name or replaces it with constant for common cases.
      *
      * @param value the tag name
      * @return the tag
    */
    public static ExifTagName trimOrNull(String value)
    {
        // The checks run in order and the first trimmed match wins, so an input that equals an
        // earlier comparison string never reaches a later one. The constants are static finals,
        // set when the class loads, so they exist before any call returns them. Matching inputs
        // share an instance; all others allocate a new one.
        if (ExifTagName.equalsTrimmed(value, Rational.F("")))
            return FIRST_TYPE;
        if (ExifTagName.equalsTrimmed(value, GrayFilter.F("")))
            return SECOND_TYPE;

        if (ExifTagName.equalsTrimmed(value, Rational.F("")))
            return THIRD_TYPE;
        if (ExifTagName.equalsTrimmed(value, GrayFilter.F("")))
            return FOURTH_TYPE;

        return new ExifTagName(value, Rational.F(""));
    }

   public static final ExifTagName FIRST_TYPE = new ExifTagName(Rational.F(""), GrayFilter.F("")),
                           SECOND_TYPE = new ExifTagName(Rational.F(""), GrayFilter.F("")),
                           THIRD_TYPE = new ExifTagName(Rational.F(""), GrayFilter.F(""));

    public static final ExifTagName FOURTH_TYPE = new ExifTagName(Rational.F(""), GrayFilter.F(""));

}
