/*
 * Holds a fixed 118-byte record as a byte array and reads and writes its fields at fixed offsets
 * through ArrayUtil. Bit flags live in two words: the word at 68 stores a set flag as a set bit,
 * and the word at 88 stores it inverted. Several other words are plain 0/1 switches where 0 means
 * the switch is on. A state is built either by reading exactly 118 bytes from a BinaryReader or
 * with defaults from the no-argument constructor. Every getter and setter works directly on the
 * shared array, which getData hands out as is.
 */
package unnamed;

public final class ControlState {
    /**
     * The record's bytes. The constructors give it OFFSET_SIZE (118) bytes, and clone gives each
     * copy its own array.
     */
    private byte[] data;
    public static final byte COMMAND_STATUS = 34;
    public static final byte COMMAND_QUERY = 33;
    private static final int OFFSET_SIZE = 118;
    private static final int OFFSET_CHECKSUM = 116;
    private static final int OFFSET_COUNT = 64;
    private static final int OFFSET_FLAGS = 68;
    private static final int OFFSET_SPEED = 72;
    private static final int OFFSET_HIGH = 74;
    private static final int OFFSET_CURRENT = 76;
    private static final int OFFSET_LEVEL = 80;
    private static final int OFFSET_HOLD = 88;
    private static final int OFFSET_SHUTDOWN = 92;
    private static final int OFFSET_ENABLE = 96;
    private static final int OFFSET_BASE = 0;
    private static final int OFFSET_MODE = 104;
    private static final short SPEED_LOW = 400;
    public static final short STATE_ON = 1;
    public static final byte MODE_AUTO = 2;
    private static final short SPEED_HIGH = 700;
    public static final byte MODE_MANUAL = 0;
    public static final byte MODE_SINGLE = 1;
    public static final int NO_VALUE = -1;
    public static final short STATE_OFF = 0;
    public static final short STATE_STANDBY = 2;
    private static final int OFFSET_MINIMUM = 100;
    private static final int OFFSET_LOWER = 108;
    private static final int OFFSET_UPPER = 112;

    public void setCount(int s) {
        // Writes all four bytes at offset 64. The default constructor stores NO_VALUE (-1) here.
        this.writeWord(64, s);
    }

    public short getLimit() {
        // Reads the same offset 76 that setCurrent writes, so the limit and the current are one
        // stored value.
        return this.readShort(76);
    }

    /**
     * Stores the speed, clamped to the range [100, 1000].
     */
    private void setSpeed(short speed) {
        // The clamp only affects direct calls. Both values used by setHighSpeed (400 and 700)
        // already lie inside the range.
        if (speed < 100) speed = 100;
        if (speed > 1000) speed = 1000;
        this.writeShort(72, speed);
    }

    public boolean isOff() {
        // True when the word at 96 is 0. setMode(true) writes that 0, so the automatic mode reads
        // as off.
        return this.readInt(96) == 0;
    }

    public void setOverload(boolean flag) {
        // The overload flag sits in the inverted word at 88, unlike the lock flag, which uses the
        // same mask value 128 in the word at 68.
        this.updateFlagInverted(flag, overloadFlag);
    }

    private void writeWord(int index, int value) {
        ArrayUtil.putInt(this.data, index, value);
    }

    public short getHighValue() {
        return this.readShort(74);
    }

    public int getCount() {
        return this.readInt(64);
    }

    public boolean isReady() {
        return this.testFlag(readyFlag);
    }

    public void setLevel(short level) {
        // The short is widened to a full int before it is written. A level of -1 therefore fills
        // all four bytes and reads back as -1 through getLevel.
        this.writeWord(80, level);
    }

    public void setReady(boolean ready) {
        this.updateFlag(ready, readyFlag);
    }

    public void setSleep(boolean sleep) {
        this.updateFlagInverted(sleep, sleepFlag);
    }

    public boolean isPowered() {
        return this.testFlag(powerFlag);
    }

    private void updateFlag(boolean flag, Token token) {
        // Read, modify and write back, so the other bits in the word at 68 are kept.
        int value = this.readInt(68);
        value = token.setOrClear(value, flag);
        this.writeWord(68, value);
    }

    public void setHighSpeed(boolean high) {
        // Only the two constants are ever chosen here, and isHighSpeed later compares the stored
        // value against 700.
        this.setSpeed(high? SPEED_HIGH : SPEED_LOW);
    }

