/*
 * Caches the process environment in a map filled on first use and gives callers copies of it. The
 * synchronized getEnvironment loads the cache through loadEnvironment, then copies it into a new
 * map, so a caller's edits never reach the cache. Both maps come from createMap, which picks the
 * map type by platform.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class EnvironmentMap
{
  public Map<String, String> environment;
  
  public synchronized Map<String, String> getEnvironment()
    throws IOException
  {
    if (environment == null) {
      environment = loadEnvironment();
    }
    Map<String, String> copy = createMap();
    copy.putAll(environment);
    return copy;
  }
  
  @Deprecated
  public Strings4 legacyHandle()
  {
    Strings4 builder = null;
    return builder;
  }
  
  private Map<String, String> createMap()
  {
    // On Windows keys go into a TreeMap ordered by CaseInsensitiveComparator; elsewhere a HashMap
    // with ordinary key equality is used.
    if (PlatformDetector.isWindows()) {
      return new TreeMap(new CaseInsensitiveComparator(this));
    }
    return new HashMap();
  }
  
  @Deprecated
  public BufferedReader legacyReader()
    throws IOException
  {
    return null;
  }
  
  public Map<String, String> loadEnvironment()
    throws IOException
  {
    if (environment == null)
    {
      Map<String, String> systemEnvironment = System.getenv();
      environment = createMap();
      environment.putAll(systemEnvironment);
    }
    return environment;
  }
}
