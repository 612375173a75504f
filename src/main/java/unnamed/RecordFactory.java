/*
 * Builds a registry at class load from each listed record class's static short type code to a
 * Converter that creates that record from a BinaryReader, and uses it to turn input into Event
 * objects. create picks the converter by the reader's type code and falls back to RawRecord;
 * createAll then expands group records into one NumericRecord per item and maps IgnoredRecord to a
 * single null. readAll drains a LabelResolver over a stream into a list, while typeOf and
 * getSortedKeys answer queries about the registered codes.
 */
package unnamed;

import com.drew.metadata.iptc.Iso2022Converter;
import com.twelvemonkeys.lang.DateUtil;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecordFactory {

    /**
     * Starting size of the list readAll fills; more records still fit, the list just grows.
     */
    private static final int initialCapacity = 512;

    /**
     * The one-parameter signature, (BinaryReader), that a record's public constructor or its
     * factory method must have to be registered.
     */
    private static final Class<?>[] constructorArgTypes = {BinaryReader.class};
    /**
     * Type code to converter; filled once during class initialization and only read afterwards.
     */
    private static final Map<Integer, Converter> handlersById;

    /**
     * Each class here must be a concrete Event subclass, listed once, with a distinct public
     * static short type code and either a public BinaryReader constructor or a declared factory
     * method taking one; otherwise class initialization fails.
     */
    private static final Class<? extends Event>[] recordTypes = new Class[] {
            AlignmentRecord.class,
            AutoSettingRecord.class,
            SaveOptionRecord.class,
            PlainRecord.class,
            BlockRecord.class,
            BoundaryRecord.class,
            BoolErrorRecord.class,
            DoubleValueBlock.class,
            SheetRecord.class,
            CountRecord.class,
            ModeRecord.class,
            CodeRecord.class,
            ColorRecord.class,
            FourIntRecord.class,
            ColumnInfoRecord.class,
            ContinuationRecord.class,
            CountryRecord.class,
            CrossRefRecord.class,
            DateModeRecord.class,
            DefaultHeightRecord.class,
            DefaultWidthRecord.class,
            DeltaRecord.class,
            IgnoredRecord.class,
            IntField.class,
            ShortRecord2.class,
            DimensionRecord.class,
            DisplayRecord.class,
            DocumentRecord.class,
            EncodingRecord.class,
            EndRecord.class,
            ExternRecord.class,
            ExternalNameRecord.class,
            ExtendedRecord.class,
            EmptyMarker.class,
            FileLockRecord.class,
            FileShareRecord.class,
            SheetReferenceRecord.class,
            ChunkMath.class,
            FontRecord.class,
            FooterNoteRecord.class,
            KeyRecord.class,
            FormulaRecord.class,
            GridRecord.class,
            GridSetRecord.class,
            GutterRecord.class,
            StringRecord.class,
            HiddenRecord.class,
            HyperlinkRecord.class,
            ShortQuadRecord.class,
            CenterRecord.class,
            InterfaceRecord.class,
            TagData.class,
            IterationRecord.class,
            CodeList.class,
            CodecRecord.class,
            LabelRecord.class,
            LabelTextRecord.class,
            LeftMarginRecord.class,
            LegendRecord.class,
            MergedRecord.class,
            IntegerTag2.class,
            ReservedRecord.class,
            NameRecord.class,
            ItemListRecord.class,
            ByteFlagsEntry.class,
            PlainRecordGroup.class,
            TableEntry.class,
            OptionItem2.class,
            ChangeListener3.class,
            HeaderRecord.class,
            NumericRecord.class,
            FlagSegment.class,
            SegmentContainer.class,
            NoteRecord.class,
            ObjectRecord.class,
            StampTag.class,
            ShortRecord.class,
            PaletteRecord.class,
            PaneRecord.class,
            ShortBooleanValue.class,
            PasswordRecord.class,
            PasswordHintRecord.class,
            PrecisionRecord.class,
            PrintGridRecord.class,
            PrintHeadersRecord.class,
            PrintSetupRecord.class,
            ProtectRecord.class,
            RationalTag.class,
            RecalcRecord.class,
            FlagAttribute.class,
            RefModeRecord.class,
            RangeTable.class,
            RightMarginRecord.class,
            RowRecord.class,
            SaveRecalcRecord.class,
            SharedTextRecord.class,
            StringSegment.class,
            SelectionRecord.class,
            LinkedBookRecord.class,
            ShortArrayRecord.class,
            SharedStringRecord.class,
            ProfileHeader.class,
            Processor2.class,
            StringValueRecord.class,
            StyleRecord.class,
            LinkedSourceRecord.class,
            TabOrderRecord.class,
            RawSegment.class,
            TableRecord.class,
            TextObjectRecord.class,
            TopMarginRecord.class,
            StaleFlagRecord.class,
            UseSelectionRecord.class,
            VerticalBreakRecord.class,
            HorizontalBreakRecord.class,
            WindowOneRecord.class,
            WindowTwoRecord.class,
            WindowProtectRecord.class,
            ComponentListSegment.class,
            WriteAccessRecord.class,
            HeaderSegment.class,
            WriteProtectRecord.class,
            ZoomRecord.class,
            ViewRecord.class,
            FeatureRecord.class,
            FeatureHeaderRecord.class,
            DataValidationRecord.class,
            ShortRecord3.class,
            DataRecord.class,
            CellStyleRecord.class,
            OffsetTable.class,
            ChartRecord.class,
            DrawingRecord.class,
            NamedEntry4.class,
            DrawingGroupRecord.class,

    };
    /**
     * Sorted codes built on the first getSortedKeys call; null until then.
     */
    private static short[] sortedKeysCache;

    /**
     * Reads records until nextRecord returns null and returns them in stream order; an empty
     * stream gives an empty list.
     */
    public static List<Event> readAll(InputStream input) throws DataException3 {
        List list = new ArrayList(initialCapacity);
        LabelResolver reader = new LabelResolver(input, true);
        Event record;
        while ((record = reader.nextRecord()) != null) {
            list.add(record);
        }
        return list;
    }

    /**
     * Splits a group into one PlainRecord per item, each with the group's version and index
     * firstIndex + i: first index 3 and count 2 give indexes 3 and 4. The short cast keeps 16
     * bits, so indexes past 32767 wrap.
     */
    public static PlainRecord[] toSections(PlainRecordGroup source) {
        PlainRecord[] sections = new PlainRecord[source.getCount()];

        for (int i = 0; i < source.getCount(); ++i) {
            PlainRecord section = new PlainRecord();
            section.setIndex((short) (i + source.getFirstIndex()));
            section.setVersion(source.getVersion());
            section.setItemValue(source.getItemValue(i));
            sections[i] = section;
        }

        return sections;
    }

    /**
     * Copies index, version and item value, and stores the tag's real value as the record's
     * double.
     */
    public static NumericRecord toRecord(RationalTag tag) {
        NumericRecord record = new NumericRecord();
        record.setIndex(tag.getIndex());
        record.setVersion(tag.getVersion());
        record.setItemValue(tag.getItemValue());
        record.setItemDouble(tag.getRealValue());
        return record;
    }

    /**
     * An unregistered type code is not an error: the reader is wrapped in a RawRecord instead.
     */
    public static Event create(BinaryReader reader) {
        Converter converter = (Converter) handlersById.get(Integer.valueOf((int) reader.getTypeCode()));
        return converter == null ? new RawRecord(reader) : converter.convert(reader);
    }

    // Maps each record type's static type code to a converter that instantiates it.
    private static Map<Integer, Converter> buildRegistry(Class<? extends Event>[] types) {
        HashMap handlers = new HashMap();
        // Sized at 1.5 times the type count so the default 0.75 load factor is not exceeded while
        // every type is added.
        HashSet seen = new HashSet(types.length * 3 / 2);

        for (int i = 0; i < types.length; ++i) {
            Class type = types[i];
            // Checks run in order, rejecting a class that is not an Event, is abstract, or was
            // already listed; each failure throws a RuntimeException naming the class.
            if (!Event.class.isAssignableFrom(type)) {
                throw new RuntimeException(DateUtil.F("") + type.getName() + Iso2022Converter.F(""));
            }

            if (Modifier.isAbstract(type.getModifiers())) {
                throw new RuntimeException(DateUtil.F("") + type.getName() + Iso2022Converter.F(""));
            }

            if (!seen.add(type)) {
                throw new RuntimeException(DateUtil.F("") + type.getName() + Iso2022Converter.F(""));
            }

            int typeCode;
            try {
                // The field is static, so getShort reads it with a null receiver; a missing field,
                // or one that cannot be read as a short, becomes DataException3.
                typeCode = typeCodeField(type, DateUtil.F("")).getShort((Object) null);
            } catch (Exception e) {
                throw new DataException3(Iso2022Converter.F(""));
            }

            // Two classes sharing a code stop registration; the message gives the code in
            // uppercase hex, e.g. 92 as 5C, and names both classes.
            if (handlers.containsKey(Integer.valueOf(typeCode))) {
                Class existing = ((Converter) handlers
                        .get(Integer.valueOf(typeCode)))
                        .getTargetType();
                throw new RuntimeException(DateUtil.F("") + Integer.toHexString(typeCode).toUpperCase() + Iso2022Converter.F("") + type
                        .getName() + DateUtil.F("") + existing.getName() + Iso2022Converter.F(""));
            }

            // The converter is chosen once here, so each later create call is a single map lookup.
            handlers.put(Integer.valueOf(typeCode), createHandler(type));
        }

        return handlers;
    }

    static {
        // This must stay below recordTypes and constructorArgTypes, because static initializers
        // run in textual order and buildRegistry reads both; any exception here makes class
        // initialization fail.
        handlersById = buildRegistry(recordTypes);
    }

    // The field of the blank name is absent: the type code is then the type's first public static short field.
    private static Field typeCodeField(Class type, String name) throws NoSuchFieldException {
        try {
            // getField finds public fields, inherited ones included.
            return type.getField(name);
        } catch (NoSuchFieldException e) {
            // The first match in getDeclaredFields order wins; if none of the class's own fields
            // is a public static short, the original NoSuchFieldException propagates.
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (field.getType() == short.class && Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers)) {
                    return field;
                }
            }
            throw e;
        }
    }

    private static Converter createHandler(Class<? extends Event> type) {
        try {
            // A public constructor taking a BinaryReader is preferred; getConstructor does not see
            // non-public constructors.
            Constructor constructor = type.getConstructor(constructorArgTypes);
            return new ConstructorConverter(constructor);
        } catch (NoSuchMethodException e) {
            try {
                // Otherwise a named method with the same parameter, declared on the class itself
                // rather than inherited, serves as the factory.
                Method factoryMethod = type.getDeclaredMethod(DateUtil.F(""), constructorArgTypes);
                return new MethodConverter(factoryMethod);
            } catch (NoSuchMethodException noMethod) {
                throw new RuntimeException(Iso2022Converter.F("") + type.getName() + DateUtil.F(""));
            }
        }
    }

    /**
     * Returns the record class registered for a code, or null when the code is unknown.
     */
    public static Class<? extends Event> typeOf(int typeCode) {
        Converter converter = (Converter) handlersById.get(Integer.valueOf(typeCode));
        return converter == null ? null : converter.getTargetType();
    }

    /**
     * An IgnoredRecord yields a one-element array holding null, not an empty array; a RationalTag
     * becomes one NumericRecord; a TableEntry becomes one NumericRecord per item; anything else is
     * returned alone.
     */
    public static Event[] createAll(BinaryReader reader) {
        Event item = create(reader);
        return item instanceof IgnoredRecord ? new Event[] { null } : (item instanceof RationalTag ?
                new Event[] { toRecord((RationalTag) item) } :
                (item instanceof TableEntry ? toRecords((TableEntry) item) : new Event[] { item }));
    }

    /**
     * Indexes count up from getLastIndex: last index 5 and count 3 give 5, 6 and 7, each record
     * taking the entry's version, item value and item double.
     */
    public static NumericRecord[] toRecords(TableEntry entry) {
        NumericRecord[] records = new NumericRecord[entry.getCount()];

        for (int i = 0; i < entry.getCount(); ++i) {
            NumericRecord record = new NumericRecord();
            record.setIndex((short) (i + entry.getLastIndex()));
            record.setVersion(entry.getVersion());
            record.setItemValue(entry.getItemValue(i));
            record.setItemDouble(entry.getItemDouble(i));
            records[i] = record;
        }

        return records;
    }

    /**
     * Built once from the registry keys; the registry does not change after class load, so the
     * cache stays valid.
     */
    public static short[] getSortedKeys() {
        if (sortedKeysCache == null) {
            short[] keys = new short[handlersById.size()];
            int index = 0;

            Integer key;
            // The body fetches the next key and the update clause stores it, narrowed to short, in
            // the next slot; the codes came from short fields, so narrowing loses nothing.
            for (Iterator iterator = handlersById.keySet().iterator(); iterator.hasNext(); keys[index++] = key
                    .shortValue()) {
                key = (Integer) iterator.next();
            }

            // Sorting is signed, so any negative codes come first.
            Arrays.sort(keys);
            sortedKeysCache = keys;
        }

        // Each caller gets its own copy, so changing the result cannot alter the cache.
        return (short[]) sortedKeysCache.clone();
    }

}
