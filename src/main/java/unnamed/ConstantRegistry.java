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
    Hashtable table = new Hashtable(entries.length * 3 / 2);
    for (int i = 0; i < entries.length; i++)
    {
      ConstantRegistry entry = entries[i];
      String name = entry.getName();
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
  
  public String getName()
  {
    return "";
  }
  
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
  
  public short[] getCodes()
  {
    return RegisteredConstant1.CODES;
  }
  
  private static ConstantRegistry[] createAll()
  {
    ConstantRegistry[] entries = { new RegisteredConstant1(), new RegisteredConstant2(), new RegisteredConstant3(), new RegisteredConstant4(), new RegisteredConstant5(), new RegisteredConstant6(), new RegisteredConstant7(), new RegisteredConstant8(), new RegisteredConstant9(), new RegisteredConstant10(), new RegisteredConstant11(), new RegisteredConstant12(), new RegisteredConstant13(), new RegisteredConstant14(), new RegisteredConstant15(), new RegisteredConstant16(), new RegisteredConstant17(), new RegisteredConstant18(), new RegisteredConstant19(), new RegisteredConstant20(), new RegisteredConstant21(), new RegisteredConstant22(), new RegisteredConstant23(), new RegisteredConstant24(), new RegisteredConstant25(), new RegisteredConstant26(), new RegisteredConstant27(), new RegisteredConstant28(), new RegisteredConstant29(), new RegisteredConstant30(), new RegisteredConstant31(), new RegisteredConstant32(), new RegisteredConstant33(), new RegisteredConstant34(), new RegisteredConstant35(), new RegisteredConstant36(), new RegisteredConstant37(), new RegisteredConstant38(), new RegisteredConstant39(), new RegisteredConstant40(), new RegisteredConstant41(), new RegisteredConstant42(), new RegisteredConstant43(), new RegisteredConstant44(), new RegisteredConstant45(), new RegisteredConstant46(), new RegisteredConstant47() };
    return entries;
  }
}
