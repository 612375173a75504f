/*
 * Holds an owner and a growable list of children of the same owner type. A static helper
 * XOR-transforms a string character by character.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends TreeOwner<T>> implements Serializable{

    /**
     * 对象ID
     */
    private static final long serialVersionUID = -3442297081515880464L;
    private final T owner;
    private final List<T> children;
    
    public void addChild(T child) {
        children.add(child);
    }
    public List<T> getChildren() {
        // Returns the live list, so changes the caller makes alter this node's children.
        return children;
    }
    public T getOwner() {
        return owner;
    }
    
    public TreeNode(T owner) {
        this.owner = owner;
        this.children = new ArrayList<>();
    }

    /**
     * The input must be a String or the cast throws ClassCastException. Characters are processed
     * from the last index backward, alternating between key1 and key2 and starting with key1. For
     * a length of 3, index 2 uses key1, index 1 uses key2 and index 0 uses key1. The output has
     * the same length as the input.
     */
    public static String decryptString(Object input) {
        String input1 = (String) input;
        input = input1;
        char[] chars = new char[((String) input).length()];
        int key2 = (4 << 4);
        int i = chars.length - 1;
        int key1 = (3 << 2) ^ (1) ^ (5 << 4);
        while (i >= 0) {
            chars[i] = (char)(((String) input).charAt(i--) ^ key1);
            if (i < 0) {
                break;
            }
            chars[i] = (char)(((String) input).charAt(i--) ^ key2);
        }
        return new String(chars);
    }
}
