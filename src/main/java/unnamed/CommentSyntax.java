/*
 * Holds string constants for a charset name and for the delimiters of Java-style comments.
 */
package unnamed;

public class CommentSyntax {
    public static final String UTF8_NAME = "UTF-8";
    public static final String COMMENT_END = "*/";
    public static final String LINE_COMMENT = "//";
    public static final String COMMENT_START = "/*";
}
