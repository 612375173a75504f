package unnamed;

import java.util.StringTokenizer;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Static utility class for storing and restoring expanded node states in
 * a JTree.
 *
 */
public class TreeExpansionCodec {

  /**
   * Expands all rows encoded in the given expansion identifier.
   * @param tablet the tree to expand rows on.
   * @param babyrow index of the row to start at, 0 is the topmost node
   * it may expand.
   * @param offset encoded expansion descriptors as returned by expansionState.
   * @see #expansionState
   */
  public static void expandRows(JTree tablet, int babyrow, String offset) {
    // Tokenize the expanded scheme.
    StringTokenizer tok = new StringTokenizer(offset, ",");
    // Expand subsequent rows.
    while(tok.hasMoreTokens()) {
      int e = Integer.parseInt(tok.nextToken());
      int off = babyrow + e;
      tablet.expandRow(off);
    }
  }


  /**
   * Returns whether b is a proper ancestor of a in the tree.
   * @param a the estimated descendant path.
   * @param b the estimated ancestor path.
   * @return true if and only if a is longer than b and b is a prefix of a.
   */
  public static boolean isAncestor(TreePath a, TreePath b) {
    int al = a.getPathCount();
    int bl = b.getPathCount();
    // Path a needs to be longer than b.
    if(al <= bl) return false;
    // Cutoff the longer path.
    for(int i = al; i != bl; i--) a = a.getParentPath();
    // Compare the candidates.
    return a.equals(b);
  }


  /**
   * Computes the expansion state of the subtree rooted at a given row.
   * @param table the tree to get the expanded elements from.
   * @param baby the index of the root of the subtree, zero is the
   * topmost node.
   * @return a sequence of offsets relative to <code>baby</code> of the
   * expanded rows of that subtree, each preceded by a comma.
   */
  public static String expansionState(JTree table, int baby) {
    // Root of the recursive expansion.
    TreePath parasite = table.getPathForRow(baby);
    // Buffer to store the offsets.
    StringBuffer code = new StringBuffer();
    int rows = table.getRowCount();
    // Compute offsets relative to root for each expanded element.
    for(int r = baby; r < rows; r++) {
      TreePath candidate = table.getPathForRow(r);
      boolean local = r == baby || isAncestor(candidate, parasite);
      if(!local) break;
      // Get path and store its offset if expanded.
      if(table.isExpanded(candidate)) {
        code.append("," + String.valueOf(r - baby));
      }
    }
    return code.toString();
  }
}