    public void setLock(boolean lock) {
        this.updateFlag(lock, lockFlag);
    }

    /**
     * Flags in the word at offset 88 are stored inverted: a set flag has a zero bit.
     */
    private boolean checkFlag(Token token) {
        int value = this.readInt(88);
        // A flag counts as set when the token's extracted bits are zero, because this word is
        // stored inverted.
        return token.extract(value) == 0;
    }

    public void setHigh(short high) {
        this.writeShort(74, high);
    }

    public boolean isLowBattery() {
        return this.testFlag(lowBatteryFlag);
    }

    private boolean testFlag(Token token) {
        int value = this.readInt(68);
        // Tests the non-inverted word at 68, where a set bit means the flag is on.
        return token.anySet(value);
    }

    public boolean isShutdown() {
        // True when setHold(true) has written 0 at offset 92.
        return this.readInt(92) == 0;
    }

    public boolean isScanning() {
        return this.checkFlag(scanFlag);
    }

    private int readInt(int pos) {
        return ArrayUtil.readInt(this.data, pos);
    }

    public void setBeep(boolean beep) {
        this.updateFlagInverted(beep, beepFlag);
    }

    public short getSpeed() {
        return this.readShort(72);
    }

    public boolean isHighSpeed() {
        // Exact comparison, so a speed clamped or written as anything other than 700 reads as not
        // high.
        return this.getSpeed() == SPEED_HIGH;
    }

    private void writeShort(int index, int value) {
        ArrayUtil.putShort(this.data, index, (short) value);
    }

    public boolean isMinimum() {
        // True when setScanMode(true) has written 0 at offset 100.
        return this.readInt(100) == 0;
    }

    public boolean isOverload() {
        return this.checkFlag(overloadFlag);
    }

    private short readShort(int pos) {
        return ArrayUtil.readShort(this.data, pos);
    }

    public void setLowBattery(boolean lowBattery) {
        this.updateFlag(lowBattery, lowBatteryFlag);
    }

    public void setScan(boolean enable) {
        this.updateFlagInverted(enable, scanFlag);
    }

    public void setMode(boolean auto) {
        // Inverted encoding: auto becomes 0 and manual becomes 1.
        int value = auto? 0 : 1;
        this.writeWord(96, value);
    }

    public byte[] getData() {
        // Returns the live array rather than a copy, so a caller who writes into it changes this
        // state.
        return this.data;
    }

    /**
     * Updates a flag in the word at offset 88, where a set flag is stored as a zero bit.
     */
    private void updateFlagInverted(boolean invert, Token token) {
        // Passes bit 0 for true and bit 1 for false to the token's merge, which keeps checkFlag's
        // "zero means set" rule.
        int bit = invert? 0 : 1;
        int value = this.readInt(88);
        value = token.merge(value, bit);
        this.writeWord(88, value);
    }

    public void setCurrent(short current) {
        this.writeShort(76, current);
    }

    public boolean isAutoSleep() {
        return this.checkFlag(sleepFlag);
    }

    /**
     * Constructs the state by reading all its bytes from the reader.
     */
    public ControlState(BinaryReader reader) {
        // Allocates the full 118 bytes, then fills them in order from index 0, one readByte per
        // byte.
        this(new byte[ControlState.OFFSET_SIZE]);
        for (int i = 0; i < this.data.length; ++i) {
            this.data[i] = reader.readByte();
        }
    }

    public boolean isBeep() {
        return this.checkFlag(beepFlag);
    }

    public void setHold(boolean hold) {
        // Same inverted 0/1 encoding as setMode: holding writes 0, which isShutdown reports as
        // true.
        int value = hold? 0 : 1;
        this.writeWord(92, value);
    }

    /**
     * Mask values repeat across the two flag words: 2, 8, 16 and 128 serve both the word at 68 and
     * the word at 88. Each word keeps its own bits, so these pairs do not clash.
     */
    private static final Token powerFlag = ObjectPool.getOrCreate(2);
    private static final Token lowBatteryFlag = ObjectPool.getOrCreate(0x8);
    private static final Token readyFlag = ObjectPool.getOrCreate(0x10);
    private static final Token lockFlag = ObjectPool.getOrCreate(128);
    private static final Token scanFlag = ObjectPool.getOrCreate(2);
    private static final Token sleepFlag = ObjectPool.getOrCreate(8);
    private static final Token beepFlag = ObjectPool.getOrCreate(16);
    private static final Token overloadFlag = ObjectPool.getOrCreate(128);

