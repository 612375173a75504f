package unnamed;

import java.awt.Point;

/**
 * A node of a quadtree.
 */
public abstract class QuadNode {
	
	// CHILD TYPES //
	
	/** Child index for the top left child. */
	public static final int CHILD_NW = 0;
	/** Child index for the top right child. */
	public static final int CHILD_NE = 1;
	/** Child index for the bottom left child. */
	public static final int CHILD_SW = 2;
	/** Child index for the bottom right child. */
	public static final int CHILD_SE = 3;
	
	// PATH //
	
	/** Node width. */
	public int width;
	/** Node height. */
	public int height;
	/** Horizontal grid coordinate of this node. */
	public int gridX;
	/** Vertical grid coordinate of this node. */
	public int gridY;
	/** Horizontal position of this node's left edge. */
	public int originX;
	/** Vertical position of this node's top edge. */
	public int originY;
	
	/** Path followed from the root to this node, two bits per level.
	 * <p>See {@link #seekLevel(int, int)} */
	public int childPath = 0;
	
	/** Position of this node within its parent: 0 for top-left, 1 for top-right, 2 for bottom-left, 3 for bottom-right. */
	public int childIndex;
	
	/** True if the node is a non-leaf node. */
	public boolean internal;
	
	/** Depth in the quadtree; zero for the root node. */
	public int depth;
	
	/** Level value; the top-right and bottom-left children add one, the bottom-right child adds two. */
	public int level;
	
	// ZOOM //
	
	/** Zoom level of this node. */
	public int zoom;
	
	/** Index of this node within a leaf node sequence. */
	public int leafIndex;
	
	// SIZE CLASS //
	
	/** Size class of this node. */
	public int sizeClass;
	
	// ZOOM NEIGHBORHOOD //
	
	/** Reference coordinate of this node. */
	public Point anchor = null;
	
	public QuadNode() { }
	
	/**
	 * Constructs a node and descends through the given samples once per zoom level.
	 * 
	 * @param width Width, in samples.
	 * @param height Height, in samples.
	 * @param gridX Horizontal grid coordinate.
	 * @param gridY Vertical grid coordinate.
	 * @param zoom Zoom level.
	 * @param biomes Samples indexed by zoom level.
	 * @param heights Samples indexed by zoom level.
	 */
	public QuadNode(int width, int height, int gridX, int gridY, int zoom, Sample[] biomes, Sample[] heights) {
		this.width = width;
		this.height = height;
		this.gridX = gridX;
		this.gridY = gridY;
		this.zoom = zoom;
		QuadNode cur = this;
		for (int i = 0; i < zoom; i++) {
			int biomeIndex = cur.zoom <= biomes.length ? cur.zoom - 1 : biomes.length - 1;
			int heightIndex = cur.zoom <= heights.length ? cur.zoom - 1 : heights.length - 1;
			cur = cur.descend(biomes[biomeIndex], heights[heightIndex]);
		}
	}
	
	
	
	/**
	 * Initializes this node's four children from this node's position and size.
	 * Children types are set according to the constants defined above.
	 */
	public void split() {
		QuadNode nw = childNW();
		QuadNode ne = childNE();
		QuadNode sw = childSW();
		QuadNode se = childSE();
		
		// TOP LEFT
		nw.depth = depth + 1;
		nw.gridX = (gridX + 1) >> 1;
		nw.gridY = (gridY + 1) >> 1;
		nw.originX = originX;
		nw.originY = originY;
		nw.level = level;
		nw.width = ((gridX + width + 1) >> 1) - nw.gridX;
		nw.height = ((gridY + height + 1) >> 1) - nw.gridY;
		// The zoom level is lowered only when this node is itself a top-left child.
		nw.zoom = childIndex == CHILD_NW ? zoom - 1 : zoom;
		nw.childPath = childPath << 2;
		
		// TOP RIGHT
		ne.childIndex = CHILD_NE;
		ne.depth = depth + 1;
		ne.gridX = gridX >> 1;
		ne.gridY = nw.gridY;
		ne.originX = originX + nw.width;
		// Note the Y origins of NE and NW are identical since they're aligned to the top.
		ne.originY = originY;
		ne.width = ((gridX + width) >> 1) - ne.gridX;
		ne.height = nw.height;
		ne.zoom = zoom;
		ne.level = level + 1;
		ne.childPath = (childPath << 2) + 1;
		
		// BOTTOM LEFT
		sw.childIndex = CHILD_SW;
		sw.depth = depth + 1;
		sw.gridX = nw.gridX;
		sw.gridY = gridY >> 1;
		sw.originX = originX;
		sw.originY = originY + nw.height;
		sw.width = nw.width;
		sw.height = ((gridY + height) >> 1) - sw.gridY;
		sw.zoom = zoom;
		sw.level = level + 1;
		sw.childPath = (childPath << 2) + 2;
		
		// BOTTOM RIGHT
		se.childIndex = CHILD_SE;
		se.depth = depth + 1;
		se.gridX = ne.gridX;
		se.gridY = sw.gridY;
		se.originX = ne.originX;
		se.originY = sw.originY;
		se.width = ne.width;
		se.height = sw.height;
		se.zoom = zoom;
		se.level = level + 2;
		se.childPath = (childPath << 2) + 3;
	}

	// Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
	public static String decodeText(Object encoded) {
		int unusedKey = 1 << 3 ^ (2 ^ 5);
		String text = (String) encoded;
		encoded = text;
		int length = text.length();
		char[] chars = new char[length];
		int evenKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
		int lastIndex = length - 1;
		int index = lastIndex;
		int oddKey = 1 << 3 ^ (2 ^ 5);
		while (index >= 0) {
			chars[index] = (char) (((String) encoded).charAt(index--) ^ oddKey);
			if (index < 0) break;
			chars[index] = (char) (((String) encoded).charAt(index--) ^ evenKey);
		}
		return new String(chars);
	}

	// TREE STRUCTURE //
	
	/** Returns the child at {@link QuadNode#CHILD_SW}. */
	public abstract QuadNode childSW();
	/** Returns the child at {@link QuadNode#CHILD_SE}. */
	public abstract QuadNode childSE();
	/** Returns the child at {@link QuadNode#CHILD_NW}. */
	public abstract QuadNode childNW();
	/** Returns the child at {@link QuadNode#CHILD_NE}. */
	public abstract QuadNode childNE();

	/**
	 * Returns the first leaf below the top-right child of the nearest ancestor whose zoom level differs from this node's.
	 * @return The neighboring leaf, or null if this node is the root or no such ancestor exists.
	 */
	public QuadNode nextNeighbor() {
		if (depth == 0) return null;
		QuadNode node = this;
		do {
			node = node.parent();
			if (node == null) return null;
		} while (node.zoom == zoom);
		
		QuadNode neighbor = node.childNE();
		while (neighbor.internal) neighbor = neighbor.childNW();
		return neighbor;
	}
	
	/**
	 * Returns the node following this leaf node, based on its child index.
	 * 
	 * @return The following node, or null if there is none.
	 * @throws IllegalArgumentException if this node is internal.
	 */
	public QuadNode getAdjacent() {
		if (internal) throw new IllegalArgumentException();
		switch (childIndex) {
			case 0: {
				QuadNode x = parent();
				return x != null && x.zoom == zoom ? x.childNE() : null;
			}
			case 1: return parent().childSW();
			case 2: return parent().childSE();
			case 3: {
				// Climb past bottom-right children, then take the following sibling's first leaf.
				QuadNode x, y = this;
				while (y.childIndex == 3) y = y.parent();
				switch (y.childIndex) {
					case 0: {
						QuadNode z = y.parent();
						if (z != null && z.zoom == zoom) {
							x = z.childNE();
							break;
						}
						return null;
					}
					case 1: x = y.parent().childSW(); break;
					case 2: x = y.parent().childSE(); break;
					default: throw new Error(StringCipher.decode(""));
				}
				while (x.internal) x = x.childNW();
				return x;
			}
			default: throw new Error(TextCipher.decode(""));
		}
	}
	
	/**
	 * Returns the leaf node containing the given coordinate.
	 * @param x Horizontal coordinate to search for within this quadtree.
	 * @param y Vertical coordinate to search for within this quadtree.
	 * @return A leaf node containing the given (x, y) coordinates.
	 */
	public QuadNode findLeaf(int x, int y) {
		if (x < originX || y < originY
				|| x >= originX + width || y >= originY + height) {
			throw new IllegalArgumentException();
		}
		QuadNode node = this, sibling;
		while (node.internal) {
			sibling = node.childSE();
			// Left branch.
			if (x < sibling.originX) {
				// Top branch.
				if (y < sibling.originY) {
					node = node.childNW();
				}
				// Bottom branch.
				else {
					node = node.childSW();
				}
			}
			// Right branch.
			else {
				// Top branch.
				if (y < sibling.originY) {
					node = node.childNE();
				}
				// Bottom branch.
				else {
					node = node.childSE();
				}
			}
		}
		return node;
	}
	
	/** Returns the parent of this node, or null if the node is a root. */
	public abstract QuadNode parent();
	
	/** Returns the sample data within this node. */
	public abstract NodeExtent getData();
	public abstract NodeExtent getBackingData();
	
	/**
	 * Returns the child reached by descending with the given samples.
	 * @param parent First sample.
	 * @param child Second sample.
	 * @return The child node.
	 */
	public abstract QuadNode descend(Sample parent, Sample child);

	/**
	 * Moves up or down the tree to the requested zoom level and returns the node at the given child index there.
	 * @param levelIndex Zoom level to seek to.
	 * @param path Child index to return at that level.
	 * @return The node found.
	 */
	public QuadNode seekLevel(int levelIndex, int path) {
		QuadNode node = this;
		if (levelIndex > node.zoom || levelIndex < 0) throw new IllegalArgumentException(StringCipher.decode(""));
		if (levelIndex == node.zoom && path == node.childPath) return node;
		if (node.childPath != 0) node = node.parent();
		while (node.zoom > levelIndex) node = node.childNW();
		while (node.zoom < levelIndex) node = node.parent();
		switch (path) {
			case QuadNode.CHILD_NE: return node.childNE();
			case QuadNode.CHILD_SW: return node.childSW();
			case QuadNode.CHILD_SE: return node.childSE();
			default: return node;
		}
	}

	public String toString() {
		return new StringBuffer().append(TextCipher.decode("")).append(width).append(StringCipher.decode("")).append(height).append(TextCipher.decode("")).append(originX).append(StringCipher.decode("")).append(originY).append(TextCipher.decode("")).append(gridX).append(StringCipher.decode("")).append(gridY).append(TextCipher.decode("")).append(childPath).append(StringCipher.decode("")).append(childIndex).append(TextCipher.decode("")).append(internal).append(StringCipher.decode("")).append(depth).append(TextCipher.decode("")).append(zoom).append(StringCipher.decode("")).append(leafIndex).append(TextCipher.decode("")).append(sizeClass).toString();
	}

}
