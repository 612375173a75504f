// Stand-in for com.allatori.iIiIiIiIiI (the obfuscator's own stack-trace translator): only the
// member SolvaZo's files call. The format of the obfuscator's log is not known here, so no
// names are translated: the lines are copied as they are.
package com.allatori;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;

public class iIiIiIiIiI {
    public static void iIiiiiiIiI(BufferedReader reader, IiiiiIIiiI log, PrintWriter writer) throws IOException {
        String line;
        while ((line = reader.readLine()) != null) {
            writer.println(line);
        }
    }
}
