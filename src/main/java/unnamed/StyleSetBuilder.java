package unnamed;

public class StyleSetBuilder extends ImageConverter
{
	/**
	 * Constructor.
	 * 
	 * @param node 스타일을 만들 대상 노드
	 * @param maximum 스타일 설정에 사용되는 값
	 */
	public StyleSetBuilder(LevelNode node, int maximum)
	{
		cellStyle = buildCellStyle(node, maximum);
		rowStyle = buildRowStyle(node, maximum);
	}

	@Override
	public CellStyle getConfig()
	{
		return cellStyle;
	}
	
	/**
	 * 행 스타일을 반환한다.
	 * 
	 * @return LayoutStyle
	 */
	@Override
	public LayoutStyle newReader()
	{
		return rowStyle;
	}

	/**
	 * Builds the cell style for the given node.
	 * 
	 * @param node
	 * @param maximum
	 * @return
	 */
	private CellStyle buildCellStyle(LevelNode node, int maximum)
	{
		StyledNode p = node;
		CellStyle u = new CellStyle();
		FontStyle n = new FontStyle();
		BorderStyle r = new BorderStyle();
		Messages2 o = new DefaultColorStyle();
		TaggedBlock h = new TaggedBlock();

		u.F((short)-4092);
		u.l((short)0x000F);

		n.F((short)-4086);
		n.l((short)0x0142);
		n.F_8(maximum);
		n.l(0x0A00);

		r.F((short)-4085);
		r.F(new FlagSet2((short)0x0144, 0x00000004));
		r.F(new FlagValue((short)0x01FF, 0x00100010));

		// set border values
		emitConversion(p, r);

		// emit flags.
		TextUtil font = p.F_6();
		if (font.l_4())
			n.l(n.l_3() | 0x0040);
		if (font.F_4())
			n.l(n.l_3() | 0x0080);

		// set color
		o = getColorStyle(font);

		h.F((short)-4079);
		h.l((short)0x0000);

		u.F_8(n);
		u.F_8(r);
		u.F_8(o);
		u.F_8(h);

		return u;
	}
	
	private LayoutStyle rowStyle;
	private CellStyle cellStyle;
	
	/**
	 * Builds the row style for the given node.
	 * 
	 * @param p
	 * @param max
	 * @return
	 */
	private LayoutStyle buildRowStyle(StyledNode p, int max)
	{
		StyledNode a = p;
		LayoutStyle rw = new LayoutStyle();
		MessageRecord col = new MessageRecord();

		col.l((short)((LevelNode)a).getLevel());
		col.F((max));
		col.f(true);
		col.F(true);
		col.l(true);
		col.h(true);
		PrintSettings sp = new PrintSettings();

		rw.addSegment(col);
		rw.addSegment(sp);

		return rw;
	}

}
