/*
 * Directory bound to a tag set found by name, with six tags defined on it when the class loads.
 * Each tag has a has-method backed by containsTag and a getter that reads either one int or an int
 * array.
 */
package unnamed;

import com.drew.metadata.iptc.Iso2022Converter;

public class IptcTags extends Directory3 {
  private static final long serialVersionUID = 3029403930493230394L;
  
  public static final TagDescriptor tagSet = TagDescriptor.forName(Iso2022Converter.F(""));
  
  /**
   * These definitions use tagSet, so they must stay below it, because static fields are
   * initialised in textual order.
   */
  public static final Object dateTag = tagSet.define(0, ValueStrings.decode(""));
  public static final Object urgencyTag = tagSet.define(1, Iso2022Converter.F(""));
  public static final Object captionTag = tagSet.define(4, ValueStrings.decode(""));
  public static final Object headlineTag = tagSet.define(5, Iso2022Converter.F(""));
  /**
   * Keywords and category are the only two tags read as arrays, through getKeywords and
   * getCategory.
   */
  public static final Object keywordsTag = tagSet.define(45099, ValueStrings.decode(""));
  public static final Object categoryTag = tagSet.define(45100, Iso2022Converter.F(""));
  
  public boolean hasCaption()
  {
    return containsTag(captionTag);
  }
  
  public IptcTags()
  {
    super(tagSet);
  }
  
  /**
   * No presence check is made here; hasHeadline reports whether the tag exists.
   */
  public int getHeadline()
  {
    return getInt(headlineTag);
  }
  
  public int getCaption()
  {
    return getInt(captionTag);
  }
  
  public int[] getKeywords()
  {
    return getIntArray(keywordsTag);
  }
  
  public int getDate()
  {
    return getInt(dateTag);
  }
  
  public boolean hasHeadline()
  {
    return containsTag(headlineTag);
  }
  
  public boolean hasCategory()
  {
    return containsTag(categoryTag);
  }
  
  public boolean hasUrgency()
  {
    return containsTag(urgencyTag);
  }
  
  public boolean hasKeywords()
  {
    return containsTag(keywordsTag);
  }
  
  public int getUrgency()
  {
    return getInt(urgencyTag);
  }
  
  public boolean hasDate()
  {
    return containsTag(dateTag);
  }
  
  public int[] getCategory()
  {
    return getIntArray(categoryTag);
  }
}
