package unnamed;

/**
 * A document whose contents can be dumped as text by {@link DirectoryDumper}.
 */
public interface InputReader {
}
