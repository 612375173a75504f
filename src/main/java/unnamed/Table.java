package unnamed;

import java.util.ArrayList;

/**
 * A directory to be written: its tag entries ({@link Block}) and the image data that goes with it.
 * Nothing in the tree reads its type back, so it keeps none.
 */
public class Table {
    private final ArrayList blocks = new ArrayList();
    private TileEncoder header;

    public Table(int type) {
    }

    public Block findBlock(int tag) {
        for (int i = 0; i < blocks.size(); i++) {
            Block block = (Block) blocks.get(i);
            if (block.formatId == tag) {
                return block;
            }
        }
        return null;
    }

    public void addBlock(Block block) {
        blocks.add(block);
    }

    public void setHeader(TileEncoder header) {
        this.header = header;
    }
}
