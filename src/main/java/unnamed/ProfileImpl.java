/*
 * Keeps xmp properties in a tree of Node objects under a struct root and answers each Profile call
 * by resolving its path with find. Reads call find without create and give null, zero or false for
 * a missing path. setProperty and appendArrayItem call it with create, so missing properties,
 * struct fields and array items are added on the way. Errors carry the path and a code: 4 for a
 * null or empty argument, 102 for a step that does not fit the tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The xmp data of a photo held as a tree: each property is a simple value, a struct of fields
 * or an array of items. A path is a property name, optionally followed by {@code [index]}
 * (counted from 1) and by {@code /prefix:field} steps into structs.
 */
public class ProfileImpl implements Profile {

    /** The forms of an array: unordered, ordered, alternative, alternative texts. */
    static final int ARRAY_FORMS = OptionFlags.FLAG_512 | OptionFlags.FLAG_1024 | OptionFlags.FLAG_2048
            | OptionFlags.FLAG_4096;

    /** A property, struct field or array item (the last have no namespace and name). */
    static final class Node {
        final String ns;
        final String name;
        String value;
        String lang;
        /**
         * Bits of OptionFlags: any ARRAY_FORMS bit makes an array, FLAG_256 a struct, and zero a
         * simple value.
         */
        int form;
        Node parent;
        final List<Node> children = new ArrayList<Node>();

        Node(String ns, String name, String value, int form) {
            this.ns = ns;
            this.name = name;
            this.value = value;
            this.form = form;
        }

        boolean isArray() {
            return (form & ARRAY_FORMS) != 0;
        }

        boolean isStruct() {
            return (form & OptionFlags.FLAG_256) != 0;
        }

        void add(Node child) {
            child.parent = this;
            children.add(child);
        }

        /**
         * Matches by name and namespace; array items have a null name, so they are never matched
         * by name, and childNs must not be null.
         */
        Node child(String childNs, String childName) {
            for (Node c : children) {
                if (childName.equals(c.name) && childNs.equals(c.ns)) {
                    return c;
                }
            }
            return null;
        }
    }

    /** A property as the callers see it. */
    private static final class Property implements Valued {
        private final Node node;

        Property(Node node) {
            this.node = node;
        }

        public OptionFlags getFormat() {
            OptionFlags flags = new OptionFlags();
            // Sets every bit of the node's form in one call, so the flags mirror the form.
            flags.setFlag(node.form, true);
            return flags;
        }

        public String getName() {
            return node.name;
        }

        public Object getValue() {
            return node.value;
        }
    }

    /** Holds the properties. */
    final Node root = new Node(null, null, null, OptionFlags.FLAG_256);

    /**
     * Finds the node at a path; with create, missing properties, fields and arrays are added
     * and an index one past the last item appends an item.
     */
    private Node find(String schemaNS, String path, boolean create) throws ErrorCodeException {
        // A null namespace, or a null or empty path, throws code 4.
        if (schemaNS == null || path == null || path.length() == 0) {
            throw new ErrorCodeException(String.valueOf(path), 4);
        }
        Node node = root;
        String ns = schemaNS;
        int start = 0;
        // Each pass handles one step between slashes; the <= lets a trailing slash yield an empty
        // step, which then throws 102.
        while (start <= path.length()) {
            int end = path.indexOf('/', start);
            if (end < 0) {
                end = path.length();
            }
            String step = path.substring(start, end);
            int bracket = step.indexOf('[');
            String name = bracket < 0 ? step : step.substring(0, bracket);
            int colon = name.indexOf(':');
            if (colon >= 0) {
                // A prefix on the first step is dropped and the namespace stays schemaNS; on later
                // steps the prefix is resolved through the default factory, and an unknown prefix
                // throws 101.
                if (start > 0) {
                    ns = XmpCodec.getDefaultFactory().getString(name.substring(0, colon));
                    if (ns == null) {
                        throw new ErrorCodeException(path, 101);
                    }
                }
                name = name.substring(colon + 1);
            }
            // An array can be entered only by index, so a name step under an array throws 102, as
            // does an empty name.
            if (name.length() == 0 || node.isArray()) {
                throw new ErrorCodeException(path, 102);
            }
            Node next = node.child(ns, name);
            if (next == null) {
                if (!create) {
                    return null;
                }
                // A step with a bracket creates an ordered array, the same form the parser gives
                // rdf:Seq; a step without one creates a simple value.
                next = new Node(ns, name, null, bracket < 0 ? 0 : OptionFlags.FLAG_512 | OptionFlags.FLAG_1024);
                // Adding a child to a node other than the root turns that node into a struct and
                // drops any value it held.
                if (node != root) {
                    node.form |= OptionFlags.FLAG_256;
                    node.value = null;
                }
                node.add(next);
            }
            node = next;
            if (bracket >= 0) {
                int close = step.indexOf(']', bracket);
                int index;
                try {
                    // Without a closing bracket the substring is empty, so parseInt fails and 102
                    // is thrown.
                    index = Integer.parseInt(step.substring(bracket + 1, close < 0 ? bracket + 1 : close));
                } catch (NumberFormatException e) {
                    throw new ErrorCodeException(path, 102);
                }
                // The bracket must end the step and the node must be an array, so a path a[1] on a
                // simple value a throws 102.
                if (close != step.length() - 1 || !node.isArray()) {
                    throw new ErrorCodeException(path, 102);
                }
                // Index size+1 appends an empty item: with two items, a[3] adds a third, while
                // a[5] or a[0] reaches the range check and throws 104 with create, or gives null
                // without it.
                if (create && index == node.children.size() + 1) {
                    node.add(new Node(null, null, null, 0));
                }
                if (index < 1 || index > node.children.size()) {
                    if (create) {
                        throw new ErrorCodeException(path, 104);
                    }
                    return null;
                }
                node = node.children.get(index - 1);
            }
            start = end + 1;
        }
        return node;
    }

