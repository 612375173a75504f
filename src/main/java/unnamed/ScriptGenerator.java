/*
 * Writes a generated text script into the project directory and then runs Launcher.runPipeline
 * with it. run picks the script path from projectDir and the suffix fixed in the constructor,
 * builds the text with buildScript unless an existing file can't be written, writes it, and then
 * runs the pipeline between two static calls. Any failure while writing or running is printed and
 * turned into a bare IOException.
 */
package unnamed;

import com.allatori.IiIIIIiiii;
import com.allatori.IiIIiIiIII;
import com.allatori.iiiIIIIIII;
import com.allatori.iiiiiIIiII;
import com.allatori.iiiiiiiIII;
import com.sun.kvem.environment.Obfuscator;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

public class ScriptGenerator implements Obfuscator {
    private String outputSuffix;

    /**
     * Assembles the script from fixed text fragments, with the input jar and the output file path
     * placed on one line, followed by one line for each class path entry.
     */
    private String buildScript(File outputFile, String toolDir, String libDir, String inputJar, String projectDir, String classPath, String emptyApi) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(iiiiiIIiII.iIiiiiiIiI(TextSource.decodeString("")));
        buffer.append(iiiIIIIIII.iIiiiiiIiI(TextTable.decodeString("")));
        buffer.append(iiiiiIIiII.iIiiiiiIiI(TextSource.decodeString("")) + inputJar
                + iiiIIIIIII.iIiiiiiIiI(TextTable.decodeString("")) + outputFile.getPath()
                + iiiiiIIiII.iIiiiiiIiI(TextSource.decodeString("")));
        buffer.append(iiiIIIIIII.iIiiiiiIiI(TextTable.decodeString("")));
        buffer.append(iiiiiIIiII.iIiiiiiIiI(TextSource.decodeString("")));
        // StringTokenizer treats each character of the separator property as a delimiter and skips
        // empty tokens, so two separators in a row add no empty line, and an empty class path adds
        // no lines.
        StringTokenizer tokenizer = new StringTokenizer(classPath,
                System.getProperty(iiiIIIIIII.iIiiiiiIiI(TextTable.decodeString(""))));
        // one line per class path entry
        while (tokenizer.hasMoreTokens()) {
            String entry = tokenizer.nextToken();
            // Inserting at 0 on an empty builder is the same as appending, so each entry sits
            // between the two fragments.
            buffer.append(new StringBuilder()
                    .insert(0, iiiiiIIiII.iIiiiiiIiI(TextSource.decodeString("")))
                    .append(entry).append(iiiIIIIIII.iIiiiiiIiI(TextTable.decodeString(""))).toString());
        }
        buffer.append(iiiiiIIiII.iIiiiiiIiI(TextSource.decodeString("")));
        buffer.append(iiiIIIIIII.iIiiiiiIiI(TextTable.decodeString("")));
        buffer.append(iiiiiIIiII.iIiiiiiIiI(TextSource.decodeString("")));
        buffer.append(iiiIIIIIII.iIiiiiiIiI(TextTable.decodeString("")));
        buffer.append(iiiiiIIiII.iIiiiiiIiI(TextSource.decodeString("")));
        buffer.append(iiiIIIIIII.iIiiiiiIiI(TextTable.decodeString("")));
        buffer.append(iiiiiIIiII.iIiiiiiIiI(TextSource.decodeString("")));
        buffer.append(iiiIIIIIII.iIiiiiiIiI(TextTable.decodeString("")));
        buffer.append(iiiiiIIiII.iIiiiiiIiI(TextSource.decodeString("")));
        buffer.append(iiiIIIIIII.iIiiiiiIiI(TextTable.decodeString("")));
        return buffer.toString();
    }

    public ScriptGenerator() {
        this.outputSuffix = iiiiiIIiII.iIiiiiiIiI(TextTable.decodeString(""));
    }

    public void run(File outputFile, String toolDir, String libDir, String inputJar, String projectDir, String classPath, String emptyApi) throws IOException {
        String scriptPath;
        // A joining fragment is added only when projectDir ends with neither of the two fragments,
        // so a directory that already ends in one is not joined twice.
        if (!projectDir.endsWith(iiiIIIIIII.iIiiiiiIiI(TextSource.decodeString("")))
                && !projectDir.endsWith(iiiiiIIiII.iIiiiiiIiI(TextTable.decodeString("")))) {
            scriptPath = new StringBuilder().insert(0, projectDir)
                    .append(iiiIIIIIII.iIiiiiiIiI(TextSource.decodeString(""))).append(outputSuffix).toString();
        } else {
            scriptPath = new StringBuilder().insert(0, projectDir).append(outputSuffix).toString();
        }
        File scriptFile = new File(scriptPath);
        // Only a message call happens on this branch; nothing is written.
        if (scriptFile.exists() && !scriptFile.canWrite()) {
            // the existing script is kept and used as it is
            IiIIIIiiii.iiIiiiiIII(iiiiiIIiII.iIiiiiiIiI(TextTable.decodeString("")));
        } else {
            String script = buildScript(outputFile, toolDir, libDir, inputJar, projectDir, classPath, emptyApi);
            try {
                // Any failure writing the script is printed and rethrown as an IOException that
                // has no message and no cause.
                IiIIiIiIII.iIiiiiiIiI(scriptFile, iiiIIIIIII.iIiiiiiIiI(TextSource.decodeString("")), script);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IOException();
            }
        }
        try {
            // The call with the script path comes before runPipeline and the no-argument call
            // after it; if runPipeline throws, the second call is skipped.
            iiiiiiiIII.iIiiiiiIiI(scriptFile.getPath());
            Launcher.runPipeline();
            iiiiiiiIII.iIiiiiiIiI();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException();
        }
    }

    public void createScriptFile(File classpath, File sourceDir) {
    }
}
