/*
 * Ant task that reads the file named by the path attribute and expands Ant property references in
 * its content. It writes the result to a sibling file, hands that file's path on and runs
 * Launcher.runPipeline between the two iiiiiiiIII.iIiiiiiIiI calls. setPath must be called before
 * execute.
 */
package unnamed;

import com.allatori.IiIIiIiIII;
import com.allatori.iiIiIIiIii;
import com.allatori.iiiiiIIiII;
import com.allatori.iiiiiiiIII;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class PropertyFileTask extends Task
{
    private String path;
    
    public void setPath(final String path) {
        this.path = path;
    }
    
    public void execute() throws BuildException {
        if (this.path == null) {
            throw new BuildException(iiIiIIiIii.iIiiiiiIiI(MessageDecoder.decode("")));
        }
        try {
            final File file = new File(this.path);
            if (!file.canRead()) {
                throw new BuildException(iiiiiIIiII.iIiiiiiIiI(MessageUnmasker.decode("")) + this.path + iiIiIIiIii.iIiiiiiIiI(""));
            }
            // The sibling file sits beside the input. deleteOnExit removes it only when the JVM
            // exits, so it outlives this task for the rest of the build.
            final File file2 = new File(this.path + iiiiiIIiII.iIiiiiiIiI(MessageDecoder.decode("")));
            file2.deleteOnExit();
            // Reads file through IiIIiIiIII.iIiiiiiIiI and lets the project replace its property
            // references, then writes that text to file2. The write must finish before file2's
            // path is handed on below.
            IiIIiIiIII.iIiiiiiIiI(file2, iiiiiIIiII.iIiiiiiIiI(MessageDecoder.decode("")), this.getProject().replaceProperties(IiIIiIiIII.iIiiiiiIiI(file, iiIiIIiIii.iIiiiiiIiI(MessageUnmasker.decode("")))));
            iiiiiiiIII.iIiiiiiIiI(file2.getPath());
            Launcher.runPipeline();
            iiiiiiiIII.iIiiiiiIiI();
        }
        catch (final Exception ex) {
            throw new BuildException(ex);
        }
    }
}
