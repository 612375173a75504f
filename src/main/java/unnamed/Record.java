/*
 * Fixed 8-byte record read and written as an int time followed by two shorts, value then flags, so
 * the reading constructor and write must keep the same order.
 */
package unnamed;

public final class Record {
   public static final int RECORD_SIZE = 8;
   private int value;
   private int time;
   private short flags;

   public int getTime() {
      return this.time;
   }

   public Record(BinaryReader reader) {
      this.time = reader.readInt();
      this.value = reader.readShort();
      this.flags = reader.readShort();
   }

   public int getValue() {
      return this.value;
   }

   public void write(DataSink writer) {
      writer.writeInt(this.time);
      writer.writeShort(this.value);
      writer.writeShort(this.flags);
   }

   /**
    * Leaves flags at 0.
    */
   public Record(int time, int value) {
      this.time = time;
      this.value = value;
   }
}
