/*
 * Static helpers that turn a namespace and element name into selector path strings. buildPath and
 * buildSlashPath first reject null or zero-length inputs, then parse both through SelectorParser,
 * require exactly two segments and use the label of the second as the name; formatBracketed parses
 * without those checks. Every failure is an ErrorCodeException whose code marks the cause: 101 for
 * the namespace, 102 for the element or the parse result, 104 for an index.
 */
package unnamed;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

/**
 * A collection of static utility methods to build simple path
 * expressions.
 */
public final class PathUtils {
    public static String buildPath(String elementNamespace, String element)
    throws ErrorCodeException {
        checkValidLabel(elementNamespace);
        checkValidPath(element);
        
        SegmentList parse = SelectorParser.parse(elementNamespace, element);
        // Any segment count other than two is rejected with code 102, the same code as an invalid
        // element.
        if (parse.size() != 2) {
            throw new ErrorCodeException(ProviderInfo.F(""), 
            		102);
        }
        String name = parse.getSegment(1).getLabel();
        return SectionTable.xorDecode("") + name;
    }

    private static void checkValidPath(String path) throws ErrorCodeException {
        if (path == null || path.length() == 0) {
            throw new ErrorCodeException( ProviderInfo
                    .F( ""),
                    102);
        }

    }

    public static String buildSlashPath(String elementNamespace, String element) throws ErrorCodeException {
         checkValidKey(elementNamespace);
         checkValidName(element);

         SegmentList parse = SelectorParser.parse(elementNamespace, element);
         if(parse.size() != 2) {
             throw new ErrorCodeException( SectionTable.xorDecode(
                     ""), 102);
         }
        String name = parse.getSegment(1).getLabel();
        // Same name as buildPath returns, but prefixed with a '/' character.
        return '/' + name;
    }

    /**
     * The inputs are not checked here, so null or zero-length values reach the parser directly.
     */
    public static String formatBracketed(String prefix, String elementNamespace, String element,  String suffix) throws ErrorCodeException {
        SegmentList parse = SelectorParser.parse(elementNamespace, element);
         if(parse.size() != 2) {
             throw new ErrorCodeException(ProviderInfo
                     .F(""),
                     102);
         }
        return prefix + '[' + parse.getSegment(1).getLabel() 
                + SectionTable.xorDecode("") + suffix
                + ProviderInfo.F("");
    }

    private static void checkValidName(String element) throws ErrorCodeException {
        if (element == null || element.length() == 0) {
            throw new ErrorCodeException(SectionTable.xorDecode(""),
                    102);
        }
    }

    private PathUtils() {
        // utility class
    }

    private static void checkValidKey(String elementNamespace) throws ErrorCodeException {
        if (elementNamespace == null || elementNamespace.length() == 0) {
            throw new ErrorCodeException(ProviderInfo.F(""), 101);

        }

    }

    private static void checkValidLabel(String label) throws ErrorCodeException {
        if (label == null || label.length() == 0) {
            throw new ErrorCodeException(SectionTable.xorDecode(""), 101);
        }
    }

   
    /**
     * A positive index gives a bracketed suffix, so appendIndex("item", 3) returns "item[3]"; -1
     * selects a separate fixed suffix; zero and other negatives fail with code 104.
     */
    public static String appendIndex(String string, int index)
            throws ErrorCodeException {
        if (index > 0) {
            return string + '[' + index + ']';
        } else if (index == -1) {
            return string + ProviderInfo.F("");
        }
        throw new ErrorCodeException(SectionTable.xorDecode(""),
                104);
    }
    /**
     * @param path selector path
     * @param name node name to add to selector path
     * @return String - new path
     */
    public static String appendEncoded(String path, String name) {
        // The name is passed through XmlChars.encode before being wrapped.
        return path + ProviderInfo.F("")
                + XmlChars.encode(name)
                + SectionTable.xorDecode("");
    }

}
