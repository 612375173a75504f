// Stand-in for com.sun.kvem.environment.Obfuscator (the obfuscator plug-in interface of a
// wireless toolkit): only the members unnamed.ScriptGenerator implements.
package com.sun.kvem.environment;

import java.io.File;
import java.io.IOException;

public interface Obfuscator {
    void run(File outputFile, String toolDir, String libDir, String inputJar, String projectDir,
            String classPath, String emptyApi) throws IOException;

    void createScriptFile(File classpath, File sourceDir);
}
