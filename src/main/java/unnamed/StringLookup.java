/*
 * Runs a text transform driven by a configuration file, either file to file through main or on an
 * in-memory string through transformText. Both load the configuration through an InputStreamReader
 * whose charset name is computed at runtime, wrap the input in a BufferedReader, pass reader,
 * configuration and PrintWriter to iIiIiIiIiI.iIiiiiiIiI, and then close the reader and writer.
 * decodeString and decode are independent static helpers.
 */
package unnamed;

import com.allatori.IiIIIIiiii;
import com.allatori.IiIiIIIIII;
import com.allatori.IiiiiIIiiI;
import com.allatori.iIIIIIiIII;
import com.allatori.iIIiIiIIiI;
import com.allatori.iIiIiIiIiI;
import com.allatori.iiIiiIiiII;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

public class StringLookup
{
    /**
     * Decodes from the last character backwards, alternating the XOR keys 45 and 107.
     */
    public static String decodeString(Object encoded)
    {
        // The last character always uses 45, whatever the length: for length 3, index 2 uses 45,
        // index 1 uses 107 and index 0 uses 45. The cast throws ClassCastException for a
        // non-String, and null throws NullPointerException at the length call.
        String s = (String) encoded;
        int length = s.length();
        char[] chars = new char[length];
        int oddKey = 107;
        int evenKey = 45;
        int i = length - 1;
        while (i >= 0)
        {
            chars[i] = (char) (s.charAt(i) ^ evenKey);
            i--;
            if (i < 0)
            {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ oddKey);
            i--;
        }
        return new String(chars);
    }

    public static void main(String[] args) {
        System.out.println(IiIiIIIIII.iIiiiiiIiI());
        try
        {
            // Exactly three arguments are needed, in order: configuration path, input path, output
            // path. Otherwise usage is printed and the process exits with status 0.
            if (args.length != 3)
            {
                printUsage();
                System.exit(0);
            }
            IiiiiIIiiI config = null;
            String path = args[0];
            try
            {
                config = iIIIIIiIII.iIiiiiiIiI(new InputStreamReader(new FileInputStream(path), iIIiIiIIiI.iIiiiiiIiI(Point3D2.decryptString(""))));
            }
            catch (FileNotFoundException e)
            {
                // Each setup failure prints a message with the exception text and exits with
                // status 0, the same status as the usage path.
                IiIIIIiiii.IIiiiIiiIi((new StringBuilder()).insert(0, iiIiiIiiII.iIiiiiiIiI(StreamPumper.unscramble(""))).append(e.getMessage()).toString());
                System.exit(0);
            }
            catch (Exception e)
            {
                IiIIIIiiii.IIiiiIiiIi((new StringBuilder()).insert(0, iIIiIiIIiI.iIiiiiiIiI(Point3D2.decryptString(""))).append(e.getMessage()).toString());
                System.exit(0);
            }
            path = args[1];
            String outputPath = args[2];
            BufferedReader reader = null;
            try
            {
                reader = new BufferedReader(new FileReader(path));
            }
            catch (FileNotFoundException e)
            {
                IiIIIIiiii.IIiiiIiiIi((new StringBuilder()).insert(0, iiIiiIiiII.iIiiiiiIiI(StreamPumper.unscramble(""))).append(e.getMessage()).toString());
                System.exit(0);
            }
            PrintWriter writer = null;
            try
            {
                writer = new PrintWriter(new BufferedWriter(new FileWriter(outputPath)));
            }
            catch (IOException e)
            {
                IiIIIIiiii.IIiiiIiiIi((new StringBuilder()).insert(0, iIIiIiIIiI.iIiiiiiIiI(Point3D2.decryptString(""))).append(e.getMessage()).toString());
                System.exit(0);
            }
            // The output file is complete only after writer.close flushes the buffered writer. An
            // exception thrown earlier goes to the outer catch, which prints its message without
            // exiting.
            iIiIiIiIiI.iIiiiiiIiI(reader, config, writer);
            reader.close();
            writer.close();
        }
        catch (Exception e)
        {
            System.out.println((new StringBuilder()).insert(0, iiIiiIiiII.iIiiiiiIiI(StreamPumper.unscramble(""))).append(e.getMessage()).toString());
        }
    }

    private static void printUsage()
    {
        System.out.println(iiIiiIiiII.iIiiiiiIiI(Point3D2.decryptString("")));
        System.out.println(iIIiIiIIiI.iIiiiiiIiI(StreamPumper.unscramble("")));
        System.out.println(iiIiiIiiII.iIiiiiiIiI(Point3D2.decryptString("")));
    }

    /**
     * Runs the same pipeline as main on an in-memory string and returns everything written; unlike
     * main, exceptions propagate to the caller.
     */
    public static String transformText(File configFile, String text)
            throws Exception {
        IiiiiIIiiI config = iIIIIIiIII.iIiiiiiIiI(new InputStreamReader(new FileInputStream(configFile), iIIiIiIIiI.iIiiiiiIiI(StreamPumper.unscramble(""))));
        BufferedReader reader = new BufferedReader(new StringReader(text));
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        iIiIiIiIiI.iIiiiiiIiI(reader, config, writer);
        reader.close();
        writer.close();
        return out.toString();
    }

    /**
     * Returns text.toString(), so null throws NullPointerException.
     */
    public static String decode(Object text)
    {
        return text.toString();
    }
}
