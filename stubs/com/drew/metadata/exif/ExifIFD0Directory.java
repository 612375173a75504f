// Stand-in for com.drew.metadata.exif.ExifIFD0Directory: the tags of the first TIFF image file
// directory (IFD0), e.g. 274 orientation. SolvaZo calls only the inherited containsTag and getInt.
package com.drew.metadata.exif;

import com.drew.metadata.Directory;

public class ExifIFD0Directory extends Directory {
}