    /** The text of a value; booleans are written True or False. */
    private static String toText(Object value) {
        // Boolean.toString gives true or false; the first letter is raised to make True or False.
        if (value instanceof Boolean) {
            String text = value.toString();
            return Character.toUpperCase(text.charAt(0)) + text.substring(1);
        }
        return value == null ? null : value.toString();
    }

    public Valued getProperty(String schemaNS, String propName) throws ErrorCodeException {
        Node node = find(schemaNS, propName, false);
        return node == null ? null : new Property(node);
    }

    public String getPropertyString(String schemaNS, String propName) throws ErrorCodeException {
        Node node = find(schemaNS, propName, false);
        if (node == null) {
            return null;
        }
        // Only simple values have text; arrays and structs throw 102.
        if (node.isArray() || node.isStruct()) {
            throw new ErrorCodeException(propName, 102);
        }
        return node.value;
    }

    public void setProperty(String schemaNS, String propName, Object propValue) throws ErrorCodeException {
        Node node = find(schemaNS, propName, true);
        String text = toText(propValue);
        // An array or struct keeps its children; it accepts only a null or empty value, which
        // changes nothing.
        if (node.isArray() || node.isStruct()) {
            if (text != null && text.length() > 0) {
                throw new ErrorCodeException(propName, 102);
            }
            return;
        }
        // A null value clears the text but leaves the node in the tree.
        node.value = text;
    }

    public void deleteProperty(String schemaNS, String propName) {
        try {
            Node node = find(schemaNS, propName, false);
            if (node != null) {
                // Nodes are linked in through add, which sets the parent, so removal works at any
                // depth; removing an array item shifts the later items down one index.
                node.parent.children.remove(node);
            }
        } catch (ErrorCodeException e) {
            // a bad path names nothing to delete
        }
    }

    public boolean hasProperty(String schemaNS, String propName) {
        try {
            return find(schemaNS, propName, false) != null;
        } catch (ErrorCodeException e) {
            return false;
        }
    }

    public int countArrayItems(String schemaNS, String arrayName) throws ErrorCodeException {
        Node node = find(schemaNS, arrayName, false);
        if (node == null) {
            return 0;
        }
        // A missing array counts zero items; a property that is not an array throws 102.
        if (!node.isArray()) {
            throw new ErrorCodeException(arrayName, 102);
        }
        return node.children.size();
    }

    public Valued getArrayItem(String schemaNS, String arrayName, int itemIndex) throws ErrorCodeException {
        // Reuses path indexing, so itemIndex counts from 1 and an index out of range gives null.
        return getProperty(schemaNS, arrayName + '[' + itemIndex + ']');
    }

    public boolean hasArrayItem(String schemaNS, String arrayName, int itemIndex) {
        return hasProperty(schemaNS, arrayName + '[' + itemIndex + ']');
    }

    public void appendArrayItem(String schemaNS, String arrayName, FlagSet arrayOptions, String itemValue,
            FlagSet itemOptions) throws ErrorCodeException {
        Node array = find(schemaNS, arrayName, false);
        if (array == null) {
            // A missing array can be made only when the options name an array form; otherwise 103
            // is thrown.
            int form = arrayOptions == null ? 0 : arrayOptions.getFlags();
            if ((form & ARRAY_FORMS) == 0) {
                throw new ErrorCodeException(arrayName, 103);
            }
            // find creates a simple node for a name without a bracket; its form is then replaced,
            // with FLAG_512 always added, so options of FLAG_2048 alone give FLAG_2048|FLAG_512.
            array = find(schemaNS, arrayName, true);
            array.form = form | OptionFlags.FLAG_512;
        } else if (!array.isArray()) {
            throw new ErrorCodeException(arrayName, 102);
        }
        int itemForm = itemOptions == null ? 0 : itemOptions.getFlags();
        // An item whose options name an array or struct form is composite and takes no text; a
        // non-empty value for it throws 102.
        boolean composite = (itemForm & (ARRAY_FORMS | OptionFlags.FLAG_256)) != 0;
        if (composite && itemValue != null && itemValue.length() > 0) {
            throw new ErrorCodeException(arrayName, 102);
        }
        array.add(new Node(null, null, composite ? null : itemValue, itemForm));
    }

    /** Orders the properties by namespace, then by name. */
    public void prepare() {
        // Only the top-level properties are sorted; struct fields and array items keep their
        // order.
        Collections.sort(root.children, new Comparator<Node>() {
            public int compare(Node a, Node b) {
                int byNs = a.ns.compareTo(b.ns);
                return byNs != 0 ? byNs : a.name.compareTo(b.name);
            }
        });
    }
}
