/*
 * Gives a level-gated logging front end: subclasses supply isEnabled and the three abstract log
 * methods, and every other overload here reduces its arguments to one message and hands it to one
 * of those. The multi-part overloads call isEnabled first and only then join their parts in a
 * StringBuffer, so a disabled level costs no string building. The format overloads pack their
 * arguments into an array and send them through logFormatted. That method flattens array arguments
 * into single elements, formats them with StringUtils.format, and passes a trailing Throwable on
 * as the exception.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLogger {

    /**
     * These level values are public, static and not final, so any code can reassign them, and
     * callers read whatever value is held at call time. Their numeric order is debug 1, warn 3,
     * trace 5, info 7, error 9.
     */
    public static int debugLevel = 1;
    public static int errorLevel = 9;
    public static int warnLevel = 3;
    public static int infoLevel = 7;
    public static int traceLevel = 5;

    /**
     * The overloads below consult this before building any text, so the subclass's answer decides
     * whether the concatenation and formatting work is done at all.
     */
    public abstract boolean isEnabled(final int level);

    public abstract void log(final int level, final Object msg);

    public abstract void log(final int level, final Object msg, final Throwable t);

    /**
     * Takes no level, and nothing in this class calls it; subclasses decide how it is filtered.
     */
    public abstract void log(final String msg);

    /**
     * The cast to Object is needed because a bare null would fit both this overload and the (int,
     * String, Object) format overload, and neither is more specific, so the call would not
     * compile. No isEnabled check is made here; that is left to the subclass's three-argument log.
     */
    public void log(final int level, final Throwable t) {
        log(level, (Object) null, t);
    }

    /**
     * StringBuffer.append(Object) goes through String.valueOf, so a null part appears as the text
     * "null". The buffer itself, not a String, is passed on as the message object. Its starting
     * capacity grows by 16 per part, from 32 for two parts to 128 for eight, and the buffer still
     * grows when the text is longer.
     */
    public void log(final int level, final Object msg1, final Object msg2) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(32).append(msg1).append(msg2));
        }
    }

    /**
     * Same pattern as the two-part overload with three parts, joined in argument order with no
     * separator, e.g. ("a", 1, 'b') gives "a1b".
     */
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(48).append(msg1).append(msg2)
                                           .append(msg3));
        }
    }

    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(64).append(msg1).append(msg2)
                                           .append(msg3).append(msg4));
        }
    }

    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(80).append(msg1).append(msg2)
                                           .append(msg3).append(msg4)
                                           .append(msg5));
        }
    }

    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Object msg6) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(96).append(msg1).append(msg2)
                                           .append(msg3).append(msg4)
                                           .append(msg5).append(msg6));
        }
    }

    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Object msg6, final Object msg7) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(112).append(msg1).append(msg2)
                                            .append(msg3).append(msg4)
                                            .append(msg5).append(msg6)
                                            .append(msg7));
        }
    }

    /**
     * Eight parts is the largest concatenating overload; callers with more parts must build the
     * text themselves.
     */
    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Object msg6, final Object msg7, final Object msg8) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(128).append(msg1).append(msg2)
                                            .append(msg3).append(msg4)
                                            .append(msg5).append(msg6)
                                            .append(msg7).append(msg8));
        }
    }


    /**
     * The Throwable variants join only the message parts and pass the exception separately, so its
     * text is never appended to the message.
     */
    public void log(final int level, final Object msg1, final Object msg2,
                    final Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(32).append(msg1).append(msg2), t);
        }
    }

    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(48).append(msg1).append(msg2)
                                           .append(msg3), t);
        }
    }

    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(64).append(msg1).append(msg2)
                                           .append(msg3).append(msg4), t);
        }
    }

    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(80).append(msg1).append(msg2)
                                           .append(msg3).append(msg4)
                                           .append(msg5), t);
        }
    }

    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Object msg6, final Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(96).append(msg1).append(msg2)
                                           .append(msg3).append(msg4)
                                           .append(msg5).append(msg6), t);
        }
    }

    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Object msg6, final Object msg7, final Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(112).append(msg1).append(msg2)
                                            .append(msg3).append(msg4)
                                            .append(msg5).append(msg6)
                                            .append(msg7), t);
        }
    }

    public void log(final int level, final Object msg1, final Object msg2,
                    final Object msg3, final Object msg4, final Object msg5,
                    final Object msg6, final Object msg7, final Object msg8,
                    final Throwable t) {
        if (isEnabled(level)) {
            log(level, new StringBuffer(128).append(msg1).append(msg2)
                                            .append(msg3).append(msg4)
                                            .append(msg5).append(msg6)
                                            .append(msg7).append(msg8), t);
        }
    }

    /**
     * A call whose second argument is statically a String binds here rather than to the two-part
     * concatenation overload, because (int, String, Object) is more specific. The string is then
     * treated as a format pattern.
     */
    public void log(final int level, final String format, final Object msg) {
        logFormatted(level, format, new Object[]{msg});
    }

    public void log(final int level, final String format, final Object msg1,
                    final Object msg2) {
        logFormatted(level, format, new Object[]{msg1, msg2});
    }

    public void log(final int level, final String format, final Object msg1,
                    final Object msg2, final Object msg3) {
        logFormatted(level, format, new Object[]{msg1, msg2, msg3});
    }

    public void log(final int level, final String format, final Object msg1,
                    final Object msg2, final Object msg3, final Object msg4) {
        logFormatted(level, format, new Object[]{msg1, msg2, msg3, msg4});
    }

    /**
     * The isEnabled check for all format overloads happens here, after their argument array has
     * been allocated but before any flattening or formatting.
     */
    private void logFormatted(final int level, final String format,
                              final Object[] msgs) {
        if (isEnabled(level)) {
            final Object[] arguments = flatten(msgs);

            // The last flattened element is checked, e.g. log(level, fmt, "a", ex) flattens to
            // ["a", ex]: ex becomes the exception and also stays in the array given to the
            // formatter. If flattening yields no elements, as with a single empty array argument,
            // the index is -1 and the access throws ArrayIndexOutOfBoundsException.
            if (arguments[arguments.length - 1] instanceof Throwable) {
                log(level, (Object) StringUtils.format(format, arguments),
                                       (Throwable)arguments[arguments.length - 1]);
            }
            else {
                log(level, StringUtils.format(format, arguments));
            }
        }
    }

    /**
     * Joins each argument's expansion in order. For example, ("x", new int[]{1, 2}) becomes ["x",
     * 1, 2]. Only one level is expanded, so an array nested inside an Object[] stays a single
     * element.
     */
    private Object[] flatten(final Object[] msgs) {
        final List list = new ArrayList();
        for (int i = 0; i < msgs.length; i++) {
            list.addAll(toList(msgs[i]));
        }

        return list.toArray(new Object[list.size()]);
    }

    /**
     * A null argument matches no instanceof test and falls through to the final branch, so it
     * becomes one null element rather than being dropped.
     */
    private List<Object> toList(final Object what) {
        final List list = new ArrayList();
        // Each primitive array type needs its own branch, because a primitive array is not an
        // Object[]. Elements are boxed one by one.
        if (what instanceof byte[]) {
            final byte[] tmp = (byte[])what;
            for (int i = 0; i < tmp.length; i++) {
                list.add(Byte.valueOf(tmp[i]));
            }
        }
        else if (what instanceof char[]) {
            final char[] tmp = (char[])what;
            for (int i = 0; i < tmp.length; i++) {
                list.add(new Character(tmp[i]));
            }
        }
        else if (what instanceof short[]) {
            final short[] tmp = (short[])what;
            for (int i = 0; i < tmp.length; i++) {
                list.add(Short.valueOf(tmp[i]));
            }
        }
        else if (what instanceof int[]) {
            final int[] tmp = (int[])what;
            for (int i = 0; i < tmp.length; i++) {
                list.add(Integer.valueOf(tmp[i]));
            }
        }
        else if (what instanceof long[]) {
            final long[] tmp = (long[])what;
            for (int i = 0; i < tmp.length; i++) {
                list.add(Long.valueOf(tmp[i]));

            }
        }
        else if (what instanceof float[]) {
            final float[] tmp = (float[])what;
            for (int i = 0; i < tmp.length; i++) {
                list.add(new Float(tmp[i]));
            }
        }
        else if (what instanceof double[]) {
            final double[] tmp = (double[])what;
            for (int i = 0; i < tmp.length; i++) {
                list.add(new Double(tmp[i]));
            }
        }
        else if (what instanceof Object[]) {
            // Array covariance makes this branch match any reference array, such as a String[],
            // and its elements are copied as they are.
            final Object[] tmp = (Object[])what;
            for (int i = 0; i < tmp.length; i++) {
                list.add(tmp[i]);
            }

        }
        else {
            // Any other single object, including a Throwable, becomes a one-element list.
            list.add(what);
        }
        
        return list;
    }

}
