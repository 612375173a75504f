/*
 * Descriptor that pairs its own list of entries with a Container2 source: items, lookups, info,
 * header, name and rendering come from the source, while addItem wraps handles as entries.
 * buildTable turns those entries into a Table of encoded blocks in entry order, then attaches the
 * source's header and info.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageDocument extends BaseDescriptor
	implements Renderable
{

	public List getItems()
		throws LookupException
	{
		return source.getItems();
	}

	public void addItem(Handle directory)
	{
		addEntry(new HandleWrapper(directory));
	}

	public Handle lookup(Key key)
		throws LookupException
	{
		return source.lookup(key);
	}

	public Info getInfo()
	{
		return source.getInfo();
	}

	public TileEncoder getHeader()
	{
		return source.getHeader();
	}

	public Table buildTable(int indent)
		throws BuildException2
	{
		try
		{
			Table metadata;
			metadata = new Table(mode);
			ArrayList mds = getEntries();
			for (int i = 0; i < mds.size(); i++)
			{
				HandleWrapper wrapper = (HandleWrapper)mds.get(i);
				Handle directory = wrapper.getSource();
				
				// A tag already present in the table is skipped, so the first entry for each tag
				// wins, and Raw-kind entries are never encoded.
				if (null == metadata.findBlock(directory.tag) && !(directory.kind instanceof Raw))
				{
					Key kind = directory.kind;
					Layout align = directory.align;
					int endianness = directory.endianness;
					
					// The value is encoded from its kind, alignment and the indent argument, and
					// the block keeps the handle's order.
					byte bytes[] = kind.encode(align, directory.getValue(), indent);
					Block chunk = new Block(directory.tag, kind, align, endianness, bytes);
					chunk.setOrder(directory.getOrder());
					
					metadata.addBlock(chunk);
				}
			}

			metadata.setHeader(getHeader());
			metadata.setInfo(getInfo());
			return metadata;
		}
		catch (LookupException e)
		{
			// A lookup failure becomes BuildException2 with the same message and the original as
			// cause.
			throw new BuildException2(e.getMessage(), e);
		}
	}

	public ImageDocument(Container2 source2)
	{
		mode = source2.mode;
		source = source2;
	}

	public BufferedImage renderImage()
		throws LookupException, IOException
	{
		return source.renderImage();
	}

	public String describe(String indent)
	{
		return (indent != null ? indent : "") + source.getName() + TaskWorkerPool.decode("") + (getHeader() != null ? Vector4.decode("") : "") + (getInfo() != null ? TaskWorkerPool.decode("") : "") + "\n" + super.describe(indent) + "\n";
	}
	
	public static Container2 sourceOf(ImageDocument image){
		return image.source;
	}

	private final Container2 source;
	public final int mode;

}
