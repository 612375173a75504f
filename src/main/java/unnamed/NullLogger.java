/*
 * Discards all logging: isEnabled returns false, and every log overload here has an empty body.
 * This includes the concrete overloads of AbstractLogger, so their isEnabled call, buffer
 * allocation and argument flattening are skipped entirely. The one concrete overload not
 * overridden, log(int, Throwable), forwards to the empty three-argument log, so it also writes
 * nothing.
 */
package unnamed;

public class NullLogger extends AbstractLogger {

    /**
     * Code that checks isEnabled before building costly output will skip that work at every level.
     */
    @Override
    public boolean isEnabled(final int level) {
        return false;
    }

    /**
     * The three abstract primitives of AbstractLogger need bodies; leaving them empty means any
     * message that does reach them is dropped.
     */
    @Override
    public void log(final int level, final Object msg) {
    }

    @Override
    public void log(final int level, final Object msg, final Throwable t) {
    }

    /**
     * The level-less message is dropped as well.
     */
    @Override
    public void log(final String msg) {
    }

    /**
     * Overriding the concrete concatenation overloads avoids even the isEnabled call and the
     * StringBuffer allocation the inherited versions would make.
     */
    @Override
    public void log(final int level, final Object msg1, final Object msg2) {
    }

    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3) {
    }

    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4) {
    }

    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5) {
    }

    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Object msg6) {
    }

    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Object msg6, final Object msg7) {
    }

    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Object msg6, final Object msg7, final Object msg8) {
    }


    /**
     * The Throwable is dropped along with the message; no stack trace is printed anywhere.
     */
    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Throwable t) {
    }

    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Throwable t) {
    }

    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Throwable t) {
    }

    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Throwable t) {
    }

    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Object msg6, final Throwable t) {
    }

    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Object msg6, final Object msg7, final Throwable t) {
    }

    @Override
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Object msg6, final Object msg7, final Object msg8,
                    final Throwable t) {
    }

    /**
     * Because these format overloads are overridden, the format string and its arguments are never
     * flattened or passed to StringUtils.format, so a malformed pattern raises no error here.
     */
    @Override
    public void log(final int level, final String format, final Object msg) {
    }

    @Override
    public void log(final int level, final String format, final Object msg1,
                    final Object msg2) {
    }

    @Override
    public void log(final int level, final String format, final Object msg1,
                    final Object msg2, final Object msg3) {
    }

    /**
     * The four-argument format overload is the last one AbstractLogger defines, so every format
     * variant is covered.
     */
    @Override
    public void log(final int level, final String format, final Object msg1,
                    final Object msg2, final Object msg3, final Object msg4) {
    }

}
