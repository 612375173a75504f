/*
 * Holds a mesh triangle's index together with a flags word that packs a level in its low eight
 * bits and two single-bit flags at bits 15 and 14. An entry can be built from a MeshTriangle and
 * turned back into one through toText. readFrom and writeTo both handle index first and then
 * flags, so a change to one order must be made in the other too.
 */
package unnamed;

public abstract class FlaggedEntry extends CloneableNode {

    /**
     * 0x8000 is bit 15, 0x4000 is bit 14, and 0xFF covers bits 0 to 7, so the level and the two
     * flags never overlap.
     */
    private static final Token FIRST_FLAG_MASK = ObjectPool.getOrCreate(0x8000);
    private static final Token SECOND_FLAG_MASK = ObjectPool.getOrCreate(0x4000);
    private static final Token LEVEL_MASK = ObjectPool.getOrCreate(0xFF);
    private int index;
    private int flags;

    public FlaggedEntry() {
    }

    public FlaggedEntry(MeshTriangle triangle) {
        setIndex(triangle.getIndex());
        setLevel(triangle.getLevel());
        // The flags are stored as the inverse of the triangle's bits: a set bit on the triangle
        // clears the matching flag here.
        setSecondFlag(!triangle.isSecondBit());
        setFirstFlag(!triangle.isFirstBit());
    }

    @Override
    public final byte getType() {
        return 0;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void readFrom(DataReader reader) {
        index = reader.readValue();
        // Reads the same two values in the same order that writeTo writes them.
        flags = reader.readValue();
    }

    public final void writeTo(DataSink writer) {
        writer.writeValue(index);
        writer.writeValue(flags);
    }

    public final int getLevel() {
        return LEVEL_MASK.extract(flags);
    }

    public final void setLevel(int level) {
        flags = LEVEL_MASK.merge(flags, level);
    }

    public final boolean isFirstFlag() {
        return FIRST_FLAG_MASK.anySet(flags);
    }

    public final void setFirstFlag(boolean firstFlag) {
        flags = FIRST_FLAG_MASK.setOrClear(flags, firstFlag);
    }

    public final boolean isSecondFlag() {
        return SECOND_FLAG_MASK.anySet(flags);
    }

    public final void setSecondFlag(boolean secondFlag) {
        flags = SECOND_FLAG_MASK.setOrClear(flags, secondFlag);
    }

    public final String toText() {
        // The flags are negated again, so the rebuilt triangle carries the same bits that were
        // given to the constructor.
        MeshTriangle triangle = new MeshTriangle(getIndex(), getLevel(), !isFirstFlag(), !isSecondFlag());
        return triangle.toText();
    }
}
