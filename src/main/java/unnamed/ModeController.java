package unnamed;

public final class ModeController {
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
      return this.state.isActive();
   }

   public void setActive(boolean active) {
      this.state.setActive(active);
   }

   public void setMode(short mode) {
      switch(mode) {
      case 1:
      case 2:
      case 33:
      case 34:
         this.state.setMode(mode);
         this.setRecording(true);
         break;
      case 0:
         this.state.setMode(mode);
         this.setRecording(false);
      }

   }

   public short getMode() {
      return this.state.getMode();
   }

   public void reset() {
      this.setFlags(false, false);
   }

   public boolean canUndo() {
      return this.state.isDirty() && this.state.canUndo();
   }

   public short getStatus() {
      return this.state.getStatus();
   }

   public boolean canRedo() {
      return this.state.isDirty() && this.state.canRedo();
   }

   public void setLocked(boolean locked) {
      this.state.setLocked(locked);
      this.state.setPaused(locked);
   }

   public boolean isVisible() {
      return this.state.isReady() && this.state.isVisible();
   }

   public boolean isReady() {
      return this.state.isReady();
   }

   public boolean isFrozen() {
      return this.state.isFrozen();
   }

   public byte[] getData() {
      return this.state.getData();
   }

   public boolean isPaused() {
      return this.state.isPaused();
   }

   public void setFrozen(boolean frozen) {
      this.state.setFrozen(frozen);
   }

   public boolean isEditable() {
      return this.state.isActive() && this.state.isEditable();
   }

   public void setLevel(int level) {
      this.state.setLevel(level);
   }

   public void setFlags(boolean undoable, boolean redoable) {
      boolean either = undoable || redoable;
      this.state.setUndoable(undoable);
      this.state.setRedoable(redoable);
      this.state.setSelected(either);
      this.state.setModified(either);
   }

   public boolean hasPending() {
      return this.state.hasPending();
   }

   public void setPaused(boolean paused) {
      this.state.setPaused(paused);
   }

   public boolean isInitialized() {
      return this.state.isInitialized();
   }

   public ControlState getState() {
      return this.state;
   }

   public void setEditableFlag(boolean editable) {
      this.state.setEditable(editable);
   }

   public short getPosition() {
      return this.state.getPosition();
   }

   public boolean isDirty() {
      return this.state.isDirty();
   }

   public boolean isComplete() {
      return this.state.isPaused() && this.state.isComplete();
   }

   public void setVisible(boolean visible) {
      this.state.setVisible(visible);
      this.state.setFrozen(visible);
   }

   public ModeController(ControlStateOwner owner) {
      this.state = owner.getControlState();
   }

   public void setSelected(boolean selected) {
      this.state.setSelected(selected);
   }

   public void setPositionValue(short position) {
      this.state.setPosition(position);
   }

   public void setModeValue(short mode) {
      switch(mode) {
      case 1:
      case 2:
         this.state.setModeValue(mode);
         this.state.setEditable(true);
         break;
      case 0:
         this.state.setModeValue(mode);
         this.state.setEditable(false);
      }

   }

   public int getLevel() {
      return this.state.getLevel();
   }

   public void setReadOnly(boolean readOnly) {
      this.state.setReadOnly(readOnly);
      this.state.setActive(readOnly);
   }

   public void setRecording(boolean recording) {
      this.state.setRecording(recording);
   }

   public short getFlags() {
      return this.state.getFlags();
   }

   // Decodes a string encoded with two alternating XOR keys, working from the end.
   public static String decode(Object encoded) {
      int unusedKey = (2 ^ 5) << 4 ^ 4 << 1;
      String text = (String)encoded;
      char[] chars = new char[text.length()];
      int pos = chars.length - 1;
      int evenKey = 2 << 3 ^ 1;
      int oddKey = 4 << 3 ^ (2 ^ 5);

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

   public static String unscramble(Object text) {
      return text.toString();
   }
}
