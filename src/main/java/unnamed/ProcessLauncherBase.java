package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * A launcher that starts commands through another launcher; a subclass starts them in a folder as
 * {@link #startProcess}.
 */
public abstract class ProcessLauncherBase extends Platform {

    private final ProcessLauncher launcher;

    public ProcessLauncherBase(ProcessLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public Process start(Strings4 command, Map<String, String> env) throws IOException {
        // Without a folder the command goes to the wrapped launcher, not through Runtime.exec as
        // in Platform.
        return launcher.start(command, env);
    }

    public abstract Process startProcess(Strings4 command, Map<String, String> env, File workingDir) throws IOException;

    @Override
    public Process start(Strings4 command, Map<String, String> env, File workingDir) throws IOException {
        // With a folder, the subclass's startProcess decides how the command is started.
        return startProcess(command, env, workingDir);
    }
}
