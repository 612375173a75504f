package unnamed;

import com.drew.metadata.StringValue;
import com.drew.metadata.xmp.XmpWriter;

/**
 * Span between two positions that belongs to an owner {@link Handle}.
 */
public final class SourceSpan extends Span {
   private final Handle owner;

   /**
    * Constructor of SourceSpan.
    *
    * @param owner
    *           the owner object of this source span.
    * @param start
    *           the beginning position.
    * @param end
    *           the end position.
    */
   public SourceSpan(final Handle owner, final int start, final int end) {
      super(start, end);
      this.owner = owner;
   }

   /**
    * Returns a description built from the owner, or null if
    * <i>retain</i> is set.
    */
   public String getDescription(boolean retain) {
      return retain ? null : new StringBuffer().
            append(StringValue.F("")).append(owner.source.name).
            append(XmpWriter.F("")).append(owner.target.label).toString();
   }
}
