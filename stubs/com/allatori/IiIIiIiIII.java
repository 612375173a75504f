// Stand-in for com.allatori.IiIIiIiIII (the obfuscator's own file helper): only the members
// SolvaZo's files call, reading and writing a text file in the given charset.
package com.allatori;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

public class IiIIiIiIII {
    /** Reads the whole file as text. */
    public static String iIiiiiiIiI(File file, String charset) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), Charset.forName(charset));
    }

    /** Writes the text to the file. */
    public static void iIiiiiiIiI(File file, String charset, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(Charset.forName(charset)));
    }
}
