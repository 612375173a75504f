/*
 * Builds javax.imageio metadata node trees from a linked structure of metadata directories. The
 * constructor takes the input Source as the root directory. It looks for a fallback child
 * directory on the root, or else on the first sub-directory that has one. It then walks the root's
 * next-chain and its sub-directories to pick a primary directory and collect image entries. The
 * standard chroma, dimension and document nodes read their values from the root, while createTree
 * recursively copies every directory, field, sub-directory and named child into a native-format
 * tree.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.metadata.IIOMetadataNode;

import org.w3c.dom.Node;

public class ImageMetadataTree extends Metadata2 {
   /**
    * Indexed by the photometric interpretation value; slot 0 is never used because of the range
    * check, and slot 5 is null, so that value sets the attribute to null.
    */
   private static final String[] chromaNames = new String[]{StringTable2.decode(""), jj2000.j2k.util.aUX.F(""), StringTable2.decode(""), jj2000.j2k.util.aUX.F(""), StringTable2.decode(""), null, jj2000.j2k.util.aUX.F(""), StringTable2.decode(""), jj2000.j2k.util.aUX.F("")};
   /**
    * Indexed by a field's type code in createFieldNode; slot 0 is null, and a type code of 14 or
    * more makes the lookup throw ArrayIndexOutOfBoundsException.
    */
   private static final String[] sampleTypeNames = new String[]{null, StringTable2.decode(""), jj2000.j2k.util.aUX.F(""), StringTable2.decode(""), jj2000.j2k.util.aUX.F(""), StringTable2.decode(""), jj2000.j2k.util.aUX.F(""), StringTable2.decode(""), jj2000.j2k.util.aUX.F(""), StringTable2.decode(""), jj2000.j2k.util.aUX.F(""), StringTable2.decode(""), jj2000.j2k.util.aUX.F(""), StringTable2.decode("")};
   /**
    * Looked up by the orientation value in getStandardDimensionNode; slot 0 is null.
    */
   private static final String[] resolutionUnitNames = new String[]{null, StringTable2.decode(""), jj2000.j2k.util.aUX.F(""), StringTable2.decode(""), jj2000.j2k.util.aUX.F(""), StringTable2.decode(""), jj2000.j2k.util.aUX.F(""), StringTable2.decode(""), jj2000.j2k.util.aUX.F("")};
   /**
    * Set from the constructor's input and read by the chroma, dimension and document builders;
    * createTree leaves its tree empty when this is null.
    */
   @Nonnull
   private MetadataDirectory root;
   /**
    * Named child of the root, or of the first sub-directory that has that child; stays null when
    * none does, and getDirectory then returns null.
    */
   @CheckForNull
   private MetadataDirectory fallback;
   /**
    * Last candidate accepted by isPrimary in the constructor; stays null if none is accepted.
    */
   @CheckForNull
   public MetadataDirectory primary;
   /**
    * Filled in candidate order by the constructor, with one entry for each directory that hasImage
    * accepts.
    */
   public final List<ImageEntry> images = new ArrayList();

   public boolean hasImage(MetadataDirectory directory) {
      return false;
   }

   /**
    * Delegates to the entry at that list position; an index outside 0 to size-1 throws
    * IndexOutOfBoundsException from the list.
    */
   @Nonnegative
   public int getImageIndexValue(@Nonnegative int index) {
      return this.images.get(index).getIndexValue();
   }

   @Nonnegative
   public int getImageValue(@Nonnegative int index) {
      return this.images.get(index).getValue();
   }

   public boolean isPrimary(MetadataDirectory directory) {
      return false;
   }

   @Nonnull
   public MetadataDirectory getPrimary() {
      return this.primary;
   }

   public void setInput(@Nonnull ImageStream stream) {
   }

   /**
    * Builds the chroma node from the root's photometric interpretation and bits-per-sample values;
    * either part is left out when the root lacks it.
    */
   @Override
   @Nonnull
   public IIOMetadataNode getStandardChromaNode() {
      IIOMetadataNode chromaNode = new IIOMetadataNode(StringTable2.decode(""));
      if(this.root.hasPhotometricInterpretation()) {
         int colorType = this.root.getPhotometricInterpretation().intValue();
         // Only values 1 to 8 add a colour-space child, because chromaNames has nine slots and 0
         // is excluded.
         if(colorType > 0 && colorType < chromaNames.length) {
            IIOMetadataNode colorSpaceNode = new IIOMetadataNode(jj2000.j2k.util.aUX.F(""));
            colorSpaceNode.setAttribute(StringTable2.decode(""), chromaNames[colorType]);
            chromaNode.appendChild(colorSpaceNode);
         }

         // The flag child is added for any value: one string for zero and another for everything
         // else.
         IIOMetadataNode flagNode = new IIOMetadataNode(jj2000.j2k.util.aUX.F(""));
         flagNode.setAttribute("", colorType != 0?StringTable2.decode(""):jj2000.j2k.util.aUX.F(""));
         chromaNode.appendChild(flagNode);
      }

      if(this.root.hasBitsPerSample()) {
         // The channel count is the array length, so bits-per-sample {8, 8, 8} gives 3.
         int channelCount = this.root.getBitsPerSample().length;
         IIOMetadataNode channelsNode = new IIOMetadataNode(StringTable2.decode(""));
         channelsNode.setAttribute("", Integer.toString(channelCount));
         chromaNode.appendChild(channelsNode);
      }

      return chromaNode;
   }

   /**
    * Produces the dimension node. It holds an aspect ratio when both resolutions exist, pixel
    * sizes when the resolution unit is 2 or 3, an orientation entry when the value is in range,
    * and always width and height from getWidth and getHeight.
    */
   @Override
   @Nonnull
   public IIOMetadataNode getStandardDimensionNode() {
      IIOMetadataNode dimensionNode = new IIOMetadataNode(jj2000.j2k.util.aUX.F(""));
      MetadataDirectory resolutionDirectory = this.getRoot();
      MetadataDirectory orientationDirectory = this.getRoot();
      if(resolutionDirectory.hasXResolution() && resolutionDirectory.hasYResolution()) {
         Rational xResolution = resolutionDirectory.getXResolution();
         Rational yResolution = resolutionDirectory.getYResolution();
         IIOMetadataNode ratioNode = new IIOMetadataNode(StringTable2.decode(""));
         // The ratio is x over y, so 300 and 150 give 2.0. It is taken before the unit rescaling
         // below, so that rescaling does not change it.
         float ratio = xResolution.floatValue() / yResolution.floatValue();
         ratioNode.setAttribute("", Float.toString(ratio));
         dimensionNode.appendChild(ratioNode);
         boolean hasPixelSize = false;
         if(resolutionDirectory.hasResolutionUnit()) {
            int unit = resolutionDirectory.getResolutionUnit().intValue();
            // Unit 3 keeps the resolutions as read; unit 2 rescales both first; any other unit, or
            // no unit at all, adds no pixel-size entries.
            if(unit == 3) {
               hasPixelSize = true;
            } else if(unit == 2) {
               // rescale by 100/254 (inch to centimetre)
               if(xResolution != null) {
                  xResolution.scale(254, 100);
               }

               if(yResolution != null) {
                  yResolution.scale(254, 100);
               }

               hasPixelSize = true;
            }
         }

         if(hasPixelSize) {
            if(xResolution != null) {
               // Pixel size is 10 divided by the resolution, so a resolution of 100 gives 0.1.
               float pixelWidth = 10.0F / xResolution.floatValue();
               appendTextNode(dimensionNode, jj2000.j2k.util.aUX.F(""), Float.toString(pixelWidth));
            }

            if(yResolution != null) {
               float pixelHeight = 10.0F / yResolution.floatValue();
               appendTextNode(dimensionNode, StringTable2.decode(""), Float.toString(pixelHeight));
            }
         }
      }

      if(orientationDirectory.hasOrientation()) {
         int orientation = orientationDirectory.getOrientation().intValue();
         if(orientation >= 0 && orientation < resolutionUnitNames.length) {
            appendTextNode(dimensionNode, jj2000.j2k.util.aUX.F(""), resolutionUnitNames[orientation]);
         }
      }

      appendTextNode(dimensionNode, StringTable2.decode(""), Integer.toString(this.getWidth()));
      appendTextNode(dimensionNode, jj2000.j2k.util.aUX.F(""), Integer.toString(this.getHeight()));
      return dimensionNode;
   }

   /**
    * Null when the constructor found no fallback directory; otherwise the fallback's child under a
    * fixed name.
    */
   @Override
   @CheckForNull
   public Source getDirectory() {
      MetadataDirectory directory = this.getFallback();
      return directory == null?null:directory.getChild("");
   }

   /**
    * The root element is named after the requested format. Directories are added below it by
    * appendDirectory, starting at chain position 0 with no parent name and index 0.
    */
   @Override
   @Nonnull
   public Node createTree(@Nonnull String formatName) {
      IIOMetadataNode rootNode = new IIOMetadataNode(formatName);
      if(this.root != null) {
         this.appendDirectory(rootNode, this.root, StringTable2.decode(""), (String)null, 0);
      }

      return rootNode;
   }

   /**
    * Splits the root's date-time string on a fixed separator and copies the pieces into the
    * attributes of one time node. The first three pieces are read unconditionally, so the string
    * must split into at least three. Pieces four to six are optional, and any beyond six are
    * ignored.
    */
   @Override
   @Nonnull
   public IIOMetadataNode getStandardDocumentNode() {
      IIOMetadataNode documentNode = new IIOMetadataNode(jj2000.j2k.util.aUX.F(""));
      if(this.root.hasDateTime()) {
         String dateTime = this.root.getDateTime();
         String[] parts = dateTime.split(StringTable2.decode(""));
         IIOMetadataNode timeNode = new IIOMetadataNode(jj2000.j2k.util.aUX.F(""));
         timeNode.setAttribute(StringTable2.decode(""), parts[0]);
         timeNode.setAttribute(jj2000.j2k.util.aUX.F(""), parts[1]);
         timeNode.setAttribute(StringTable2.decode(""), parts[2]);
         if(parts.length > 3) {
            timeNode.setAttribute(jj2000.j2k.util.aUX.F(""), parts[3]);
         }
         if(parts.length > 4) {
            timeNode.setAttribute(StringTable2.decode(""), parts[4]);
         }
         if(parts.length > 5) {
            timeNode.setAttribute(jj2000.j2k.util.aUX.F(""), parts[5]);
         }

         documentNode.appendChild(timeNode);
      }

      return documentNode;
   }

   /**
    * Wraps one field in a node that carries the tag number and, when the descriptor knows it, the
    * tag name, plus one child that holds the values. Type 7 becomes a single attribute listing
    * unsigned byte values; other types get one child node per value, chosen by type code.
    */
   @Nonnull
   public Node createFieldNode(@Nonnull MetadataField field, @Nonnull TagDescriptor descriptor) {
      IIOMetadataNode fieldNode = new IIOMetadataNode(StringTable2.decode(""));
      fieldNode.setAttribute(jj2000.j2k.util.aUX.F(""), Integer.toString(field.getTag()));
      String tagName = descriptor.getTagName(field.getTag());
      if(tagName != null) {
         fieldNode.setAttribute(StringTable2.decode(""), tagName);
      }

      int count = field.getCount();
      int type = field.getType();
      // Built for every type, then replaced for type 7; sampleTypeNames is indexed here even for
      // type 7.
      IIOMetadataNode valuesNode = new IIOMetadataNode(jj2000.j2k.util.aUX.F("") + sampleTypeNames[type] + "");
      if(type == 7) {
         valuesNode = new IIOMetadataNode(StringTable2.decode(""));
         byte[] bytes = field.getBytes();
         // The capacity of count*4 leaves room for up to three digits plus a separator per byte.
         StringBuilder text = new StringBuilder(count * 4);

         for(int i = 0; i < count; ++i) {
            // Masking with 255 prints bytes as unsigned, so byte -1 becomes 255.
            text.append(Integer.toString(bytes[i] & 255));
            // The separator goes between values only, never after the last one.
            if(i < count - 1) {
               text.append("");
            }
         }

         valuesNode.setAttribute("", text.toString());
      } else {
         for(int i = 0; i < count; ++i) {
            IIOMetadataNode valueNode = new IIOMetadataNode(jj2000.j2k.util.aUX.F("") + sampleTypeNames[type]);
            switch(type) {
            case 1:
            case 3:
            case 4:
            case 6:
            case 8:
            case 9:
               // Integer-valued types read getInts at the same index, so that array must hold at
               // least count entries.
               valueNode.setAttribute("", Integer.toString(field.getInts()[i]));
               break;
            case 2:
               StringBuilder text = new StringBuilder();
               String value = field.getString();

               for(int j = 0; j < value.length(); ++j) {
                  char c = value.charAt(j);
                  // Characters 32 to 127 are copied; others become a fixed prefix plus lowercase
                  // hex, so a newline (10) becomes the prefix followed by a.
                  if(c >= 32 && c <= 127) {
                     text.append(c);
                  } else {
                     text.append(StringTable2.decode("") + Integer.toHexString(c));
                  }
               }

               valueNode.setAttribute("", text.toString());
               // the whole string is a single value, so end the loop
               i = count;
               break;
            case 5:
            case 10:
            case 11:
            case 12:
               // Types 5, 10, 11 and 12 use the toString of the matching element of getObjects.
               valueNode.setAttribute("", field.getObjects()[i].toString());
               break;
            default:
               break;
            }

            // Appended on every pass, including unknown type codes that set no attribute.
            valuesNode.appendChild(valueNode);
         }
      }

      fieldNode.appendChild(valuesNode);
      return fieldNode;
   }

   /**
    * Adds a child element whose single attribute holds the given text.
    */
   private static void appendTextNode(@Nonnull IIOMetadataNode parent, @Nonnull String name, @Nonnull String value) {
      IIOMetadataNode node = new IIOMetadataNode(name);
      node.setAttribute("", value);
      parent.appendChild(node);
   }

   /**
    * Input is cast directly to MetadataDirectory, so any other Source type throws
    * ClassCastException. A null input skips all discovery, leaving root, fallback and primary null
    * and images empty.
    */
   public ImageMetadataTree(@Nonnull Source input, @Nonnull ImageStream stream, @Nonnull FormatReader format) {
      super(input, jj2000.j2k.util.aUX.F(""), format);
      if(input != null) {
         this.root = (MetadataDirectory)input;
         this.fallback = (MetadataDirectory)input.getChild("");
         if(this.fallback == null) {
            // The root has no such child, so sub-directories are tried in order and the first
            // match wins.
            Iterator subDirectories = input.getSubDirectories().iterator();

            while(subDirectories.hasNext()) {
               Source subDirectory = (Source)subDirectories.next();
               this.fallback = (MetadataDirectory)subDirectory.getChild("");
               if(this.fallback != null) {
                  break;
               }
            }
         }

         // The candidates are the root and each directory after it in its next-chain, followed by
         // the root's direct sub-directories.
         List directories = new ArrayList();

         for(MetadataDirectory directory = this.root; directory != null; directory = (MetadataDirectory)directory.getNext()) {
            directories.add(directory);
         }

         Iterator subDirectories = this.root.getSubDirectories().iterator();

         while(subDirectories.hasNext()) {
            Source subDirectory = (Source)subDirectories.next();
            directories.add((MetadataDirectory)subDirectory);
         }

         Iterator candidates = directories.iterator();

         while(candidates.hasNext()) {
            MetadataDirectory candidate = (MetadataDirectory)candidates.next();
            // Later candidates overwrite earlier ones, so the last accepted directory becomes
            // primary.
            if(this.isPrimary(candidate)) {
               this.primary = candidate;
            }

            if(this.hasImage(candidate)) {
               this.images.add(new ImageEntry(stream, candidate));
            }
         }
      }

      // Runs even when input is null.
      this.setInput(stream);
   }

   @Nonnull
   public MetadataDirectory getRoot() {
      return this.root;
   }

   @CheckForNull
   public MetadataDirectory getFallback() {
      return this.fallback;
   }

   /**
    * Requires primary to have been set by the constructor, because its width and height are read
    * directly.
    */
   @Override
   @Nonnull
   public Dimension getImageDimension() {
      return new Dimension(this.primary.getWidth(), this.primary.getHeight());
   }

   /**
    * Returns a new array, so changing it leaves the images list unchanged.
    */
   @Nonnull
   public ImageEntry[] getImages() {
      return this.images.toArray(new ImageEntry[0]);
   }

   @Override
   @Nonnull
   public String toString() {
      StringBuilder text = new StringBuilder();
      // Each appended value is shown through its toString, or as "null" when absent.
      text.append(this.getClass().getName() + jj2000.j2k.util.aUX.F(""));
      text.append(StringTable2.decode("") + this.root);
      text.append(jj2000.j2k.util.aUX.F("") + this.getFallback());
      text.append(StringTable2.decode("") + this.getDirectory());
      return text.toString();
   }

   /**
    * Emits one directory node for each element of the next-chain that starts at directory, with
    * name, offset, size and optional parent-name and index attributes. It then adds the
    * directory's fields, then recurses into its sub-directories and named children. The loop keeps
    * chain siblings at one level, and recursion follows nesting depth.
    */
   private void appendDirectory(IIOMetadataNode parent, Source directory, String name, String parentName, int index) {
      int position = 0;
      Source current = directory;

      while(current != null) {
         IIOMetadataNode directoryNode = new IIOMetadataNode(StringTable2.decode(""));
         parent.appendChild(directoryNode);

         String directoryName = name;
         // For one fixed name, the chain position is appended, so the first directory gets 0 and
         // the next gets 1.
         if(directoryName.equals(jj2000.j2k.util.aUX.F(""))) {
            directoryName = directoryName + position;
         }

         directoryNode.setAttribute(StringTable2.decode(""), directoryName);
         directoryNode.setAttribute(jj2000.j2k.util.aUX.F(""), Long.toString(current.getOffset()));
         directoryNode.setAttribute(StringTable2.decode(""), Long.toString(current.getSize()));
         if(parentName != null) {
            directoryNode.setAttribute(jj2000.j2k.util.aUX.F(""), parentName);
         }

         // Index 0 counts as absent, so no attribute is written for it.
         if(index != 0) {
            directoryNode.setAttribute(StringTable2.decode(""), Integer.toString(index));
         }

         Iterator fields = current.getFields().iterator();

         while(fields.hasNext()) {
            MetadataField field = (MetadataField)fields.next();
            int tag = field.getTag();
            new Integer(tag);
            Node fieldNode = this.createFieldNode(field, current.getTagDescriptor());
            if(fieldNode != null) {
               directoryNode.appendChild(fieldNode);
            }
         }

         int subIndex = 0;
         Iterator subDirectories = current.getSubDirectories().iterator();

         while(subDirectories.hasNext()) {
            Source subDirectory = (Source)subDirectories.next();
            // Sub-directories are named by a fixed prefix plus a counter that restarts at 0 for
            // each chain element, and this directory's final name becomes their parent name.
            this.appendDirectory(directoryNode, (MetadataDirectory)subDirectory, jj2000.j2k.util.aUX.F("") + subIndex++, directoryName, 0);
         }

         String[] childNames = current.getChildNames();

         for(int i = 0; i < childNames.length; ++i) {
            // Named children are always passed index 0, so they never receive the index attribute.
            int childIndex = 0;
            Source child = current.getChild(childNames[i]);
            this.appendDirectory(directoryNode, child, childNames[i], directoryName, childIndex);
         }

         current = current.getNext();
         ++position;
      }
   }

}
