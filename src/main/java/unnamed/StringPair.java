/*
 * KeyValue subclass that passes its two strings unchanged to the KeyValue constructor.
 */
package unnamed;

public class StringPair extends KeyValue
{
	public StringPair(String s, String s1)
	{
		super(s, s1);
	}
}
