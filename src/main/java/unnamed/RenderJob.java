/*
 * Render step that keeps a target pair and two offsets, and on execute asks the given group to
 * invalidate that area, passing the source viewport's listener.
 */
package unnamed;

public class RenderJob implements RenderStep {
	
    public final Viewport source;
    public final IntPair target;
    public final int columnOffset;
    public final int rowOffset;

    public RenderJob(Viewport source, IntPair target, int columnOffset, int rowOffset) {
        this.source = source;
        this.target = target;
        this.columnOffset = columnOffset;
        this.rowOffset = rowOffset;
    }

    public void execute(NodeGroup group) {
        group.invalidateArea(target, columnOffset, rowOffset, source.listener);
    }
    
}
