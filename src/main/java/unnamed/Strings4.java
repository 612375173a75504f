/*
 * Builds a command line from a program path and a list of arguments, with optional environment
 * variables for substitution. Arguments can be added one at a time, from arrays, or parsed from a
 * line by tokenize, a small quote-aware state machine. Each argument is stored as a NamedFlag with
 * its quote flag. Variables are expanded only when values are read: getProgram and
 * getArgumentValues interpolate against the environment, and toArray puts the program first,
 * followed by the arguments.
 */
package unnamed;

import com.drew.lang.ByteTrie;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class Strings4 {

    public Strings4 addArgument(String argument) {
        return addRawArgument(argument, true);
    }

    public boolean isFromFile() {
        return fromFile;
    }

    /**
     * The array is one longer than the argument list. Slot 0 holds the program and the expanded
     * argument values are copied after it.
     */
    public String[] toArray() {
        String[] result = new String[arguments.size() + 1];
        result[0] = getProgram();
        System.arraycopy(getArgumentValues(), 0, result, 1, result.length - 1);
        return result;
    }

    /**
     * Expands variables against the current environment on every call, then normalizes separators
     * again.
     */
    public String getProgram() {
        String raw = expandVariables(program);
        return StringUtils.normalizeSeparators(raw);
    }

    public Strings4 addArguments(String[] values) {
        return addRawArguments(values, true);
    }

    public Map<String, ?> getEnvironment() {
        return environment;
    }

    /**
     * Rejects a null or blank name through normalizePath.
     */
    public Strings4(String name) {
        fromFile = false;
        program = normalizePath(name);
    }

    public Strings4 addRawArguments(String[] values, boolean quote) {
        if (values != null) {
            for (String arg : values) {
                addRawArgument(arg, quote);
            }
        }
        return this;
    }

    /**
     * A null line adds nothing; otherwise each token is added with the given quote flag.
     */
    public Strings4 parseAndAdd(String line, boolean quote) {
        if (line != null) {
            String[] tokens = tokenize(line);
            addRawArguments(tokens, quote);
        }
        return this;
    }

    public Strings4 appendParsed(String line) {
        return parseAndAdd(line, true);
    }

    /**
     * Rejects null and blank lines. The first token becomes the program and the rest become quoted
     * arguments, so the environment is set before any value is expanded.
     */
    public static Strings4 parseWithEnvironment(String line, Map<String, ?> env) {
        if (line == null) {
            throw new IllegalArgumentException(ByteTrie.F(""));
        }
        if (line.trim().length() == 0) {
            throw new IllegalArgumentException(Unscrambler.unscrambleString(""));
        }
        String[] tokens = tokenize(line);
        Strings4 result =
                new Strings4(tokens[0]);
        result.setEnvironment(env);
        for (int i = 1; i < tokens.length; i++) {
            result.addArgument(tokens[i]);
        }
        return result;
    }

    /**
     * Copies the program as getProgram returns it, already expanded against the other instance's
     * environment. The environment map is rebuilt as a new HashMap, so later puts on either map do
     * not affect the other; the values themselves are shared.
     */
    public Strings4(Strings4 other) {
        program = other.getProgram();
        fromFile = other.isFromFile();
        arguments.addAll(other.arguments);
        if (other.getEnvironment() != null) {
            Map<String, Object> map = new HashMap<String, Object>();
            environment = map;
            for (String key : other.environment.keySet()) {
                map.put(key, other.getEnvironment().get(key));
            }
        }
    }

    /**
     * Each value is read from its flag and expanded. It is wrapped only when the flag is enabled,
     * so expansion happens before wrapping.
     */
    public String[] getArgumentValues() {
        String[] values = new String[arguments.size()];
        for (int i = 0; i < values.length; i++) {
            NamedFlag flag = arguments.get(i);
            String
                    text = NamedFlag.textOf(flag);
            text = expandVariables(text);
            // if the value is enabled, wrap if necessary
            values[i] = NamedFlag.isEnabled(flag) ? StringUtils.wrapIfNeeded(text) : text;
        }
        return values;
    }

    public static Strings4 parse(String line) {
        return parseWithEnvironment(line, null);
    }

    /**
     * The tokenizer returns delimiters as tokens, and a three-state machine reads them. State 0 is
     * plain text, and states 1 and 2 are two kinds of quoted sections. Text inside a quote is kept
     * whole, delimiters included. An empty or null line gives an empty array.
     */
    private static String[] tokenize(String line) {
        if (line == null || line.length() == 0) {
            return new String[0];
        }
        int state = 0;
        StringTokenizer
                tok = new StringTokenizer(line, ByteTrie.F(""), true);
        ArrayList tokens = new ArrayList();
        StringBuilder bf = new StringBuilder();
        boolean q = false;
        while (tok.hasMoreTokens()) {
            String x = tok.nextToken();
            switch (state) {
                case 0:
                    // normal state
                    if ("".equals(x)) {
                        state = 1;
                    } else if ("".equals(x)) {
                        state = 2;
                    } else if (Unscrambler.unscrambleString("").equals(x)) {
                        // grab so far
                        if (q || bf.length() != 0) {
                            tokens.add(bf.toString());
                            bf = new StringBuilder();
                        }
                    } else {
                        bf.append(x);
                    }
                    // q marks that a quote just closed. It survives only until the next token in
                    // state 0, so a separator right after an empty quoted section still adds an
                    // empty argument.
                    q = false;
                    break;
                case 1:
                    // Closing the quote returns to state 0 and sets q, so the token is kept even
                    // when nothing was inside the quotes.
                    if ("".equals(x)) {
                        state = 0;
                        q = true;
                    } else {
                        bf.append(x);
                    }
                    break;
                case 2:
                    if ("".equals(x)) {
                        state = 0;
                        q = true;
                    } else {
                        bf.append(x);
                    }
                    break;
            }
        }
        // add last item
        if (q || bf.length() != 0) {
            tokens.add(bf.toString());
        }
        // Ending in state 1 or 2 means a quote was never closed; the message includes the whole
        // line.
        if (state != 0) {
            throw new IllegalArgumentException(ByteTrie.F("") + line);
        }
        return (String[]) tokens.toArray(new String[tokens.size()]);
    }

    public void setEnvironment(Map<String, ?> env) {
        environment = env;
    }

    /**
     * Marks the instance as built from a file and uses the absolute path as the program.
     */
    public Strings4(File file) {
        fromFile = true;
        program = normalizePath(file.getAbsolutePath());
    }

    /**
     * Throws for null or blank paths; otherwise only separators are normalized.
     */
    private String normalizePath(String path) {
        if (path == null) {
            throw new IllegalArgumentException(ByteTrie.F(""));
        }
        if (path.trim().length() == 0) {
            throw new IllegalArgumentException(Unscrambler.unscrambleString(""));
        }
        path = StringUtils.normalizeSeparators(path);
        return path;
    }

    /**
     * Walks the string from its last character to its first and XORs each character with one of
     * two fixed keys, taking them in turn, starting with evenKey at the last position. An empty
     * string gives an empty result.
     */
    public static String decodeString(Object encoded) {
int index;
int unusedKey = 3 << 3 ^ 5;
int oddKey = 4 << 4 ^ 5 << 1;
encoded = (String) encoded;
int length = ((String) encoded).length();
char[]
        chars = new char[length];
length = index = length - 1;
for (char evenKey = (char) (2 << 3 ^ 1); length >= 0; length = index) {
    chars[index] = (char) (((String) encoded).charAt(index--) ^ evenKey);
    if (index < 0) {
        break;
    }
    int next = index;
    index--;
    chars[next] = (char) (((String) encoded).charAt(next) ^ oddKey);
}
return new String(chars);
    }

    public static String unscramble(Object text) {
        return text.toString();
    }

    /**
     * Passes true to StringUtils.interpolate together with whatever environment is set at that
     * time, which may be null.
     */
    private String expandVariables(String text) {
        StringBuffer bf = StringUtils.interpolate(text, getEnvironment(), true);
        return bf.toString();
    }

    @Override
    public String toString() {
        String
                prefix = Unscrambler.unscrambleString(""),
                suffix = Unscrambler.unscrambleString(""),
                delim = ByteTrie.F(""),
                content = StringUtils.join(toArray(), delim);
        return prefix + content + suffix;
    }

    /**
     * Null arguments are ignored and the builder is returned, so chained calls continue. The quote
     * flag is stored in the NamedFlag and decides later wrapping in getArgumentValues.
     */
    public Strings4 addRawArgument(String argument, boolean quote) {
        if (argument == null) {
            return this;
        }
        if (quote) {
            StringUtils.wrapIfNeeded(argument);
        }
        arguments.add(new NamedFlag(this, argument, quote, null));
        return this;
    }

    private final Vector<NamedFlag> arguments = new Vector<NamedFlag>();

    private final String program;

    private final boolean fromFile;

    private Map<String, ?> environment;

}
