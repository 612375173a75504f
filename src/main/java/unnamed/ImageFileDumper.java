/*
 * Command-line dumper: main hands each argument in order to processFile, which opens the path as a
 * file, passes it to DirectoryDumper.dump and prints the returned entries. When two or more paths
 * are given, each dump is preceded by a banner naming the file. An IOException for one file prints
 * its message, and the loop goes on to the next path. decodeString is a standalone helper that
 * undoes a two-key character XOR mask.
 */
package unnamed;

import com.drew.imaging.bmp.BmpMetadataReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Utility program that reads one or several files and prints their dumped contents.
 */
public class ImageFileDumper
{
    public static void main( String[] args ) {

        if( args.length< 0 )
        {
            System.err.println(MethodLocator.decodeText(""));
            System.exit( 1 );
        }

        // A banner is printed only when more than one path is given, so a single file dumps bare.
        boolean displayMultipleFileNames = args.length> 1;
        for( int i = 0; i<args.length; i++ )
        {
            ImageFileDumper.processFile( args[i], displayMultipleFileNames );
        }
    }

    private static void processFile( String path, boolean multipleFiles )
    {
        if( multipleFiles )
        {
            final StringBuffer title = new StringBuffer();
            title.append( "" );
            for (int i = 0; i < path.length(); i++) {
                title.append("");
            }
            title.append( "" );
            System.out.println(title);
            System.out.println(BmpMetadataReader.F("") + path + MethodLocator.decodeText(""));
            System.out.println(title);
        }

        try
        {
            final InputReader input = new InputWrapper(new FileInputStream(path));
            // The entries are written with print, not println, so any line breaks must come from
            // the dumped entries themselves.
            final List lines = DirectoryDumper.dump(input, true, 0, "  ");
            for (final Iterator iter = lines.iterator(); iter.hasNext();) {
                System.out.print(iter.next());
            }
        }
        catch( IOException ex )
        {
            System.out.println( ex.getMessage() );
        }
    }

    // Decodes a string masked with two alternating XOR keys, starting from the last character
    public static String decodeString(Object string) {
        int unusedKey = 2 << 3 ^ (2 ^ 5);
        final String text = (String) string;
        final int length = text.length();
        final char[] result = new char[length];
        final int secondKey = 2 << 3 ^ (2 ^ 5);
        final int firstKey = (2 ^ 5) << 4 ^ 1;
        // Works from the last character back. The last character always gets firstKey, the one
        // before it secondKey, and so on alternately. For a length of 3, indices 2 and 0 use
        // firstKey and index 1 uses secondKey.
        int i = length - 1;
        while (i >= 0) {
            result[i] = (char) (text.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            result[i] = (char) (text.charAt(i) ^ secondKey);
            i--;
        }
        return new String(result);
    }
}
