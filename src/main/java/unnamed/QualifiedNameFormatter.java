/*
 * Builds a reference of the form head!name for the entry at index in a ValueResolver.
 */
package unnamed;

public final class QualifiedNameFormatter
{
    private QualifiedNameFormatter()
    {
    }

    public static String qualifiedName(ValueResolver valueResolver, int index, String name)
    {
        StringBuffer sb;
        Entry entry = valueResolver.entryAt(index);
        // With an entry, its label and value are joined by NameJoiner.join. Otherwise the
        // resolver's label for index goes through NameJoiner.appendName, or a decoded constant is
        // used when that label is empty. The +4 in each capacity only presizes the buffer.
        if (entry != null)
        {
            String prefix = entry.getLabel();
            String qualifiedName = entry.getValue();
            sb = new StringBuffer(prefix.length() + qualifiedName.length() + name.length() + 4);
            NameJoiner.join(sb, prefix, qualifiedName);
        }
        else
        {
            String label = valueResolver.labelFor(index);
            sb = new StringBuffer(label.length() + name.length() + 4);
            if (label.length() < 1)
            {
                sb.append(TextFactory.decodeString(""));
            }
            else
            {
                NameJoiner.appendName(sb, label);
            }
        }
        sb.append('!');
        sb.append(name);
        return sb.toString();
    }
}
