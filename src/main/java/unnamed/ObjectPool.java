/*
 * Returns one shared Token per int key, creating it on first request and caching it in a static
 * map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ObjectPool
{

	public static Token getOrCreate(int q)
	{
		Token token = (Token)cache.get(q);
		if (token == null)
		{
			token = new Token(q);
			cache.put(q, token);
		}
		return token;
	}

	private static Map cache = new HashMap();

}
