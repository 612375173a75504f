package unnamed;

/**
 * Raw text implementation that wraps a group tag's raw text. If the group
 * tag has no text yet, one is created when the raw text is set.
 */
public final class RawTextHolder extends TaggedText implements TagSource {

   private final GroupTag holder;

   /**
    * Constructs a raw text holder for a group tag's text
    * 
    * @param groupTag
    */
   public RawTextHolder(final GroupTag groupTag) {
      super();
      this.holder = groupTag;
   }

   @Override
   public void setRawText(final String rawText) {
      RawText text = holder.getText();
      if (text == null) {
         text = new RawText(rawText);
         holder.setText(text);
      } else {
         text.setValue(rawText);
      }
   }

   
   @Override
   public String getRawText() {
      RawText text = holder.getText();

      if (text == null) {
         return "";
      }
      return text.getValue();
   }
}
