/*
 * Declares the reading, writing and deleting of xmp properties and the counting, reading and
 * appending of array items, each addressed by a schema namespace and a property or array name.
 */
package unnamed;

/**
 * The xmp data of a photo: properties and arrays, each addressed by its
 * schema namespace and its name.
 */
public abstract interface Profile
{
  public abstract Valued getProperty(String schemaNS, String propName) throws ErrorCodeException;

  public abstract String getPropertyString(String schemaNS, String propName) throws ErrorCodeException;

  public abstract void setProperty(String schemaNS, String propName, Object propValue) throws ErrorCodeException;

  public abstract void deleteProperty(String schemaNS, String propName);

  public abstract boolean hasProperty(String schemaNS, String propName);

  public abstract int countArrayItems(String schemaNS, String arrayName) throws ErrorCodeException;

  /**
   * In ProfileImpl the index counts from 1, and an index out of range gives null.
   */
  public abstract Valued getArrayItem(String schemaNS, String arrayName, int itemIndex) throws ErrorCodeException;

  public abstract boolean hasArrayItem(String schemaNS, String arrayName, int itemIndex);

  /**
   * In ProfileImpl the array options give the form of an array that is not yet present, and the
   * item options say whether the item is a struct or array.
   */
  public abstract void appendArrayItem(String schemaNS, String arrayName, FlagSet arrayOptions, String itemValue, FlagSet itemOptions) throws ErrorCodeException;
}
