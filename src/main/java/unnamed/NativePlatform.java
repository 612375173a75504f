/*
 * Platform that launches a program indirectly. It first writes the environment, the program and
 * its arguments into a temporary file, then asks the parent platform to start a command built from
 * that file's path. Both start overloads follow the same order: write the file, then delegate.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NativePlatform extends DefaultPlatform {

    public boolean isEven(int value) {

        return value % 2 == 0;
    }

    private File writePropertyFile(Strings4 a,
            Map<String, String> environment) throws IOException {

        // The temporary file is scheduled for deletion when the JVM exits, not when the process
        // ends.
        File file = File.createTempFile(TextEntry
                .decodeString(""), StringDecoder
                .decodeString(""));
        file.deleteOnExit();

        PrintWriter writer = null;

        try {
            writer = new PrintWriter(new FileWriter(file.getAbsolutePath(),
                    true));

            // A null environment writes no entries. Each entry writes a prefix, the key and a
            // separator, then the value between quote characters, each quote followed by a line
            // break.
            if (environment != null) {

                Set entrySet = environment.entrySet();

                for (Iterator iterator = entrySet.iterator(); iterator
                        .hasNext();) {
                    java.util.Map.Entry entry = (java.util.Map.Entry) iterator
                            .next();
                    writer.print(TextEntry.decodeString(""));
                    writer.print((String) entry.getKey());
                    writer
                            .print(StringDecoder
                                    .decodeString(""));
                    writer.println('"');

                    String value = (String) entry.getValue();
                    // Quotes inside a value are doubled, so a"b is written as a""b.
                    if (value.indexOf('"') >= 0) {

                        StringBuilder stringBuilder = new StringBuilder();

                        for (int i = 0; i < value.length(); i++) {

                            char c = value.charAt(i);
                            if (c == '"') {

                                stringBuilder.append('"');
                            }

                            stringBuilder.append(c);
                        }

                        value = stringBuilder.toString();
                    }

                    writer.print(value);
                    writer.println('"');
                }
            }

            String program = a.getProgram();

            // A program from a file is split on a separator, so at least two pieces are needed.
            // The first two pieces are written with a marker between them, then the middle pieces
            // in turn, then a closing marker and the last piece.
            if (a.isFromFile()) {

                writer
                        .print(TextEntry.decodeString(""));
                String[] strs = StringUtils.split(program, StringDecoder.decodeString(""));
                writer.print(strs[0]);
                writer.print(TextEntry.decodeString(""));
                writer.print(strs[1]);
                int n = strs.length - 1;

                for (int i = 2; i < n; i++) {

                    writer.print("");
                    writer.print(strs[i]);
                }

                writer.print(StringDecoder.decodeString(""));
                writer.print(strs[n]);
            } else {

                writer.print(TextEntry.decodeString(""));
                writer.print(program);
            }

            String[] values = a.getArgumentValues();
            String[] values_2 = values;
            int n = values_2.length;
            // Each argument is written after a line break and a separator.
            for (int i = 0; i < n; i++) {

                String value = values_2[i];
                writer.println(StringDecoder.decodeString(""));
                writer.print(value);
            }
            writer.println();
        } finally {
            // The writer is closed even when writing fails, and the exception still propagates.
            if (writer != null)
                writer.close();
        }

        return file;
    }

    public Process start(Strings4 a, Map<String, String> environment,
            File dir) throws IOException {

        // The launched command is only the path of the generated file. The environment is passed
        // on to the parent as well.
        Strings4 c = new Strings4(writePropertyFile(a, environment)
                .getPath());

        return super.start(c, environment, dir);
    }

    public Process start(Strings4 a, Map<String, String> environment)
            throws IOException {

        Strings4 c = new Strings4(writePropertyFile(a, environment)
                .getPath());

        return super.start(c, environment);
    }

}
