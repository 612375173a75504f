package unnamed;

/**
 * A directory of image metadata under another name ({@link BaseDirectory}), with its table of
 * tags ({@link TagDescriptor}), as {@link ImageTags} uses it.
 */
public class Directory3 extends BaseDirectory {

    public Directory3(TagDescriptor tagTable) {
        super(tagTable);
    }
}
