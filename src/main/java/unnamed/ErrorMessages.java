/*
 * Builds a fixed table that maps integer error codes to message strings once, when the class is
 * first initialized, and serves lookups from it. The static block fills the shared entries array
 * by calling unscramble and getString for each message, and any exception during that build is
 * passed to ErrorReporter instead of propagating. getMessage then scans that same array by code,
 * while decode separately turns any object into its string form.
 */
package unnamed;

import static unnamed.StringScrambler.unscramble;
import static unnamed.StringTable.getString;

public class ErrorMessages {

    /**
     * Shared by all instances and read by getMessage; each entry carries its code twice, followed
     * by its message.
     */
    public static final ErrorEntry[] entries;

    // Table of error codes and their decoded messages
    static {
        // Starts as null so the local has a defined value if building the array throws before the
        // assignment completes.
        ErrorEntry[] temp = null;
        try {
            // Messages alternate between unscramble and getString; because every call runs inside
            // this one try, a failure in any of them aborts the whole array, not just that entry.
            temp = new ErrorEntry[]{
                    new ErrorEntry(1000, 1000, unscramble( "" )),
                    new ErrorEntry(1001, 1001, getString( "" )),
                    new ErrorEntry(1003, 1003, unscramble( "" )),
                    new ErrorEntry(1005, 1005, getString( "" )),
                    new ErrorEntry(1006, 1006, unscramble( "" )),
                    new ErrorEntry(1007, 1007, getString( "" )),
                    new ErrorEntry(1008, 1008, unscramble( "" )),
                    new ErrorEntry(1009, 1009, getString( "" )),
                    new ErrorEntry(1010, 1010, unscramble( "" )),
                    new ErrorEntry(1011, 1011, getString( "" )),
                    new ErrorEntry(1012, 1012, unscramble( "" )),
                    new ErrorEntry(1013, 1013, getString( "" )),
                    new ErrorEntry(1014, 1014, unscramble( "" )),
                    new ErrorEntry(1015, 1015, getString( "" )),
                    new ErrorEntry(1016, 1016, unscramble( "" )),
                    new ErrorEntry(1017, 1017, getString( "" )),
                    new ErrorEntry(1018, 1018, unscramble( "" )),
                    new ErrorEntry(1019, 1019, getString( "" )),
                    new ErrorEntry(1020, 1020, unscramble( "" )),
                    new ErrorEntry(1021, 1021, getString( "" )),
                    new ErrorEntry(1022, 1022, unscramble( "" )),
                    new ErrorEntry(1023, 1023, getString( "" )),
                    new ErrorEntry(1024, 1024, unscramble( "" )),
                    new ErrorEntry(1025, 1025, getString( "" )),
                    new ErrorEntry(1026, 1026, unscramble( "" )),
                    new ErrorEntry(1027, 1027, getString( "" )),
                    new ErrorEntry(1028, 1028, unscramble( "" )),
                    new ErrorEntry(1029, 1029, getString( "" )),
                    new ErrorEntry(1030, 1030, unscramble( "" )),
                    new ErrorEntry(1032, 1032, getString( "" )),
                    new ErrorEntry(1033, 1033, unscramble( "" )),
                    new ErrorEntry(1034, 1034, getString( "" )),
                    new ErrorEntry(1035, 1035, unscramble( "" )),
                    new ErrorEntry(1036, 1036, getString( "" )),
                    new ErrorEntry(1037, 1037, unscramble( "" )),
                    new ErrorEntry(1038, 1038, getString( "" )),
                    new ErrorEntry(1039, 1039, unscramble( "" )),
                    new ErrorEntry(1040, 1040, getString( "" )),
                    new ErrorEntry(1041, 1041, unscramble( "" )),
                    new ErrorEntry(1042, 1042, getString( "" )),
                    new ErrorEntry(1043, 1043, unscramble( "" )),
                    new ErrorEntry(1044, 1044, getString( "" )),
                    new ErrorEntry(1045, 1045, unscramble( "" )),
                    new ErrorEntry(1046, 1046, getString( "" )),
                    new ErrorEntry(1047, 1047, unscramble( "" )),
                    new ErrorEntry(1049, 1049, getString( "" )),
                    new ErrorEntry(1050, 1050, unscramble( "" )),
                    new ErrorEntry(1051, 1051, getString( "" )),
                    new ErrorEntry(1052, 1052, unscramble( "" )),
                    new ErrorEntry(1053, 1053, getString( "" )),
                    new ErrorEntry(1054, 1054, unscramble( "" )),
                    new ErrorEntry(1057, 1057, getString( "" )),
                    new ErrorEntry(-998, -998, unscramble( "" )),
                    new ErrorEntry(2999, 2999, getString( "" )),
                    new ErrorEntry(10000, 10000, unscramble( "" ))};


        } catch (Exception e) {
            // Reporting here keeps the exception from escaping the static block, where it would
            // otherwise surface as a class initialization error.
            ErrorReporter.report(ErrorMessages.class, e);

        }


        // Assigned after the try rather than inside it, so the final field receives exactly one
        // assignment on both the normal path and the exception path.
        entries = temp;
    }


    /**
     * Linear scan that returns the message of the first entry whose code equals the argument;
     * codes with no entry, such as 1002 or 1031, fall through to the empty string.
     */
    public String getMessage(int code) {

        for (int i = 0; i < entries.length; i++)
            if (entries[i].code == code)
                return entries[i].message;

        return "";


    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String decode(Object text) {
        // A null argument raises NullPointerException here, since toString is called on it
        // directly.
        return text.toString();
    }

}
