package unnamed;

/**
 * Node of an optree.
 *
 */
public final class ExprNode
{
    /** Zero length array of nodes. */
    public static final ExprNode[] EMPTY = new ExprNode[0];

    private final Item operator;

    private final ExprNode[] children;

    /**
     * Number of slots this node emits, calculated at construction.
     */
    private final int encodedSize;

    private boolean optional;

    /**
     * Creates an optree node with a node specified.
     */
    public ExprNode(Item op, ExprNode[] nodes)
    {
        if (op == null) {
            final String message = Spline.decodeText("");
            throw new IllegalArgumentException(message);
        }
        this.operator = op;
        this.children = nodes;
        optional = isEmptyLiteral(op);

        int size = 1;
        for (int i = 0; i < nodes.length; i++){
            size += nodes[i].getEncodedSize();
        }
        // conditional nodes need one extra slot per child for the jump tokens
        if(optional) size+=nodes.length;
        encodedSize = size;
    }

    public ExprNode(Item op) {
        this(op, EMPTY);
    }

    public ExprNode(Item op, ExprNode node) {
        this(op, new ExprNode[] {node});
    }

    public ExprNode(Item op, ExprNode node1, ExprNode node2) {
        this(op, new ExprNode[] {node1, node2});
    }

    /**
     * Writes the operators of this subtree to the given slot array.
     */
    private void emit(SlotArray out) {

        if (isEmptyLiteral(operator)) {
            emitConditional(out);
            return;
        }

        final boolean wrapped = operator instanceof LeadingItem || operator instanceof PrefixItem;
        if (wrapped) {
            out.add(operator);
        }

        for(int i = 0; i < getChildren().length; i++) {
            getChildren()[i].emit(out);
        }

        if (!wrapped) {
            out.add(operator);
        }
    }

    private static boolean isEmptyLiteral(Item op) {
        if (op instanceof NamedItem){
            final NamedItem namedItem = (NamedItem) op;
            if ("".equals(namedItem.getName())){
                return true;
            }
        }
        return false;
    }

    /**
     * Emits the condition and its branches, then back-patches the reserved
     * slots with jump tokens.
     */
    private void emitConditional(SlotArray out) {
        ExprNode node;
        int back1;
        FlagRecord conditionJump;
        int back2;
        int back0;

        // The condition
        ExprNode node0 = getChildren()[0];
        node0.emit(out);

        back0 = out.allocateIndex();

        node = getChildren()[1];
        node.emit(out);

        back1 = out.allocateIndex();
        int quantity = out.sumSizes(back0 + 1, back1 );
        conditionJump = FlagRecord.ofSize( quantity + 4 );
        // Check whether there is an else
        if (getChildren().length > 2) {
            // Write out the else part
            node = getChildren()[2];
            node.emit(out);

            back2 = out.allocateIndex();
            quantity = out.sumSizes(back1 + 1, back2);
            FlagRecord branchSkip = FlagRecord.ofContext(quantity + 4 + 4 - 1);
            FlagRecord endSkip = FlagRecord.ofContext(3);

            out.setSlot(back0, conditionJump);
            out.setSlot(back1, branchSkip);
            out.setSlot(back2, endSkip);

       } else {
            FlagRecord endSkip = FlagRecord.ofContext(3);

            out.setSlot(back0, conditionJump);
            out.setSlot(back1, endSkip);
        }

        out.add(operator);
   }

    /**
     * Flattens the given tree into its sequence of operators.
     */
    public static Item[] collectOperators(ExprNode node) {
        final SlotArray out = new SlotArray(node.getEncodedSize());
        node.emit(out);
        return out.getSlots();
    }

    /**
     * @return the number of slots this node emits.
     */
    private int getEncodedSize() {
        return encodedSize;
    }

    /**
     * Returns the compiled operator.
     *
     * @return The operator.
     */
    public Item getOperator() {
        return operator;
    }

    public ExprNode[] getChildren() {
        return children;
    }

    /**
     * @return actual ops size
     */
    public int computeSize() {
        int size = (operator instanceof ObjectTable ? 8 : operator.getSize());
        for(int i = 0; i < children.length; i++) {
            size += children[i].computeSize();
        }
        return size;
    }

}
