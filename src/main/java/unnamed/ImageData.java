package unnamed;

/**
 * The data of an image that a coder reads ({@link CompDataSource}; {@link WriterBase} takes it); not the list
 * binding {@link DataSource}. The code calls no member through this type.
 */
public interface ImageData {
}
