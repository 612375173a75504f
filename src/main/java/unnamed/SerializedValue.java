/*
 * Read-only literal reference that wraps a fixed value and an optional expected class. getValue
 * coerces the value to that class when one is set, while getType reports the value's own runtime
 * class, and setValue always throws. Equality and hashCode depend on the value alone.
 * writeExternal writes the value and then the class name, and readExternal restores both in that
 * order.
 */
package unnamed;

import com.drew.tools.ExtractJpegSegmentTool;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializedValue extends AbstractReference implements Externalizable
{
  private static final long serialVersionUID = 1;

  private Object value;
  private Class valueClass;


  /**
   * Externalizable needs this public no-argument constructor to recreate the object before
   * readExternal fills it in.
   */
  public SerializedValue()
  {
  }


  public SerializedValue(Object value, Class valueClass)
  {
    this.value = value;
    this.valueClass = valueClass;
  }


  /**
   * valueClass is ignored, so two instances holding equal strings but different classes compare
   * equal; a null value on either side gives false.
   */
  public boolean sameValue(SerializedValue value)
  {
    return value != null &&
           this.value != null && value.value != null &&
           (this.value == value.value || this.value.equals(value.value));
  }


  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof SerializedValue && sameValue((SerializedValue)obj);
  }


  @Override
  public int hashCode()
  {
    return value != null ? value.hashCode() : 0;
  }


  @Override
  public Class getType(ResolverContext context)
  {
    // May differ from getExpectedType: a String value with valueClass Integer reports String here.
    return value != null ? value.getClass() : null;
  }


  @Override
  public boolean isLiteralText()
  {
    return true;
  }


  @Override
  public boolean isReadOnly(ResolverContext context)
  {
    return true;
  }


  @Override
  public Object getValue(ResolverContext context)
  {
    if (valueClass != null)
    {
      return TypeCoercion.coerce(value, valueClass);
    }

    return value;
  }


  @Override
  public Class getExpectedType()
  {
    return valueClass;
  }


  @Override
  public void setValue(ResolverContext context, Object value)
  {
    throw new ParserException(Messages.get(ExtractJpegSegmentTool.F(""), this.value));
  }


  @Override
  public String getExpressionString()
  {
    return value != null ? value.toString() : null;
  }


  // -- Externalizable methods --------------------------------------------------------------

  public void writeExternal(ObjectOutput out) throws IOException
  {
    out.writeObject(value);
    // With no class, a placeholder name is written; readExternal looks for the same placeholder
    // and then leaves valueClass null, so both sides must agree on it.
    out.writeUTF(valueClass != null ? valueClass.getName() : "");  // write class
  }


  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    value = in.readObject();
    String className = (String)in.readUTF();
    if (!"".equals(className))
    {
      valueClass = ReflectionUtil.loadClass(className);
    }
  }


}
