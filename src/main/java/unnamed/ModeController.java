/*
 * Facade over the ControlState taken from its owner at construction; each method reads or writes
 * state flags, often under other names, and some write two flags at once, so calls interact. The
 * two code setters ignore values outside their lists.
 */
package unnamed;

public final class ModeController {
   /**
    * The codes setMode accepts are 0, 1, 2, 33 and 34; setModeValue takes only 0, 1 and 2.
    */
   public static final byte BYTE_ZERO = 0;
   public static final byte BYTE_TWO = 2;
   public static final short SHORT_ZERO = 0;
   public static final byte BYTE_THIRTY_FOUR = 34;
   public static final short SHORT_TWO = 2;
   public static final short SHORT_ONE = 1;
   public static final byte BYTE_ONE = 1;
   public static final byte BYTE_THIRTY_THREE = 33;
   private final ControlState state;

   public boolean isActive() {
      return this.state.isBeep();
   }

   public void setActive(boolean active) {
      this.state.setBeep(active);
   }

   /**
    * 1, 2, 33 and 34 store the code and turn recording on; 0 stores it and turns recording off;
    * anything else leaves both unchanged.
    */
   public void setMode(short mode) {
      switch(mode) {
      case 1:
      case 2:
      case 33:
      case 34:
         this.state.setHigh(mode);
         this.setRecording(true);
         break;
      case 0:
         this.state.setHigh(mode);
         this.setRecording(false);
      }

   }

   public short getMode() {
      return this.state.getHighValue();
   }

   public void reset() {
      this.setFlags(false, false);
   }

   public boolean canUndo() {
      return this.state.isScanning() && this.state.isPowered();
   }

   public short getStatus() {
      return this.state.getLimit();
   }

   public boolean canRedo() {
      return this.state.isScanning() && this.state.isHighSpeed();
   }

   /**
    * Sets lock and overload, so isComplete and isPaused both turn true; a later setPaused(false)
    * clears overload alone and isComplete turns false.
    */
   public void setLocked(boolean locked) {
      this.state.setLock(locked);
      this.state.setOverload(locked);
   }

   public boolean isVisible() {
      return this.state.isReady() && this.state.isLowBattery();
   }

   public boolean isReady() {
      return this.state.isReady();
   }

   public boolean isFrozen() {
      return this.state.isAutoSleep();
   }

   public byte[] getData() {
      return this.state.getData();
   }

   public boolean isPaused() {
      return this.state.isOverload();
   }

   public void setFrozen(boolean frozen) {
      this.state.setSleep(frozen);
   }

   public boolean isEditable() {
      return this.state.isBeep() && this.state.isOff();
   }

   public void setLevel(int level) {
      this.state.setCount(level);
   }

   /**
    * Ready and scan get the OR of both arguments. setFlags(false, true) leaves power off and high
    * speed, ready and scan on, so canRedo is true and canUndo false; reset clears all four.
    */
   public void setFlags(boolean undoable, boolean redoable) {
      boolean either = undoable || redoable;
      this.state.setPowerFlag(undoable);
      this.state.setHighSpeed(redoable);
      this.state.setReady(either);
      this.state.setScan(either);
   }

   public boolean hasPending() {
      return this.state.isShutdown();
   }

   public void setPaused(boolean paused) {
      this.state.setOverload(paused);
   }

   public boolean isInitialized() {
      return this.state.isMinimum();
   }

   public ControlState getState() {
      return this.state;
   }

   public void setEditableFlag(boolean editable) {
      this.state.setMode(editable);
   }

   public short getPosition() {
      return this.state.getLevel();
   }

   public boolean isDirty() {
      return this.state.isScanning();
   }

   public boolean isComplete() {
      return this.state.isOverload() && this.state.isLocked();
   }

   /**
    * Also sets sleep, the flag setFrozen writes.
    */
   public void setVisible(boolean visible) {
      this.state.setLowBattery(visible);
      this.state.setSleep(visible);
   }

   public ModeController(ControlStateOwner owner) {
      this.state = owner.getControlState();
   }

   public void setSelected(boolean selected) {
      this.state.setReady(selected);
   }

   public void setPositionValue(short position) {
      this.state.setLevel(position);
   }

   /**
    * 1 and 2 store the code as current and set the mode flag, 0 stores it and clears the flag;
    * setEditableFlag writes that same flag directly.
    */
   public void setModeValue(short mode) {
      switch(mode) {
      case 1:
      case 2:
         this.state.setCurrent(mode);
         this.state.setMode(true);
         break;
      case 0:
         this.state.setCurrent(mode);
         this.state.setMode(false);
      }

   }

   public int getLevel() {
      return this.state.getCount();
   }

   public void setReadOnly(boolean readOnly) {
      this.state.setScanMode(readOnly);
      this.state.setBeep(readOnly);
   }

   public void setRecording(boolean recording) {
      this.state.setHold(recording);
   }

   public short getFlags() {
      return this.state.getSpeed();
   }

   // Decodes a string encoded with two alternating XOR keys, working from the end.
   public static String decode(Object encoded) {
      int unusedKey = (2 ^ 5) << 4 ^ 4 << 1;
      String text = (String)encoded;
      char[] chars = new char[text.length()];
      int pos = chars.length - 1;
      int evenKey = 2 << 3 ^ 1;
      int oddKey = 4 << 3 ^ (2 ^ 5);

      // From the last character back, keys alternate oddKey then evenKey: a three-character string
      // uses oddKey at indexes 2 and 0 and evenKey at 1; unusedKey is never read.
      while(pos >= 0) {
         chars[pos] = (char)(text.charAt(pos) ^ oddKey);
         pos--;
         if (pos < 0) {
            break;
         }

         chars[pos] = (char)(text.charAt(pos) ^ evenKey);
         pos--;
      }

      return new String(chars);
   }

   /**
    * Returns toString of the argument; null throws NullPointerException.
    */
   public static String unscramble(Object text) {
      return text.toString();
   }
}
