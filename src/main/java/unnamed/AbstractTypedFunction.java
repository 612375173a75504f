/*
 * Base for functions whose default value, range and descriptor are all read from the inherited
 * entry object; copy returns a CopyFunction built around this instance.
 */
package unnamed;

public abstract class AbstractTypedFunction extends BaseFunction {
    public ValueType getDefaultValue() {
        return this.entry.getPrimaryEntry();
    }

    public InputWrapper getRange() {
        return this.entry.header;
    }

    @Override
    public BaseFunction copy() {
        return new CopyFunction(this);
    }

    public AbstractTypedFunction(MetadataWriter metaInfo) {
        super(metaInfo);
    }

    public DocumentProperties getDescriptor() {
        return this.entry.getSecondaryEntry();
    }
}
