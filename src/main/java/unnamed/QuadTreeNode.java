/*
 * Axis-aligned rectangle node in a quadtree, with four child links and a subdivided flag. findLeaf
 * checks a point against this node's bounds, then follows child links until it reaches a node that
 * is not subdivided.
 */
package unnamed;

public abstract class QuadTreeNode {

	public int x, y, width, height;
	public QuadTreeNode northWest;
	public QuadTreeNode northEast;
	public QuadTreeNode southWest;
	public QuadTreeNode southEast;
	public boolean subdivided;

	public QuadTreeNode(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Bounds are half-open: x equal to this.x+width is outside and throws
	 * IllegalArgumentException. Each step picks a child by comparing the point with the northEast
	 * child's x and y, so every subdivided node needs all four children set.
	 */
	public QuadTreeNode findLeaf(int x, int y) {
		if((x < this.x) || (y < this.y) || (x >= (this.x+width)) || (y >= (this.y+height))) {
			throw new IllegalArgumentException();
		}
		QuadTreeNode node = this;
		while(node.subdivided) {
			QuadTreeNode top = node.northEast;
			if(x < top.x) {
				if(y < top.y) {
					node = node.northWest;
				} else {
					node = node.southWest;
				}
			} else {
				if(y < top.y) {
					node = node.southEast;
				} else {
					node = node.northEast;
				}
			}
		}
		return node;
	}

	/**
	 * Same reverse, alternating-XOR scheme as ItemSet.xorDecode, with a different pair of masks.
	 */
	public static String xorDecode(Object a) {
		int unusedMask = (1<<3)^1;
		String msg = (String)a;
		a = msg;
		int len = msg.length();
		char[] chars = new char[len];
		int c = 1<<3;
		int d = (5<<4)^(5<<1);
		int g = len-1;

		while(g >= 0) {
			chars[g] = (char)(((String)a).charAt(g--)^c);

			if(g < 0) {
				break;
			}

			chars[g] = (char)(((String)a).charAt(g--)^d);

		}
		return new String(chars);
	}
}
