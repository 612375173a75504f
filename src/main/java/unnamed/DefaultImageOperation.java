package unnamed;

public class DefaultImageOperation extends IptcTags
{
}
