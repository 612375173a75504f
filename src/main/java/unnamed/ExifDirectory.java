/*
 * Declares a directory whose tags are registered on one shared descriptor, each tag number bound
 * to a static handle, and exposes typed accessors that forward those handles to the inherited
 * hasTag, getString, getInt and getIntArray lookups. The descriptor and the first two tags are set
 * in their declarations, which run before the static block in textual order, so the descriptor
 * already exists when the block defines the remaining tags. Every instance is built on the same
 * descriptor.
 */
package unnamed;

import com.drew.lang.NullOutputStream;

public class ExifDirectory
  extends Directory3
{
  /**
   * Shared by all instances; each define call adds a tag to it and returns the handle the
   * accessors use.
   */
  public static final TagDescriptor descriptor = TagDescriptor.create(NullOutputStream.F(""));
  public static final Object interopTag = descriptor.define(1, 
    TagNames.lookup(""));

  public static final Object altInteropTag = descriptor.define(2, 
    NullOutputStream.F(""));
  public static final Object rawArray;
  public static final Object captionTag;
  public static final Object nameTag;
  public static final Object notesTag;
  public static final Object countTag;
  public static final Object versionTag;
  public static final Object sizeTag;
  public static final Object altTextTag;
  public static final Object offsetTag;
  public static final Object thumbnailFlag;
  public static final Object photoFlag;
  public static final Object scaleTag;
  /**
   * Set explicitly so Java serialization does not derive a different identifier when the class
   * changes.
   */
  private static final long serialVersionUID = 6347805638960118907L;

  public boolean hasPhotoFlag()
  {
    return hasTag(photoFlag);
  }

  public String getNameTag() {
    return getString(nameTag);
  }

  public int[] getInteropArray() {
    return getIntArray(interopTag);
  }

  public int[] getRawArray() {
    return getIntArray(rawArray);
  }

  public boolean hasRawArray() {
    return hasTag(rawArray);
  }

  public boolean hasAltText() {
    return hasTag(altTextTag);
  }

  public boolean hasOffsetTag() {
    return hasTag(offsetTag);
  }

  /**
   * Reads countTag through getInt; what comes back for an absent tag depends on the inherited
   * getInt, so test hasCount first.
   */
  public int getCountValue() {
    return getInt(countTag);
  }

  public boolean hasScaleTag() {
    return hasTag(scaleTag);
  }

  public boolean hasCaptionTag() {
    return hasTag(captionTag);
  }

  public boolean hasNameTag() {
    return hasTag(nameTag);
  }

  public String getNotes() {
    return getString(notesTag);
  }

  public int[] getScaleArray() {
    return getIntArray(scaleTag);
  }

  public int[] getSizeArray() {
    return getIntArray(sizeTag);
  }

  public int[] getOffsetArray() {
    return getIntArray(offsetTag);
  }

  /**
   * thumbnailFlag is read both as a presence test here and as an int array by getThumbnailArray.
   */
  public boolean hasThumbnailFlag() {
    return hasTag(thumbnailFlag);
  }

  public int[] getThumbnailArray() {
    return getIntArray(thumbnailFlag);
  }

  public int[] getVersionArray() {
    return getIntArray(versionTag);
  }

  public String getCaption() {
    return getString(captionTag);
  }

  public boolean hasSizeTag() {
    return hasTag(sizeTag);
  }

  /**
   * Passes the shared descriptor to the parent, so the static tag handles are valid for every
   * instance.
   */
  public ExifDirectory() {
    super(descriptor);
  }

  public boolean hasAltInterop() {
    return hasTag(altInteropTag);
  }

  public int[] getAltInteropArray() {
    return getIntArray(altInteropTag);
  }

  public int[] getFlagArray() {
    return getIntArray(photoFlag);
  }

  public boolean hasInterop() {
    return hasTag(interopTag);
  }

  public boolean hasVersion() {
    return hasTag(versionTag);
  }

  public boolean hasCount() {
    return hasTag(countTag);
  }

  public String getAltText() {
    return getString(altTextTag);
  }

  public boolean hasNotes() {
    return hasTag(notesTag);
  }

  static {
    // Defines the remaining tags; their numbers are not contiguous, running from 4 to 16385, and
    // each define returns the handle stored in the matching field.
    rawArray = descriptor.define(4, TagNames.lookup(""));
    captionTag = descriptor.define(6, NullOutputStream.F(""));

    nameTag = descriptor.define(7, TagNames.lookup(""));
    notesTag = descriptor.define(9, NullOutputStream.F(""));

    countTag = descriptor.define(12, TagNames.lookup(""));
    versionTag = descriptor.define(18, NullOutputStream.F(""));

    sizeTag = descriptor.define(147, TagNames.lookup(""));
    altTextTag = descriptor.define(149, NullOutputStream.F(""));

    offsetTag = descriptor.define(154, TagNames.lookup(""));
    thumbnailFlag = descriptor.define(160, NullOutputStream.F(""));

    photoFlag = descriptor.define(224, TagNames.lookup(""));

    scaleTag = descriptor.define(16385, NullOutputStream.F(""));
  }
}
