package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;

/**
 * Base class of the node converters; {@link #create} picks the converter for a node.
 */
public abstract class ImageConverter {
	
	public Messages2 wrap(TextUtil a) {
		return DescriptorFactory.create(a);
	}
	public abstract SegmentContainer newReader();
	
	public abstract CellStyle getConfig();
	
	/**
	 * Emits conversion records for a specific node and returns how many were emitted.
	 */
	public int emitConversion(StyledNode node,BorderStyle out) {
		out.add(new FlagValue((short) 191,524288));
		
		if (node.isLocked()) {
			out.add(new FlagValue((short) 447,1114112));
		} else {
			out.add(new FlagValue((short) 447,65536));
		}
		
		out.add(new OpWithRef((short) 385,node.getExtent()));
		out.add(new FlagValue((short) 959,524288));
		
		out.add(new OpWithRef((short) 448,node.getFlags()));
		int index=5;
		
		if (node.getSpacing()!=9525) {
			out.add(new TaggedRecord2((short) 459,node.getSpacing()));
			index++;
		}
		if (node.getOrder()!=0) {
			out.add(new TaggedRecord2((short) 462,node.getOrder()));
			out.add(new TaggedRecord2((short) 471,0));
			if (node.getOrder()==-1) {
				out.add(new FlagValue((short) 511,524288));
			} else {
				out.add(new FlagValue((short) 511,524296));
			}
			index+=3;
		}
		
		out.finish();
		return index;
	}
	
	/**
	 * Factory method: return a converter for a node at a specified level.
	 * @param node the node
	 * @param level the level
	 * @return a converter matching the specified node
	 */
	public static ImageConverter create(StyledNode node,int level) {
		ImageConverter ret;
		if (node instanceof TagNode) {
			ret=new TagFilter2((TagNode)node,level);
		} else if (node instanceof RgbNode) {
			ret=new RgbConverter((RgbNode)node,level);
		} else if (node instanceof JpegNode) {
			ret=new JpegHeaderBuilder((JpegNode)node,level);
		} else if (node instanceof LeveledNode nodeLone) {
			switch (nodeLone.getLevel()) {
			case 1: ret=new StyleSetBuilder(nodeLone,level); break;
			case 2: case 3: ret=new PackedConverter(nodeLone,level); break;
			case 8: ret=new WideConverter(nodeLone,level); break;
			case 20: ret=new ImageTableBuilder(nodeLone,level); break;
			default: throw new IllegalArgumentException(IndexedValues3.decodeString(""));
			}
		} else {
			throw new IllegalArgumentException(BufferedImageFactory.F(""));
		}
		
		CellStyle cfg=ret.getConfig();
		ComplexValueFactory ctx=cfg.forCode((short) -4086);
		if (node.getParent()!=null) ctx.setFlags(ctx.getFlags()|2);
		
		return ret;
	}
}
