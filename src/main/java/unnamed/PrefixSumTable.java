/*
 * Keeps parallel per-row arrays of starts, lengths, values, child lists and links, all sized by n,
 * plus a running total. updateAt writes one value and recomputes total as the sum of values up to
 * and including that index. toString renders the header numbers and each row's fields. The static
 * decodeString transforms a string character by character with XOR.
 */
package unnamed;

public class PrefixSumTable {
  public int rows;
  
  public int cols;
  
  public int total;
  
  public int tail;
  
  public int offset;
  
  public int depth;
  
  public int[] starts;
  
  public int[] lengths;
  
  public int[] values;
  
  public int[][] children;
  
  public int[] links;
  
  public String toString() {
    String head = TableStrings.decodeString("") + this.rows + "" + this.cols + "" + this.depth + "" + this.offset;
    String text = head + TableLabels.decodeString("") + this.tail + TableStrings.decodeString("");
    // Rows are printed only when lengths exists; starts, values and links are read at the same
    // index, so each must be at least as long as lengths.
    if (this.lengths != null) {
      for (int i = 0; i < this.lengths.length; i++) {
        String line = text + TableLabels.decodeString("") + i + TableStrings.decodeString("") + this.starts[i]
            + TableLabels.decodeString("") + this.lengths[i] + TableStrings.decodeString("") + this.values[i]
            + TableLabels.decodeString("") + this.links[i];
        if (this.children != null && this.children[i] != null) {
          String childText = line + TableStrings.decodeString("");
          for (int j = 0; j < this.children[i].length; j++)
            childText = childText + this.children[i][j] + TableLabels.decodeString("");
          line = childText + "";
        }
        text = line + "\n";
      }
    }
    return text + TableStrings.decodeString("") + this.total;
  }
  
  public void updateAt(int index, int value) {
    this.values[index] = value;
    // total is reset and summed only over values[0..index]: with values {3,4,5}, updateAt(1,9)
    // gives 3+9 = 12, and the 5 is left out.
    this.total = 0;
    for (int i = 0; i <= index; i++)
      this.total += this.values[i]; 
  }
  
  public PrefixSumTable(int rows, int cols, int depth, int total, int n) {
    this.rows = rows;
    this.cols = cols;
    this.depth = depth;
    // The constructor's total argument goes into offset; total itself stays 0 until updateAt runs.
    this.offset = total;
    this.starts = new int[n];
    this.lengths = new int[n];
    this.values = new int[n];
    this.children = new int[n][];
    this.links = new int[n];
    // Every link starts at -1, while starts, lengths and values stay 0 and each children row stays
    // null.
    for (int i = n - 1; i >= 0; i--)
      this.links[i] = -1; 
  }
  
  // Walks the string from its end, XOR-ing characters alternately with two keys.
  public static String decodeString(Object obj) {
    int spareKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
    // obj must be a String: any other type throws ClassCastException, and null fails at length().
    String text = (String)obj;
    int length = text.length();
    char[] chars = new char[length];
    int secondKey = 4 << 4 ^ (3 ^ 5) << 1;
    int pos;
    int next = pos = length - 1;
    int firstKey = 3 << 3 ^ (2 ^ 5);
    // Characters are handled from the last index backwards, alternating firstKey and secondKey.
    // The break ends the loop after index 0 when the length is odd. For length 3, indexes 2 and 0
    // use firstKey and index 1 uses secondKey. XOR with the same key undoes itself, so applying
    // the method twice gives back the input.
    for (; next >= 0; next = pos) {
      int index = pos;
      char ch = text.charAt(index);
      pos--;
      chars[index] = (char)(ch ^ firstKey);
      if (pos < 0)
        break;
      int index2 = pos;
      pos--;
      chars[index2] = (char)(text.charAt(index2) ^ secondKey);
    }
    return new String(chars);
  }
}
