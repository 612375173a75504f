package unnamed;

/**
 * A node of the quad tree built over the wavelet subbands. For every
 * component it keeps the left, top, right and bottom coordinates of its
 * projection. When the underlying node is split, four child nodes are built
 * whose coordinates are derived by halving these values.
 */
public class SubbandNode extends QuadTreeNode{

    public SubbandNode(QuadNode node, int[] left, int[] top, int[] right,
	    int[] bottom, int comps) {
	super(node.originX, node.originY, node.width, node.height);
	this.leftCoords = left;
	this.topCoords = top;
	this.rightCoords = right;
	this.bottomCoords = bottom;
	if (node.internal) {
	    subdivided = true;
	    int xFlag = node.gridX % 2;
	    int yFlag = node.gridY % 2;
	    // the first Sample supplies the values used for x, the second those used for y
	    NodeExtent fullImageBounds = node.getBackingData();
	    NodeExtent child = node.getData();
	    int fiOriginX = fullImageBounds.getMinX();
	    int fiOriginY = fullImageBounds.getMinY();
	    int opTW = fullImageBounds
		    .getMaxX();
	    int opTH = fullImageBounds
		    .getMaxY();
	    int cOX = child.getMinX();
	    int cOY = child.getMinY();
	    int biTW = child.getMaxX();
	    int biTH = child.getMaxY();
	    
	    int[] childNW_ULcoords = new int[comps];
	    int[] childNW_UTcoords = new int[comps];
	    int[] childNW_BRcoords = new int[comps];
	    int[] childNW_BBcoords = new int[comps];
	    int[] childNE_ULcoords = new int[comps];
	    int[] childNE_UTcoords = new int[comps];
	    int[] childNE_BRcoords = new int[comps];
	    int[] childNE_BBcoords = new int[comps];
	    int tmpX, tmpY;
	    for (int nc = comps - 1; nc >= 0; nc--) {
		tmpX = left[nc];
		if (xFlag == 0) {
		    childNW_ULcoords[nc] = (tmpX + 1 - fiOriginX) / 2;
		    childNE_ULcoords[nc] = (tmpX - fiOriginY) / 2;
		} else {
		    childNW_ULcoords[nc] = (tmpX - fiOriginX) / 2;
		    childNE_ULcoords[nc] = (tmpX + 1 - fiOriginY) / 2;
		}
		tmpY = top[nc];
		if (yFlag == 0) {
		    childNW_UTcoords[nc] = (tmpY + 1 - cOX) / 2;
		    childNE_UTcoords[nc] = (tmpY - cOY) / 2;
		} else {
		    childNW_UTcoords[nc] = (tmpY - cOX) / 2;
		    childNE_UTcoords[nc] = (tmpY + 1 - cOY) / 2;
		}
		tmpX = right[nc];
		if (xFlag == 0) {
		    childNW_BRcoords[nc] = (tmpX + opTW) / 2;
		    childNE_BRcoords[nc] = (tmpX - 1 + opTH) / 2;
		} else {
		    childNW_BRcoords[nc] = (tmpX - 1 + opTW) / 2;
		    childNE_BRcoords[nc] = (tmpX + opTH) / 2;
		}
		tmpY = bottom[nc];
		if (yFlag == 0) {
		    childNW_BBcoords[nc] = (tmpY + biTW) / 2;
		    childNE_BBcoords[nc] = (tmpY - 1 + biTH) / 2;
		} else {
		    childNW_BBcoords[nc] = (tmpY - 1 + biTW) / 2;
		    childNE_BBcoords[nc] = (tmpY + biTH) / 2;
		}
	    }
	    northEast = new SubbandNode(node.childSE(), childNE_ULcoords,
		                        childNE_UTcoords, childNE_BRcoords,
		                        childNE_BBcoords, comps);
	    northWest = new SubbandNode(node.childSW(), childNW_ULcoords,
		                        childNE_UTcoords, childNW_BRcoords,
		                        childNE_BBcoords, comps);
	    southEast = new SubbandNode(node.childNE(), childNE_ULcoords,
		                        childNW_UTcoords, childNE_BRcoords,
		                        childNW_BBcoords, comps);
	    southWest = new SubbandNode(node.childNW(), childNW_ULcoords,
		                        childNW_UTcoords, childNW_BRcoords,
		                        childNW_BBcoords, comps);
	}
    }

    /** The upper-left x-coordinates of the projection(s) */
    public int[] leftCoords;

    /** The upper-left y-coordinates of the projection(s) */
    public int[] topCoords;

    /** The bottom-right x-coordinates of the projection(s) */
    public int[] rightCoords;

    /** The bottom-right y-coordinates of the projection(s) */
    public int[] bottomCoords;
}
