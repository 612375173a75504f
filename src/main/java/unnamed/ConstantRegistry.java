/*
 * Builds lookup tables over a fixed list of registry entries, keyed by name or by code. Each call
 * to byName or byCode creates every entry afresh through createAll and fills a new Hashtable, so
 * the maps are not shared between calls. Names and codes must be unique across entries, and any
 * clash throws. Entries whose own class declares a code field are then also filed under that
 * field's value.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Hashtable;

public class ConstantRegistry
  implements RegistryMember
{
  public static final Hashtable byCode()
  {
    return buildByCode();
  }
  
  public short getCode()
  {
    return 8;
  }
  
  public static final Hashtable byName()
  {
    return buildByName();
  }
  
  private static Hashtable buildByName()
  {
    ConstantRegistry[] entries = createAll();
    // 70 slots for the 47 entries; at Hashtable's default 0.75 load factor that is a threshold of
    // 52, so filling the table does not trigger a rehash.
    Hashtable table = new Hashtable(entries.length * 3 / 2);
    for (int i = 0; i < entries.length; i++)
    {
      ConstantRegistry entry = entries[i];
      String name = entry.getName4();
      // A repeated name aborts the whole build with a RuntimeException naming both classes, rather
      // than letting the later entry replace the earlier one.
      if (table.containsKey(name))
      {
        ConstantRegistry existing = (ConstantRegistry)table.get(name);
        throw new RuntimeException(ArrayIterator.decode("") + name + ProtocolSession.decode("") + entry.getClass().getName() + ArrayIterator.decode("") + ProtocolSession.decode("") + existing.getClass().getName() + ArrayIterator.decode(""));
      }
      table.put(name, entry);
    }
    return table;
  }
  
  private static Hashtable buildByCode()
  {
    ConstantRegistry[] entries = createAll();
    Hashtable table = new Hashtable(entries.length * 3 / 2);
    int i;
    for (i = 0; i < entries.length; i++)
    {
      ConstantRegistry entry = entries[i];
      Integer code = Integer.valueOf(entry.getCode());
      // Codes from getCode must be unique too; the exception reports the clashing code and both
      // classes.
      if (table.containsKey(code))
      {
        ConstantRegistry existing = (ConstantRegistry)table.get(code);
        throw new RuntimeException(ProtocolSession.decode("") + code + ArrayIterator.decode("") + existing.getClass().getName() + ProtocolSession.decode("") + entry.getClass().getName() + ArrayIterator.decode(""));
      }
      table.put(code, entry);
    }
    // Entries with a declared code field are also registered under that code.
    for (i = 0; i < entries.length; i++)
    {
      ConstantRegistry entry = entries[i];
      Integer declaredCode = readDeclaredCode(entry);
      if (declaredCode != null)
      {
        if (table.containsKey(declaredCode)) {
        }
        table.put(declaredCode, entry);
      }
    }
    return table;
  }
  
  public String getName4()
  {
    return "";
  }
  
  /**
   * getDeclaredField looks only at the entry's own class, not its superclasses, so the field must
   * be declared directly in the subclass; a missing field gives null and no extra key.
   */
  private static Integer readDeclaredCode(ConstantRegistry entry)
  {
    Field field;
    
    try
    {
      field = entry.getClass().getDeclaredField(ProtocolSession.decode(""));
    }
    catch (NoSuchFieldException e)
    {
      return null;
    }
    Short value;
    try
    {
      // The field must hold a Short; reflection failures are rethrown unchecked, which aborts the
      // whole byCode build.
      value = (Short)field.get(entry);
    }
    catch (IllegalArgumentException e)
    {
      throw new RuntimeException(e);
    }
    catch (IllegalAccessException e)
    {
      throw new RuntimeException(e);
    }
    return Integer.valueOf(value.intValue());
  }
  
  public short[] getValues()
  {
    return RegisteredConstant1.CODES;
  }
  
  private static ConstantRegistry[] createAll()
  {
    ConstantRegistry[] entries = { new RegisteredConstant1(), new RegisteredConstant2(), new OlivePalette(), new FixedTypeInfo(), new RegisteredConstant5(), new RegisteredConstant6(), new RegisteredConstant7(), new RegisteredConstant8(), new PaletteDefaults(), new RegisteredConstant10(), new RegisteredConstant11(), new RegisteredConstant12(), new RegisteredConstant13(), new IndigoPalette(), new RegisteredConstant15(), new StyleDefaults(), new OrangePalette(), new ChannelLayout(), new RegisteredConstant19(), new RegisteredConstant20(), new RegisteredConstant21(), new RegisteredConstant22(), new RegisteredConstant23(), new RegisteredConstant24(), new RegisteredConstant25(), new RegisteredConstant26(), new RegisteredConstant27(), new RegisteredConstant28(), new RegisteredConstant29(), new Palette(), new RegisteredConstant31(), new ColorPalette(), new ShortPalette(), new RegisteredConstant34(), new PaletteEntry(), new RegisteredConstant36(), new RegisteredConstant37(), new RegisteredConstant38(), new Default8BitFormat(), new RegisteredConstant40(), new RegisteredConstant41(), new RegisteredConstant42(), new RegisteredConstant43(), new RegisteredConstant44(), new RegisteredConstant45(), new PaletteLight(), new RegisteredConstant47() };
    return entries;
  }
}
