/*
 * Directory whose tag set is looked up once by name at class load and shared by every instance.
 */
package unnamed;

public class ExifIfdTags extends Directory3 {
  private static final long serialVersionUID = 3049583459348573495L;
  
  public static final TagDescriptor tagSet = TagDescriptor.forName(StringDecoder.decode(""));
  
  public ExifIfdTags()
  {
    super(tagSet);
  }
}