    public ControlState() {
        this(new byte[ControlState.OFFSET_SIZE]);
        // The array starts at all zeros. These calls then give each field its default, for example
        // a count of -1, all flags false and every 0/1 switch set to 1.
        this.setCount(NO_VALUE);
        this.setPowerFlag(false);
        this.setScanMode(false);
        this.setLowBattery(false);
        this.setReady(false);
        this.setLock(false);
        this.setHigh((short) 0);
        this.setCurrent((short) 0);
        this.setLevel((short) NO_VALUE);
        this.setScan(false);
        this.setSleep(false);
        this.setBeep(false);
        this.setOverload(false);
        this.setHold(false);
        this.setMode(false);
        this.writeShort(OFFSET_BASE, 0);
        this.writeWord(ControlState.OFFSET_MODE, 1);
        this.writeWord(108, 0);
        // The word at 108 starts at 0 and the word at 112 at Integer.MAX_VALUE, so the pair spans
        // the whole non-negative int range.
        this.writeWord(112, Integer.MAX_VALUE);
        this.writeShort(OFFSET_CHECKSUM, 1);
    }

    private ControlState(byte[] data) {
        this.data = data;
    }

    public void setPowerFlag(boolean power) {
        this.updateFlag(power, powerFlag);
    }

    @Override
    public Object clone() {
        // Array clone gives the copy its own byte array, so changes to one state do not reach the
        // other.
        final byte[] src = this.data.clone();
        return new ControlState(src);
    }

    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(NamedValueMap.decodeString(""));
        buffer.append(ImageReader2.unscramble(""));
        buffer.append(getCount());
        buffer.append(NamedValueMap.decodeString(""));
        // Each block appends a label, then a value or a fallback label depending on the flag
        // tested.
        if (isScanning())
            buffer.append(ImageReader2.unscramble("")).append(isPowered() ? NamedValueMap.decodeString("")
                                                          : ImageReader2.unscramble("")).append("\n");
        else buffer.append(NamedValueMap.decodeString("")).append("\n");
        if (isAutoSleep())
            buffer.append(ImageReader2.unscramble("")).
                    append(isLowBattery()).append("\n");
        else buffer.append(NamedValueMap.decodeString(""));
        if (isBeep()) buffer.append(ImageReader2.unscramble(""))
                              .append(isReady()).append("\n");
        else buffer.append(NamedValueMap.decodeString(""));
        if (isOverload()) buffer.append(ImageReader2.unscramble(""))
                                  .append(isLocked()).append("\n");
        else buffer.append(NamedValueMap.decodeString(""));
        // Speeds of 400 and 700 get their own labels, and any other speed is also shown in
        // hexadecimal.
        if (isScanning())
            buffer.append(ImageReader2.unscramble(""))
                    .append(getSpeed()).append(getSpeed() == 400? NamedValueMap.decodeString(
                            "") : getSpeed() == 700? ImageReader2.unscramble("") : NamedValueMap.decodeString(
                            "") + Integer.toHexString(getSpeed())).append(
                            "\n");
        else buffer.append(ImageReader2.unscramble("")).append("\n");
        if (isShutdown()) buffer.append(NamedValueMap.decodeString(""))
                                  .append(getHighValue()).append("\n");
        else buffer.append(ImageReader2.unscramble(""));
        if (isOff()) buffer.append(NamedValueMap.decodeString(""))
                             .append(getLimit()).append("\n");
        else buffer.append(ImageReader2.unscramble(""));
        // The level is shown as uppercase hex. Because getLevel returns a short, a level of -1 is
        // sign-extended and shows as FFFFFFFF.
        buffer.append(NamedValueMap.decodeString(""))
                .append(ImageReader2.unscramble("") + Integer.toHexString(getLevel())
                        .toUpperCase()).append("\n");
        buffer.append(NamedValueMap.decodeString(""));
        return buffer.toString();
    }

    public boolean isLocked() {
        return this.testFlag(lockFlag);
    }

    public void setScanMode(boolean scanning) {
        int value = scanning? 0 : 1;
        this.writeWord(ControlState.OFFSET_MINIMUM, value);
    }

    public short getLevel() {
        // Reads four bytes and keeps only the low 16 bits, which matches setLevel as long as the
        // stored value came from a short.
        return (short) this.readInt(80);
    }
}
