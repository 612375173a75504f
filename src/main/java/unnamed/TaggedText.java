package unnamed;

import de.schlichtherle.xml.prn;

/**
 * This class provides structured access to raw text containing formatting
 * tags.
 * 
 * A text consists of three sections:
 * 
 * <ul>
 * <li>Left section</li>
 * <li>Center section</li>
 * <li>Right section</li>
 * </ul>
 */
public abstract class TaggedText implements Formattable {

   /**
    * Assembles a string out of a prefix and two substrings.
    * 
    * @param a
    *           first part of string
    * @param b
    *           second part of string
    * @return a new assembled string
    */
   public static String combine(final String a, final String b) {
      return ByteStringCodec.decodeString((Object) "") + a + "" + b + "";
   }

   public static String getBoldEnd() {
      return TagNames.BOLD.getTag();
   }

   public static String getBoldStart() {
      return TagNames.BOLD.getTag();
   }

   public static String getColorEnd() {
      return TagNames.COLOR_END.getTag();
   }

   public static String getColorStart() {
      return TagNames.COLOR.getTag();
   }

   public static String getFontStart() {
      return TagNames.FONT.getTag();
   }

   public static String getItalicStart() {
      return TagNames.ITALIC.getTag();
   }

   public static String getSizeEnd() {
      return TagNames.SIZE_END.getTag();
   }

   public static String getSizeStart() {
      return TagNames.SIZE.getTag();
   }

   public static String getStrikeEnd() {
      return TagNames.STRIKE.getTag();
   }

   public static String getStrikeStart() {
      return TagNames.STRIKE.getTag();
   }

   public static String getUnderlineEnd() {
      return TagNames.UNDERLINE.getTag();
   }

   public static String getUnderlineStart() {
      return TagNames.UNDERLINE.getTag();
   }

   public static String shortToString(final short v) {
      return "" + v;
   }

   public static String stripTags(String string) {
      if (string == null || string.length() == 0) {
         return string;
      }
      String ret = string;
      String tag = null;
      int index = -1;
      for (TagNames tagName : TagNames.values()) {
         tag = tagName.getTag();
         // a blank (hidden) tag is found everywhere and would be removed for ever: it is left alone
         while (tag.length() > 0 && (index = ret.indexOf(tag)) > -1) {
            ret = ret.substring(0, index) + ret.substring(index + tag.length());
         }
      }
      ret = ret.replaceAll(ByteStringCodec.decodeString((Object) ""), "");
      ret = ret.replaceAll(prn.F(""), "");
      return ret;
   }

   /**
    * Holds the text of this raw text item.
    */
   public abstract String getRawText();

   /**
    * Updates the text of this raw text item.
    */
   public abstract void setRawText(String rawText);

   /**
    * Section assembly method. Pieces a string together from the three sections
    * and stores it as the raw text.
    */
   private void rebuild(String[] sections) {

      String L = sections[0];
      String C = sections[1];
      String R = sections[2];

      if (C.length() < 1 && L.length() < 1 && R.length() < 1) {
         setRawText("");
         return;
      }

      StringBuilder bui = new StringBuilder(64);

      bui.append(prn.F(""));
      bui.append(C);
      bui.append(ByteStringCodec.decodeString((Object) ""));

      bui.append(L);
      bui.append(prn.F(""));
      bui.append(R);

      setRawText(bui.toString());

   }

   /**
    * Splits the raw text into its left, center and right sections.
    * 
    * @return three sections
    */
   private String[] splitSections() {

      final String wholeString = getRawText();
      String un = "";
      String deux = "";
      String tro = "";

      int tmpLen = -1;
      String pieceString = wholeString;
      String tmp = null;

      while (pieceString.length() > 1) {

         if (pieceString.charAt(0) != '&') {
            deux = pieceString;
            break;
         }

         tmpLen = pieceString.length();

         // another section's marker is never at 0, where this section's own stands: a blank (hidden)
         // marker, which is found at 0, counts as absent
         switch (pieceString.charAt(1)) {
         case 'C':

            if (pieceString.indexOf(ByteStringCodec.decodeString((Object) "")) > 0) {
               tmpLen = Math.min(tmpLen, pieceString.indexOf(prn.F("")));
            }
            if (pieceString.indexOf(ByteStringCodec.decodeString((Object) "")) > 0) {
               tmpLen = Math.min(tmpLen, pieceString.indexOf(prn.F("")));
            }

            tmp = pieceString.substring(2, tmpLen);
            pieceString = pieceString.substring(tmpLen);
            deux = tmp;

            continue;
         case 'L':
            if (pieceString.indexOf(ByteStringCodec.decodeString((Object) "")) > 0) {
               tmpLen = Math.min(tmpLen, pieceString.indexOf(prn.F("")));
            }
            if (pieceString.indexOf(ByteStringCodec.decodeString((Object) "")) > 0) {
               tmpLen = Math.min(tmpLen, pieceString.indexOf(prn.F("")));
            }

            tmp = pieceString.substring(2, tmpLen);
            pieceString = pieceString.substring(tmpLen);
            un = tmp;

            continue;
         case 'R':
            if (pieceString.indexOf(ByteStringCodec.decodeString((Object) "")) > 0) {
               tmpLen = Math.min(tmpLen, pieceString.indexOf(prn.F("")));
            }
            if (pieceString.indexOf(ByteStringCodec.decodeString((Object) "")) > 0) {
               tmpLen = Math.min(tmpLen, pieceString.indexOf(prn.F("")));
            }

            tmp = pieceString.substring(2, tmpLen);
            pieceString = pieceString.substring(tmpLen);
            tro = tmp;

            continue;
         default:
            deux = pieceString;

            break;
         }
         break;
      }

      return new String[] { un, deux, tro };

   }

   /**
    * Returns the left section of this raw text, or the empty string if the
    * respective section is not present.
    */
   public final String getLeftSection() {
      return splitSections()[0];
   }

   /**
    * Returns the center section of this raw text, or the empty string if the
    * respective section is not present.
    */
   public final String getCenterSection() {
      return splitSections()[1];
   }

   /**
    * Returns the right section of this raw text, or the empty string if the
    * respective section is not present.
    */
   public final String getRightSection() {
      return splitSections()[2];
   }

   /**
    * Sets this raw text's left section.
    * 
    * @param s
    *           section text without alignment markers
    */
   public final void setLeftSection(String s) {
      final int index = 0;
      setSection(index, s);
   }

   /**
    * Sets this raw text's center section.
    * 
    * @param s
    *           section text without alignment markers
    */
   public final void setCenterSection(String s) {
      final int index = 1;
      setSection(index, s);
   }

   /**
    * Sets this raw text's right section.
    * 
    * @param s
    *           section text without alignment markers
    */
   public final void setRightSection(String s) {
      final int index = 2;
      setSection(index, s);
   }

   private void setSection(int index, String value) {
      String sections[] = splitSections();

      // store new section value, null becomes the empty string
      sections[index] = (value == null ? "" : value);

      rebuild(sections);
   }

}
