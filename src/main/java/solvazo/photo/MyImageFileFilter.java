/*
 * A base class for the extension-based filters. It supplies a primary and a secondary extension
 * array, each also wrapped as a List so subclasses can test an extension with contains.
 */
package solvazo.photo;

import com.drew.tools.ExtractJpegSegmentTool;

import java.util.Arrays;
import java.util.List;

import unnamed.ExtensionStrings;

public abstract class MyImageFileFilter {
   /**
    * Two entries: the literal jpg and one value looked up through ExtractJpegSegmentTool.F.
    */
   protected final String[] primaryExtensions = { "jpg", ExtractJpegSegmentTool.F("") };

   /**
    * Arrays.asList gives a fixed-size view backed by the array. contains matches case-sensitively
    * against whatever extension string the caller passes.
    */
   protected final List primaryList = Arrays.asList(primaryExtensions);
   /**
    * Entries alternate between ExtensionStrings.decode and ExtractJpegSegmentTool.F lookups,
    * evaluated once per instance.
    */
   protected final String[] secondaryExtensions = { ExtensionStrings.decode((Object) ""), ExtractJpegSegmentTool.F(""), ExtensionStrings.decode((Object) ""),
         ExtractJpegSegmentTool.F(""), ExtensionStrings.decode((Object) ""), ExtractJpegSegmentTool.F(""), ExtensionStrings.decode((Object) ""), ExtractJpegSegmentTool.F(""),
         ExtensionStrings.decode((Object) ""), ExtractJpegSegmentTool.F(""), ExtensionStrings.decode((Object) ""), ExtractJpegSegmentTool.F(""), ExtensionStrings.decode((Object) ""), ExtractJpegSegmentTool.F(""),
         ExtensionStrings.decode((Object) ""), ExtractJpegSegmentTool.F(""), ExtensionStrings.decode((Object) ""), ExtractJpegSegmentTool.F(""), ExtensionStrings.decode((Object) ""), ExtractJpegSegmentTool.F(""),
         ExtensionStrings.decode((Object) ""), ExtractJpegSegmentTool.F(""), ExtensionStrings.decode((Object) ""), ExtractJpegSegmentTool.F(""), };

   /**
    * SidecarFileFilter iterates the raw array itself when probing for companion files.
    */
   protected final List secondaryList = Arrays.asList(secondaryExtensions);
}
