/*
 * StyledNode with an integer level that starts at 1 and is read and written with no range check,
 * plus six short code constants.
 */
package unnamed;

public class LevelNode extends StyledNode {
	public int level=1;
	public static final short CODE_8=8;
	public static final short CODE_20=20;
	public static final short CODE_25=25;
	public static final short CODE_1=1;
	public static final short CODE_2=2;
	public static final short CODE_3=3;
	public void setLevel(int level) {
		this.level=level;
	}
	public LevelNode(StyledNode parent, TextUtil tu) {
		super(parent, tu);
	}
	public int getLevel() {
		return level;
	}
}
