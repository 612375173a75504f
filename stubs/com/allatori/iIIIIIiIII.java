// Stand-in for com.allatori.iIIIIIiIII (the obfuscator's own log reader): only the member
// SolvaZo's files call, which reads the log text.
package com.allatori;

import java.io.IOException;
import java.io.Reader;

public class iIIIIIiIII {
    public static IiiiiIIiiI iIiiiiiIiI(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        while ((n = reader.read(buffer)) > 0) {
            text.append(buffer, 0, n);
        }
        reader.close();
        return new IiiiiIIiiI(text.toString());
    }
}
