/*
 * Pairs an integer code with a name; the three-argument constructor stores both, then throws
 * LookupException when the code differs from the expected one.
 */
package unnamed;

import java.io.IOException;

public class CodedMessage
{
	public final int code;
	public final String name;

	public CodedMessage(int code, String name)
	{
		this.code = code;
		this.name = name;
	}

	public CodedMessage(int type, int expectedType, String name) throws LookupException, IOException
	{
		this(type, name);
		if (type != expectedType) {
			throw new LookupException(TextCodec2.decode((Object) "") + type + KeyText.decode("") + expectedType);
		}
	}
}
