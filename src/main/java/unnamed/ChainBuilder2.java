/*
 * Wraps one ChainEngine built from an OptionList and moves values between that engine and
 * MetadataAccessor entries. Entries whose getSize is 2 are evaluated by the engine in fetchResult,
 * which converts the engine's value into a ResultValue. applyResult then writes that value into
 * the entry setter chosen by its type code, and getParent also stores the code through applyCode.
 * Entries of other sizes are read straight from their own fields in find. Change and update
 * notifications reach the engine wrapped in a new NodeRef.
 */
package unnamed;

import com.drew.imaging.ico.IcoMetadataReader;

import java.util.Iterator;

public class ChainBuilder2 implements TreeModel {
    private ChainEngine engine;

    /**
     * Casts the entry to ChainNode and returns that same object, so entries must be ChainNode
     * instances. Size-2 entries are first evaluated, and both the value and its type code are
     * written back.
     */
    public ChainNode getParent(MetadataAccessor entry) {
        if (entry == null) return null;
        ChainNode parent = (ChainNode) entry;

        if (entry.getSize() == 2) {
            ResultValue value = fetchResult(entry);
            applyResult(entry, value);
            applyCode(entry, value);
        }

        return parent;
    }

    /**
     * Puts each builder's engine at the same index in a new array and passes that array with names
     * to EngineLinker.link.
     */
    public static void runAll(String[] names, ChainBuilder2[] builders) {
        ChainEngine[] engines = new ChainEngine[builders.length];

        for (int i = 0; i < engines.length; i++) {
            engines[i] = builders[i].engine;
        }

        EngineLinker.link(names, engines);
    }

    public void clear() {
        engine.clearCache();
    }

    /**
     * enqueue and update call notifyUpdate, while submit, insert and remove all call notifyChange.
     */
    public void enqueue(ChainNode request) {
        engine.notifyUpdate(new NodeRef(request));
    }

    /**
     * Type code picks the setter: 0 scale, 1 thumbnail text wrapped in a ValueNode, 4 enabled
     * flag, 5 flags. Any other code throws IllegalStateException with the code in its message.
     */
    private static void applyResult(MetadataAccessor entry, ResultValue value) {
        int i;
        switch (i = value.getType()) {
            case 0:
                entry.setScale(value.getNumber());
                break;
            case 1:
                entry.setThumbnailData(new ValueNode(value.getText()));
                break;
            case 4:
                entry.setEnabled(value.getBoolean());
                break;
            case 5:
                entry.setFlags(value.getFlags());
                break;
            default:
                throw new IllegalStateException(
                        ErrorMessages2.decryptString("") +
                                i + IcoMetadataReader.F(""));
        }
    }

    public void submit(ChainNode request) {
        engine.notifyChange(new NodeRef(request));
    }

    public ChainBuilder2(OptionList options, ChainCallback callback) {
        this(options, callback, null);
    }

    /**
     * Stores the type code itself as the entry's data length. It accepts the same four codes as
     * applyResult and throws on the rest.
     */
    private static void applyCode(MetadataAccessor entry, ResultValue value) {
        int code;
        switch (code = value.getType()) {
            case 0:
            case 1:
            case 4:
            case 5:
                entry.setDataLength(code);
                break;
            default:
                throw new IllegalStateException(
                        ErrorMessages2.decryptString("") +
                                code + IcoMetadataReader.F(""));
        }
    }

    /**
     * Visits every group, row and entry of options, and runs indexOf on each size-2 entry. The
     * builder has no callback or handler, and the returned codes are dropped.
     */
    public static void runChains(OptionList options) {
        ChainBuilder2 builder = new ChainBuilder2(options);

        for (int i = 0; i < options.getGroupCount(); i++) {
            OptionGroup group = options.getGroup(i);
            Iterator subGroups = group.rowIterator();

            while (subGroups.hasNext()) {
                OptionRow subGroup = (OptionRow) subGroups.next();
                Iterator items = subGroup.entryIterator();

                while (items.hasNext()) {
                    MetadataAccessor entry = (MetadataAccessor) items.next();

                    if (entry.getSize() == 2) {
                        builder.indexOf(entry);
                    }
                }
            }
        }
    }

    /**
     * Null gives null. Sizes 0, 1, 4 and 5 read the entry's own fields, only size 2 asks the
     * engine, size 3 gives null, and any size outside 0..5 throws.
     */
    public ResultValue find(MetadataAccessor entry) {
        if (entry == null) {
            return null;
        }

        switch (entry.getSize()) {
            case 0:
                return new ResultValue(entry.getScale());
            case 1:
                return new ResultValue(entry.getThumbnail().getText());
            case 2:
                return fetchResult(entry);
            case 3:
                return null;
            case 4:
                return ResultValue.of(entry.isEnabled());
            case 5:
                return ResultValue.of(entry.getFlags());
            default:
                throw new IllegalStateException(
                        ErrorMessages2.decryptString("") + entry.getSize() +
                                IcoMetadataReader.F(""));
        }
    }

    public static ChainBuilder2 create(OptionList options, ChainCallback callback, ChainHandler handler) {
        return new ChainBuilder2(options, callback, handler);
    }

    /**
     * Every public constructor ends here, so engine is set once construction returns. A null
     * callback or handler is passed on unchanged.
     */
    private ChainBuilder2(OptionList options, ChainCallback callback, ChainHandler handler) {
        engine = new ChainEngine(OptionSource.create(options), callback, handler);
    }

    public void remove(MetadataAccessor entry) {
        engine.notifyChange(new NodeRef((ChainNode) entry));
    }

    public void update(MetadataAccessor entry) {
        engine.notifyUpdate(new NodeRef((ChainNode) entry));
    }

    /**
     * Same evaluate-and-apply step as getParent but without applyCode. Returns the type code, or
     * -1 for a null or non-size-2 entry.
     */
    public int indexOf(MetadataAccessor entry) {
        if (entry != null && entry.getSize() == 2) {
            ResultValue value = fetchResult(entry);
            applyResult(entry, value);
            return value.getType();
        }

        return -1;
    }

    public void insert(MetadataAccessor entry) {
        engine.notifyChange(new NodeRef((ChainNode) entry));
    }

    public ChainBuilder2(OptionGroup source, OptionList options) {
        this(options);
    }

    public ChainBuilder2(OptionList options) {
        this(options, null);
    }

    public void onEvent(ChainEvent event) {
    }

    /**
     * Converts by runtime type: NumberValue to its number, ColorConstants and CodeValue through
     * ResultValue.of, StringValue2 to its label. Any other class throws RuntimeException naming
     * that class.
     */
    private ResultValue fetchResult(MetadataAccessor entry) {
        ColorValue value = engine.evaluate(new NodeRef((ChainNode) entry));

        if (value instanceof NumberValue) {
            NumberValue numberValue = (NumberValue) value;
            return new ResultValue(numberValue.getValue());
        } else if (value instanceof ColorConstants) {
            ColorConstants colorValue = (ColorConstants) value;
            return ResultValue.of(colorValue.getValue());
        } else if (value instanceof StringValue2) {
            StringValue2 stringValue = (StringValue2) value;
            return new ResultValue(stringValue.getLabel());
        } else if (value instanceof CodeValue) {
            return ResultValue.of(((CodeValue) value).getCode());
        } else {
            throw new RuntimeException(
                    ErrorMessages2.decryptString("") +
                            value.getClass().getName() + IcoMetadataReader.F(""));
        }
    }
}
