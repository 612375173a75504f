/*
 * Runs the executor's command with the given environment, the executor's working directory and its
 * output handler, then reports to the sink. On success the sink gets the exit value; a
 * ProcessExitException goes to the sink as it is; an IOException is wrapped in a
 * ProcessExitException.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Runs one command of a {@link ProcessExecutor} on a thread of its own and hands the outcome to
 * the sink.
 */
public class ProcessTask implements Runnable {
    private final ProcessExecutor executor;
    private final Strings4 command;
    private final Map env;
    private final OutputSink consumer;

    public ProcessTask(ProcessExecutor executor, Strings4 command, Map env, OutputSink consumer) {
        this.executor = executor;
        this.command = command;
        this.env = env;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        // Stays at this value when runProcessIn throws, so an IOException is reported to the sink
        // with it as the exit value.
        int exitValue = -559038737;
        try {
            exitValue = ProcessExecutor.runProcessIn(executor, command, env,
                ProcessExecutor.getWorkDirOf(executor), ProcessExecutor.outputHandlerOf(executor));
            consumer.onProcessComplete(exitValue);
        } catch (ProcessExitException e) {
            consumer.onProcessFailed(e);
        } catch (IOException e) {
            consumer.onProcessFailed(new ProcessExitException(e.getMessage(), exitValue));
        }
    }
}
