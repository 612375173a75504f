/*
 * Builds a Model from a MetadataContext. load records the sizes, derives a display name through
 * resolveName, reads spacing, offset and position, constructs the Model and then applies the
 * context's rotation. name and model are set only by load, so they stay null until it has run.
 */
package unnamed;

public class ModelLoader extends ImageProcessor {
    private int[] sizes;
    public Model model;
    private String key;

    private static final ImageLog LOG = getLogger( ModelLoader.class );

    public String name;

    /**
     * Returns one of two table strings depending on whether path equals a third; the text of path
     * never appears in the result, and a null path throws NullPointerException.
     */
    public String resolveName(String path) {
        if (!path.equals(NameTable.unscramble(""))) {
            return LabelTable.unscramble("");
        }
        return NameTable.unscramble("");
    }

    public ModelLoader() {
        super( Defaults.STANDARD );
    }

    public void load(MetadataContext metadataNode)
            throws Exception {
        LOG.info(LabelTable.unscramble(""));

        this.sizes = metadataNode.getSizes();

        //Name of the model
        String modelNameString = metadataNode.getName();
        this.name = resolveName(modelNameString);

        double dx = metadataNode.getDx();
        double dy = metadataNode.getDy();
        double dz = metadataNode.getDz();
        double offset = metadataNode.getOffset();
        SpacePosition position = metadataNode.getPosition();

        // Receives both the raw model name and the resolved name; rotation is applied afterwards
        // to the constructed object.
        this.model = new Model( modelNameString, name, dx, dy, dz, offset, position );
        LOG.debug(NameTable.unscramble(""), modelNameString);

        this.model.apply( metadataNode.getRotation() );
    }
}
