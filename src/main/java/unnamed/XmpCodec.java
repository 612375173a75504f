/*
 * Static entry point for parsing, creating and serializing profiles. Each parse overload without
 * options passes null options, and every parse call reaches ProfileParser; write, toBytes and
 * toXml first check that the profile is a ProfileImpl, then cast it and hand it to Serializer. It
 * also holds two pieces of shared static state: a lazily built engine and a replaceable default
 * settings store.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public final class XmpCodec
{
  private static SettingsStore defaultFactory = new DefaultSettingsStore();
  private static DefaultEngine cachedEngine = null;

  /**
   * Private so the class is used only through its static methods.
   */
  private XmpCodec()
  {
  }


  public static Profile parse(String xmpText) throws ErrorCodeException
  {
    return parse(xmpText, null);
  }


  public static Profile parse(String xmpText, XmlParseOptions options) throws ErrorCodeException
  {
    return ProfileParser.parse(xmpText, options);
  }


  public static Profile parse(byte[] xmpBuffer) throws ErrorCodeException
  {
    return parse(xmpBuffer, null);
  }


  public static Profile parse(byte[] xmpBuffer, XmlParseOptions options) throws ErrorCodeException
  {
    return ProfileParser.parse(xmpBuffer, options);
  }


  public static Profile parse(InputStream inputStream) throws ErrorCodeException
  {
    return parse(inputStream, null);
  }


  public static Profile parse(InputStream inputStream, XmlParseOptions options) throws ErrorCodeException
  {
    return ProfileParser.parse(inputStream, options);
  }


  public static Profile create()
  {
    return new ProfileImpl();
  }

  /**
   * Synchronized so that concurrent first calls build only one engine. If construction throws, the
   * throwable is printed, null is returned and the next call tries again.
   */
  public static synchronized DefaultEngine getEngine()
  {
    if(cachedEngine==null){
      try {
        int major = 5;
        int minor = 1;
        int patch = 0;
        int build = 3;
        boolean debug = false;
        TextDecoder.decode("");
        cachedEngine=new DefaultEngine();
      } catch (Throwable th) {
          System.out.println(th);
      }
    }
    return cachedEngine;
  }

  private static void checkProfile(Profile profile)
  {
    // instanceof is also false for null, so a null profile is rejected here with
    // UnsupportedOperationException instead of reaching Serializer.
    if (!(profile instanceof ProfileImpl))
    {
      throw new UnsupportedOperationException(StringsAlt.decode((Object) ""));
    }
  }

  public static void write(Profile profile, OutputStream outputStream) throws ErrorCodeException
  {
    write(profile, outputStream, null);
  }


  public static void write(Profile profile, OutputStream outputStream, XmlContext xmlContext) throws ErrorCodeException
  {
    checkProfile(profile);
    Serializer.serialize((ProfileImpl)profile, outputStream, xmlContext);
  }


  public static byte[] toBytes(Profile profile, XmlContext xmlContext) throws ErrorCodeException
  {
    checkProfile(profile);
    return Serializer.serializeBytes((ProfileImpl)profile, xmlContext);
  }


  public static String toXml(Profile profile, XmlContext xmlContext) throws ErrorCodeException
  {
    checkProfile(profile);
    return Serializer.serialize((ProfileImpl)profile, xmlContext);
  }


  public static SettingsStore getDefaultFactory()
  {
    return defaultFactory;
  }


  /**
   * Installs a new store; references already obtained from getDefaultFactory keep pointing to the
   * old instance.
   */
  public static void resetDefaultFactory()
  {
    defaultFactory = new DefaultSettingsStore();
  }
}
