/*
 * A directory whose constructor always passes the shared DEFAULT_TYPE descriptor to its parent, so
 * every instance carries the same tag type.
 */
package unnamed;

public class DefaultTypeDirectory extends Directory3
	{
	   public static final TagDescriptor DEFAULT_TYPE = TagDescriptor.of(de.schlichtherle.xml.prn.F(""));
	   
	   public DefaultTypeDirectory() {super(DEFAULT_TYPE);}

      private static final long serialVersionUID = 3050973459348573495L;
	}
