/*
 * Connects process streams to daemon pump threads. setInput and setOutputPump each build one pump
 * thread from a source stream into a target stream. attachStdin builds a third thread that feeds
 * the input stream into the given stdin, or closes stdin when there is no input stream. The
 * expected order is: configure the pumps, then start, then finish. finish stops the Labels3 task,
 * joins each thread, flushes the outputs and then throws any timeout recorded during the joins.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedOutputStream;

public class StreamPumper2
  implements ProcessStreamHandler
{
  private static final long JOIN_TIMEOUT_MILLIS = 2000L;
  /**
   * Usual target of setInput's pump.
   */
  private final OutputStream primaryOutput;
  /**
   * Target for pumpToSecondaryOutput; it may be the same object as primaryOutput.
   */
  private final OutputStream secondaryOutput;
  /**
   * Source fed into stdin by attachStdin; null means the stdin is closed instead.
   */
  private final InputStream inputStream;
  private Thread outputPumpThread;
  private Thread inputPumpThread;
  private Thread stdinThread;
  /**
   * Set only when the input is System.in, so that finish can call stop on it.
   */
  private Labels3 pumpTask;
  /**
   * Stays 0 unless setTimeoutMillis is called, and 0 makes finish wait without limit.
   */
  private long timeoutMillis;
  /**
   * Set by joinThread on a timeout and thrown at the end of finish.
   */
  private IOException pendingException = null;

  public OutputStream getPrimaryOutput()
  {
    return primaryOutput;
  }

  public StreamPumper2(OutputStream primaryOutput, OutputStream secondaryOutput, InputStream inputStream)
  {
    this.primaryOutput = primaryOutput;
    this.secondaryOutput = secondaryOutput;
    this.inputStream = inputStream;
  }

  public StreamPumper2(OutputStream primaryOutput, OutputStream secondaryOutput) {
    this(primaryOutput, secondaryOutput, null);
  }

  /**
   * Uses the same stream for both outputs, so finish flushes it once.
   */
  public StreamPumper2(OutputStream primaryOutput) {
    this(primaryOutput, primaryOutput);
  }

  public StreamPumper2() {
    this(System.out, System.err);
  }

  /**
   * Replaces any output pump set earlier; only the last one is started.
   */
  public void setOutputPump(InputStream stream, OutputStream output) {
    this.outputPumpThread = createPump(stream, output);
  }

  public void pumpToSecondaryOutput(InputStream stream) {
    if (this.secondaryOutput != null)
      setOutputPump(stream, this.secondaryOutput);
  }

  public Thread createPump(InputStream stream, OutputStream target)
  {
    // Pumps writing to a PipedOutputStream flush after each write.
    boolean flushAfterWrite = target instanceof PipedOutputStream;
    return newPumpThread(stream, target, flushAfterWrite);
  }

  public void createInputPump(InputStream stream, OutputStream targetStream)
  {
    this.inputPumpThread = createPump(stream, targetStream);
  }

  public Thread newPumpThread(InputStream input, OutputStream output, boolean flushAfterWrite)
  {
    Thread pumpThread = new Thread(new StreamPumper(input, output, flushAfterWrite), AbstractOscillator.decode(""));

    // Daemon threads do not keep the JVM alive if a pump blocks.
    pumpThread.setDaemon(true);

    return pumpThread;
  }

  private Thread newStdinThread(InputStream input, OutputStream output) {
    this.pumpTask = new Labels3(input, output);
    Thread pumpThread = new Thread(this.pumpTask, AbstractOscillator.decode(""));
    pumpThread.setDaemon(true);
    return pumpThread;
  }

  /**
   * Threads that were never configured are skipped.
   */
  public void start()
  {
    if (this.inputPumpThread != null) {
      this.inputPumpThread.start();
    }
    if (this.outputPumpThread != null) {
      this.outputPumpThread.start();
    }
    if (this.stdinThread != null)
      this.stdinThread.start();
  }

  public void finish()
    throws IOException
  {
    // Stops the stdin task before joining, so its thread can end.
    if (this.pumpTask != null) {
      this.pumpTask.stop();
    }
    joinThread(this.inputPumpThread, this.timeoutMillis);
    joinThread(this.outputPumpThread, this.timeoutMillis);
    joinThread(this.stdinThread, this.timeoutMillis);

    // Flushes the secondary output only when it is a separate object, so a shared stream is not
    // flushed twice.
    if ((this.secondaryOutput != null) && (this.secondaryOutput != this.primaryOutput))
      try {
        this.secondaryOutput.flush();
      } catch (IOException secondaryOutputFlushException) {
        String message = MouseUtil.decodeString("") + secondaryOutputFlushException.getMessage();
        ExecDiagnostics.reportError(message, secondaryOutputFlushException);
      }
    if (this.primaryOutput != null)
      try {
        this.primaryOutput.flush();
      } catch (IOException primaryOutputFlushException) {
        String message = AbstractOscillator.decode("");
        ExecDiagnostics.reportError(MouseUtil.decodeString(""), primaryOutputFlushException);
      }
    if (this.pendingException != null)
      throw this.pendingException;
  }

  /**
   * Without an input stream the stdin is closed so that the reader sees end of input. A
   * non-System.in source uses a normal pump that flushes after each write.
   */
  public void attachStdin(OutputStream stdin)
  {
    if (this.inputStream != null) {
      if (this.inputStream == System.in) {
        this.stdinThread = newStdinThread(this.inputStream, stdin);
      } else {
        this.stdinThread = newPumpThread(this.inputStream, stdin, true);
      }
    } else
      try {
        stdin.close();
      } catch (IOException exceptionOnClose) {
        String message = MouseUtil.decodeString("");
        ExecDiagnostics.reportError(AbstractOscillator.decode(""), exceptionOnClose);
      }
  }

  /**
   * A timeout of 0 waits without limit. Otherwise, with timeout 5000 it waits up to 7000 ms and
   * records a ProcessExitException carrying a fixed code if that much time passed. The thread
   * itself is left running.
   */
  public void joinThread(Thread thread, long timeoutMillis)
  {
    if (thread == null)
      return;
    try
    {
      if (timeoutMillis == 0L) {
        thread.join();
      } else {
        // waits a grace period beyond the timeout before recording a failure
        long effectiveTimeout = timeoutMillis + 2000L;
        long threadJoinStartTime = System.currentTimeMillis();
        thread.join(effectiveTimeout);
        if (System.currentTimeMillis() >= threadJoinStartTime + effectiveTimeout) {
          String message = AbstractOscillator.decode("") + timeoutMillis + MouseUtil.decodeString("");
          this.pendingException = new ProcessExitException(message, -559038737);
        }
      }
    } catch (InterruptedException interruptedException) {
      // On interruption it interrupts the joined pump thread, not the current one.
      thread.interrupt();
    }
  }

  public void setTimeoutMillis(long timeoutMillis) {
    this.timeoutMillis = timeoutMillis;
  }

  /**
   * Does nothing when primaryOutput is null.
   */
  public void setInput(InputStream input) {
    if (this.primaryOutput != null)
      createInputPump(input, this.primaryOutput);
  }

  public OutputStream getSecondaryOutput()
  {
    return this.secondaryOutput;
  }
}
