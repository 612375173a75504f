/*
 * Runs external commands through a ProcessLauncher, either on the calling thread (execute) or on a
 * new thread running a ProcessTask (startAsync). runProcess fixes the order of steps. It starts
 * the process and attaches the stream handler, notifies the listener and starts the TimeLimit,
 * then waits for the process. It then stops the limit and finishes and closes the streams. Finally
 * it reports the first recorded IOException, the limit's check and any bad exit code. Once the
 * handler has started, the listener's onFinish runs on every exit path. Shared state across calls
 * includes workDir, the exit-code policy, the handlers and the first-error slot ioError.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class ProcessExecutor implements ProcessRunner {
    public void setWorkDir(File file) {
        workDir = file;
    }

    private int runProcess(
        Strings4 command,
        Map<String, String> env,
        File workDir,
        ProcessStreamHandler consumer) throws IOException {
        Process process = null;
        // Kept only when waitFor is interrupted; isErrorExit then judges this value.
        int exitCode = -559038737;

        recordIoError((IOException) null);
        process = startProcess(command, env, workDir);
        try {
            consumer.attachStdin(process.getOutputStream());
            consumer.setInput(process.getInputStream());
            consumer.pumpToSecondaryOutput(process.getErrorStream());
        } catch (IOException x) {
            process.destroy();
            throw x;
        }
        consumer.start();

        try {
            if (getListener() != null) {
                getListener().onStart(process);
            }

            if (processHandler != null) {
                processHandler.start(process);
            }

            try {
                exitCode = process.waitFor();
            } catch (InterruptedException x) {
                process.destroy();
            } finally {
                // Clears the interrupt status in every case, so the steps below do not see a
                // pending interrupt.
                Thread.interrupted();
            }

            if (processHandler != null) {
                processHandler.stop();
            }

            // A failure to finish is recorded rather than thrown, so the streams are still closed
            // first.
            try {
                consumer.finish();
            } catch (IOException x) {
                recordIoError(x);
            }

            closeStreams(process);

            // The first IOException recorded by finish or closeStreams takes precedence over
            // handler and exit-code errors.
            if (getIoError() != null) {
                throw getIoError();
            }

            if (processHandler != null) {
                try {
                    processHandler.check();
                } catch (IOException x) {
                    throw x;
                } catch (Exception x) {
                    throw new IOException(x.getMessage());
                }
            }

            if (isErrorExit(exitCode)) {
                throw new ProcessExitException(SelectorParser.decodeString("") + exitCode, exitCode);
            }
            return exitCode;
        } finally {
            if (getListener() != null) {
                getListener().onFinish(process);
            }
        }
    }

    public ProcessStreamHandler getOutputHandler() {
        return outputHandler;
    }

    public File getWorkDir() {
        return workDir;
    }

    public void setListener(ProcessListener listener) {
        this.listener = listener;
    }

    /**
     * Each stream is closed separately, so one failure does not skip the others; recordIoError
     * keeps only the first.
     */
    private void closeStreams(Process process) {
        try {
            process.getInputStream().close();
        } catch (IOException x) {
            recordIoError(x);
        }
        try {
            process.getOutputStream().close();
        } catch (IOException x) {
            recordIoError(x);
        }
        try {
            process.getErrorStream().close();
        } catch (IOException x) {
            recordIoError(x);
        }
    }

    public int execute(Strings4 command) throws ProcessExitException, IOException {
        return execute(command, (Map) null);
    }

    public void startAsync(Strings4 command, OutputSink consumer)
        throws ProcessExitException, IOException {
        startAsync(command, (Map) null, consumer);
    }

    public ProcessListener getListener() {
        return listener;
    }

    private IOException getIoError() {
        return ioError;
    }

    public Process startProcess(Strings4 command, Map<String, String> env, File workDir)
        throws IOException {
        if (executor == null) {
            throw new IllegalStateException(StringsB.decodeString(""));
        }
        if (workDir != null && !workDir.exists()) {
            throw new IOException(workDir + SelectorParser.decodeString(""));
        }
        return executor.startIn(command, env, workDir);
    }

    /**
     * The array is cloned so the caller cannot change it later; null turns off exit-code checking.
     */
    public void setOkExitCodes(int[] codes) {
        this.okExitCodes = (codes == null ? null : codes.clone());
    }

    public TimeLimit getProcessHandler() {
        return processHandler;
    }

    public void setOkExitCode(int code) {
        setOkExitCodes(new int[] { code });
    }

    public Thread getThread() {
        return thread;
    }

    public void setOutputHandler(ProcessStreamHandler outputHandler) {
        this.outputHandler = outputHandler;
    }

    public void startAsync(Strings4 command, Map<String, String> env, OutputSink consumer)
        throws ProcessExitException, IOException {
        if (workDir != null && !workDir.exists()) {
            throw new IOException(workDir + StringsB.decodeString(""));
        }

        // The time limit is reset before the new thread starts its run.
        if (processHandler != null) {
            processHandler.reset();
        }

        Runnable runnable = new ProcessTask(this, command, env, consumer);

        // The thread is kept in a field, so getThread returns only the most recent async run.
        thread = newThread(runnable, SelectorParser.decodeString(""));
        getThread().start();
    }

    /**
     * Keeps the first error; later ones are dropped while ioError is set.
     */
    private void recordIoError(IOException x) {
        if (ioError == null) {
            ioError = x;
        }
    }

    /**
     * null means no exit code is an error. An empty array, the default, defers to the launcher's
     * isAvailable. Otherwise only listed codes pass. Example: after setOkExitCode(3), exit 3
     * passes and exit 0 is an error.
     */
    public boolean isErrorExit(int exitCode) {
        if (okExitCodes == null) {
            return false;
        }

        if (okExitCodes.length == 0) {
            return executor.isAvailable(exitCode);
        }

        for (int i : okExitCodes) {
            if (i == exitCode) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs synchronously with the current workDir and outputHandler, failing early if the
     * directory does not exist.
     */
    public int execute(Strings4 command, Map<String, String> env)
        throws ProcessExitException, IOException {
        if (workDir != null && !workDir.exists()) {
            throw new IOException(workDir + StringsB.decodeString(""));
        }
        return runProcess(command, env, workDir, outputHandler);
    }

    public void setProcessHandler(TimeLimit processHandler) {
        this.processHandler = processHandler;
    }

    private Thread thread;
    private IOException ioError = null;
    /**
     * Empty by default, so the launcher decides which exit codes are errors.
     */
    private int[] okExitCodes = new int[0];
    private TimeLimit processHandler;
    private final ProcessLauncher executor = XorStringCodec.createHelper();
    private ProcessStreamHandler outputHandler = new StreamPumper2();
    private ProcessListener listener;
    /**
     * Defaults to the current directory; a null value skips the existence checks.
     */
    private File workDir = new File(".");

    /**
     * These static accessors expose private state and runProcess to other classes.
     */
    public static ProcessStreamHandler outputHandlerOf(ProcessExecutor target) {
        return target.outputHandler;
    }

    public static int runProcessIn(
        ProcessExecutor target,
        Strings4 command,
        Map env,
        File workDir,
        ProcessStreamHandler consumer) throws IOException {
        return target.runProcess(command, env,  workDir,consumer);
    }

    /**
     * Thread factory used by startAsync; subclasses can override it to configure the threads they
     * create.
     */
    public Thread newThread(Runnable runnable, String name) {
        Thread result = new Thread(runnable, name);
        return result;
    }

    public static File getWorkDirOf(ProcessExecutor target) {
        return target.workDir;
    }
}
