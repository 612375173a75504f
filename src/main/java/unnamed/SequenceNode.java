/*
 * Syntax node made of one header node followed by any run of item nodes tagged 0x3c. The
 * constructor reads the header and keeps reading while the next tag is 0x3c, and write emits the
 * nodes back in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SequenceNode extends SyntaxNode {

   private final Node header;


   private static final ItemNode[] EMPTY = new ItemNode[0];


   private ItemNode[] items;


   public SequenceNode(final NodeReader in) {
      this.header = in.readNode();
      if (in.peekTag() == 0x3c) {
         final List<ItemNode> l = new ArrayList<ItemNode>();
         while (in.peekTag() == 0x3c) {
            l.add((ItemNode) in.readNode());
         }
         this.items = new ItemNode[l.size()];
         l.toArray(this.items);
      } else {
         // With no items the shared empty array is used, so write emits only the header.
         this.items = EMPTY;
      }
   }


   @Override
   public void write(final NodeWriter out) {
      out.writeNode(header);
      for (int i = 0; i < items.length; i++) {
         out.writeNode(items[i]);
      }
   }
}
