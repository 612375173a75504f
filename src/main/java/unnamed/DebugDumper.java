/*
 * Holds a data block with six integer attributes and prints each attribute in decimal and hex,
 * followed by the block's length.
 */
package unnamed;

import com.drew.tools.ProcessUrlUtility;

import java.io.PrintWriter;

/**
 * Holds a block of data with its numeric attributes and prints them.
 */
public class DebugDumper
{
    public final int tag;
    public final byte[] data;
    public final int start;
    public final int length;
    public final int flags;
    public final int major;
    public final int minor;

    public DebugDumper(int tag, byte[] data, int start, int length, int flags, int major, int minor)
    {
        this.tag = tag;
        this.data = data;
        this.start = start;
        this.length = length;
        this.flags = flags;
        this.major = major;
        this.minor = minor;
    }

    public void printToConsole()
    {
        // The writer is only flushed and never closed, so System.out stays open for later output.
        PrintWriter writer = new PrintWriter(System.out);
        dumpTo(writer);
        writer.flush();
    }

    public void dumpTo(PrintWriter writer)
    {
        writer.println((""));
        writer.println (QuadNode.decodeText(""));
        // Each attribute line prints the decimal value and then the Integer.toHexString form
        // between label strings. A value such as 255 appears as 255 and ff.
        writer.println(ProcessUrlUtility.F("") + tag    + QuadNode.decodeText("") + Integer.toHexString(tag)    + ProcessUrlUtility.F(""));
        writer.println (QuadNode.decodeText("") + start  + ProcessUrlUtility.F("") + Integer.toHexString(start)  + QuadNode.decodeText(""));
        writer.println(ProcessUrlUtility.F("") + length + QuadNode.decodeText("") + Integer.toHexString(length) + ProcessUrlUtility.F(""));
        writer.println (QuadNode.decodeText("") + flags  + ProcessUrlUtility.F("") + Integer.toHexString(flags)  + QuadNode.decodeText(""));
        writer.println(ProcessUrlUtility.F("") + major  + QuadNode.decodeText("") + Integer.toHexString(major)  + ProcessUrlUtility.F(""));
        writer.println (QuadNode.decodeText("") + minor  + ProcessUrlUtility.F("") + Integer.toHexString(minor)  + QuadNode.decodeText(""));
        // Only the array length is printed. The bytes themselves are not printed, and neither are
        // the start and length fields applied to them.
        writer.println(ProcessUrlUtility.F("") + data.length);
        writer.println(""                                         );
        writer.flush();
    }

    /**
     * Walks the string from its last char to its first, XORing chars alternately with xorPositive
     * and xorBig. The last char gets xorPositive, the one before it xorBig, and so on, so the key
     * a char gets depends on its distance from the end. Each result is written back to the same
     * position. A non-String argument fails the cast with ClassCastException.
     */
    public static String xorReverseChars(Object obj) {
        int xorSmall = (3 ^ 5) << 3 ^ 5;
        String str = (String) obj;
        int len = str.length();
        char[] outChars = new char[len];
        int xorBig = 4 << 4 ^ 4 << 1;
        int idx = len - 1;
        int xorPositive = 4 << 3;
        while (idx >= 0) {
            char cI = str.charAt(idx);
            outChars[idx--] = (char)(cI ^ xorPositive);
            if (idx < 0) break;
            char cIminus1 = str.charAt(idx);
            outChars[idx--] = (char)(cIminus1 ^ xorBig);
        }
        return new String(outChars);
    }
}
