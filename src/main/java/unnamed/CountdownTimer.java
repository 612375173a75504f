/*
 * Runs a one-shot delay on a daemon thread. start launches run, which waits on this object's
 * monitor until delayMillis has passed or until cancel sets the flag and wakes it. The registered
 * listeners are called on the timer thread, and only when the delay ran out.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class CountdownTimer implements Runnable {
  private final Vector<TimerListener> listeners;
  /**
   * Guarded by this object's monitor. start clears it, so the timer can be run again after cancel.
   */
  private boolean cancelled;
  private final long delayMillis;

  public void addListener(TimerListener listener) {
    listeners.addElement(listener);
  }

  public final void fireListeners() {
    Enumeration e = listeners.elements();
    while (e.hasMoreElements()) {
      TimerListener listener = (TimerListener) e.nextElement();
      listener.onTimerExpired(this);
    }
  }

  public void removeListener(TimerListener listener) {
    listeners.removeElement(listener);
  }

  public CountdownTimer(long delayMillis) {
    // A delay below one millisecond is rejected, so wait always gets a positive timeout.
    if (delayMillis < 1) {
      throw new IllegalArgumentException(ErrorMessages2.decodeText(""));
    }

    this.listeners = new Vector<>(1);
    this.cancelled = false;
    this.delayMillis = delayMillis;
  }

  public void run() {
    long startTime = System.currentTimeMillis();
    boolean firing;

    synchronized (this) {
      // startTime is taken once, and the remaining time is computed again after each wake-up. With
      // a 1000 ms delay and an early wake-up at 300 ms, the timer waits again for 700 ms.
      long remaining = delayMillis - (System.currentTimeMillis() - startTime);
      firing = remaining > 0L;

      // Keep waiting unless we were cancelled or actually timed out.
      while (!cancelled && firing) {
        try {
          // wait releases the monitor, which lets cancel acquire it and call notifyAll.
          wait(remaining);
        } catch (InterruptedException e) {
          // ignore and recompute remaining time
        }
        remaining = delayMillis - (System.currentTimeMillis() - startTime);
        firing = remaining > 0L;
      }
    }

    // After a cancel, remaining is still positive, so the listeners are not called. They run
    // outside the lock.
    if (!firing) {
      // Fire only once the delay has elapsed.
      fireListeners();
    }
  }

  /**
   * Each call starts a new thread, so a second start while one is running gives two independent
   * waits.
   */
  public synchronized void start() {
    cancelled = false;
    Thread thread = new Thread(this, NamedValueMap.decodeString((Object) ""));
    thread.setDaemon(true);
    thread.start();
  }

  public static String decodeText(Object value) {
    // Walks the string from the last character to the first, XORing the characters alternately
    // with keyLow and keyHigh.
    int seed = (3 ^ 5) << 3 ^ 2;
    String text = (String) value;
    value = text;
    int length = text.length();
    char[] chars = new char[length];
    int keyHigh = (2 ^ 5) << 4 ^ 3;
    int cursor;
    int pos = cursor = length - 1;
    int keyLow = 4 << 3 ^ 4;
    for (; pos >= 0; pos = cursor) {
      int first = cursor;
      char ch = ((String) value).charAt(first);
      cursor--;
      chars[first] = (char) (ch ^ keyLow);
      if (cursor < 0) {
        break;
      }
      int second = cursor;
      cursor--;
      chars[second] = (char) (((String) value).charAt(second) ^ keyHigh);
    }
    return new String(chars);
  }

  /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
  public static String decode(Object text) {
    return text.toString();
  }

  public synchronized void cancel() {
    cancelled = true;
    notifyAll();
  }
}
