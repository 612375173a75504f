/*
 * Holds three immutable integer components and prints them one per line, each after a label,
 * between a heading line and an empty line.
 */
package unnamed;

public class TriStimulus {

  public final int z;
  public final int x;
  public final int y;

  public TriStimulus(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }


  public void printValues() {
    System.out.println(TextCodec.decode(""));
    System.out.println(SlotAllocator.unscramble("") + x);
    System.out.println(TextCodec.decode("") + y);
    System.out.println(SlotAllocator.unscramble("") + z);
    System.out.println("");
  }
}
