/*
 * Holds a directory of tag entries grouped into sections. An IndexMap translates between global
 * indexes and positions within each section. It is built either as a fresh one-section directory
 * spliced into a TagDefinitions list, or by reading consecutive objects from a list. Lookups go
 * through the IndexMap to find a section, then read that section's strings or ints by ordinal.
 * Entry changes keep a private list and, on add, also insert into the shared TagDefinitions.
 */
package unnamed;

import com.drew.imaging.bmp.BmpMetadataReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TagDirectory3 {

    private final int directoryId;
    private final TagDefinitions tagDefinitions;
    private final java.util.List<OptionItem2> entries;
    private final SectionData sections[];
    private final IndexMap indexMap;

    /**
     * Two entries match when their names are equal ignoring case and their tag ids are equal.
     */
    private static boolean matchesEntry(OptionItem2 entry, OptionItem2 tag) {
        return tag.getName().equalsIgnoreCase(entry.getName()) && sameTagId(entry, tag);
    }

    /**
     * Resolves a section name and a tag name to a global index. The section is the first one that
     * has strings and whose name matches exactly. The tag name must appear in its strings, and the
     * pair must be present in the IndexMap. Each of these three lookups throws a RuntimeException
     * when it fails, so the result is never negative.
     */
    public int findIndex(String sectionName, String tagName) {
        Section section = null;
        int sectionIndex = -1;
        for (int i = 0; i < sections.length; i++) {
            Section candidate = sections[i].getSection();
            // A section without strings is skipped even when its name matches.
            if (candidate.hasStrings() && sectionName.equals(candidate.getName())) {
                section = candidate;
                sectionIndex = i;
                break;
            }
        }

        if (section == null)
            throw new RuntimeException(TextUtil.label("") + sectionName + "");
        int stringIndex = indexOfName(section.getStrings(), tagName);
        // The lookup is by the section's position in the array and the name's position in its
        // strings.
        int result = indexMap.find(sectionIndex, stringIndex);
        if (result < 0)
            throw new RuntimeException(BmpMetadataReader.F("") + sectionIndex + TextUtil.label("") + stringIndex + BmpMetadataReader.F(""));
        return result;
    }

    public int getDirectoryId() { return directoryId; }

    /**
     * Finds the section for the global index through the IndexMap, then reads that section's
     * string at the given ordinal. The ordinal is not checked here.
     */
    public String getString(int globalIndex, int ordinal) {
        int sectionIndex = indexMap.sectionOf(globalIndex);
        return sections[sectionIndex].getString(ordinal);
    }

    public OptionItem2 getEntry(int index) { return entries.get(index); }

    public int getInt(int globalIndex, int ordinal) {
        int sectionIndex = indexMap.sectionOf(globalIndex);
        return sections[sectionIndex].getInt(ordinal);
    }

    public int getEntryCount() { return entries.size(); }

    /**
     * Turns a section position into a global index; locate treats a negative result as no mapping.
     */
    private int mapIndex(int index) {
        return indexMap.toGlobalIndex(index);
    }

    /**
     * Returns -1 for an index at or past the map size rather than passing it to entryIndexOf.
     * getMappedIndex skips this check.
     */
    public int resolveIndex(int index) {
        if (index >= indexMap.size())
            return -1;
        else
            return indexMap.entryIndexOf(index);
    }

    /**
     * Reads every consecutive IndexMap from the reader and stops at the first object of another
     * type. Finding none throws, one is returned as is, and two or more are combined with
     * IndexMap.merge.
     */
    private static IndexMap readIndexMap(ObjectReader reader) {
        java.util.List mapList = new ArrayList(2);
        while (reader.peekType() == IndexMap.class)
            mapList.add((IndexMap) reader.readObject());
        int mapCount = mapList.size();
        if (mapCount < 1)
            throw new RuntimeException(TextUtil.label("") + reader.peekType().getName() + BmpMetadataReader.F(""));
        if (mapCount == 1)
            return (IndexMap) mapList.get(0);
        IndexMap maps[] = new IndexMap[mapCount];
        mapList.toArray(maps);
        return IndexMap.merge(maps);
    }

    /**
     * Returns the position of the first element in tagDefinitions whose tag id matches, or -1.
     * Each element is cast to Event as it is visited.
     */
    private int findTagIndex(short tagId) {
        int index = 0;
        for (Iterator iterator = tagDefinitions.iterator(); iterator.hasNext(); index++)
            if (((Event) iterator.next()).getTagId() == tagId)
                return index;

        return -1;
    }

    /**
     * Searches the first selectable section for the given value. A direct hit in the IndexMap is
     * returned. Otherwise the result comes from findOrDefault, which is passed the same value as
     * both the key and the third argument. Having no selectable section throws.
     */
    public int findMappedIndex(int sectionIndex) {
        int sectionIndex2 = -1;
        for (int i = 0; i < sections.length; i++) {
            Section section = sections[i].getSection();
            if (section.isSelectable()) {
                sectionIndex2 = i;
                break;
            }
        }

        if (sectionIndex2 < 0)
            throw new RuntimeException(TextUtil.label(""));
        int mapped = indexMap.find(sectionIndex2, sectionIndex);
        if (mapped >= 0)
            return mapped;
        else
            return indexMap.findOrDefault(sectionIndex2, sectionIndex, sectionIndex);
    }

    private static boolean sameTagId(OptionItem2 entry, OptionItem2 candidate) {
        return candidate.getTagId() == entry.getTagId();
    }

    /**
     * Appends the entry to the private list, then inserts it into tagDefinitions after an anchor
     * found by tag id. Tag 23 is tried first, then 430, then 140. The position is the anchor plus
     * the new entry count. If tag 23 sits at position 5 and the list now holds 3 entries, the
     * entry goes in at 8.
     */
    public void addEntry(OptionItem2 entry) {
        entries.add(entry);
        int index = findTagIndex((short) 23);
        if (index == -1)
            index = findTagIndex((short) 430);
        if (index == -1)
            index = findTagIndex((short) 140);
        int size = entries.size();
        // If none of the three tag ids is found, the index stays -1 and the insertion point
        // becomes the entry count minus one.
        tagDefinitions.insertAt(index + size, entry);
    }

    /**
     * Returns the first section that both contains the name and has a global mapping, as a global
     * index and local index pair. It returns null if no section has both.
     */
    public Location locate(String name) {
        for (int sectionIdx = 0; sectionIdx < sections.length; sectionIdx++) {
            int localIdx = sections[sectionIdx].indexOf(name);
            if (localIdx < 0)
                continue;
            int global = mapIndex(sectionIdx);
            if (global >= 0)
                return new Location(global, localIdx);
        }

        return null;
    }

    /**
     * Returns the section name and the string at the mapped local position. It returns null when
     * the section has no strings, and the value slot is null when the local position is negative.
     */
    public String[] getNameAndValue(int globalIndex) {
        int sectionIndex = indexMap.sectionOf(globalIndex);
        Section section = sections[sectionIndex].getSection();
        if (!section.hasStrings())
            return null;
        int localIndex = indexMap.entryIndexOf(globalIndex);
        String value = null;
        if (localIndex >= 0)
            value = section.getStrings()[localIndex];
        return (new String[]{
                section.getName(), value
        });
    }

    /**
     * Removes only the first entry with this kind and tag id; later duplicates stay.
     */
    public void removeEntry(byte kind, int tagId) {
        OptionItem2 found = findEntry(kind, tagId);
        if (found != null)
            entries.remove(found);
    }

    /**
     * Builds a directory with one new section and an empty IndexMap and splices both into
     * tagDefinitions after the element with tag id 140. If no such element exists, it throws.
     */
    public TagDirectory3(int sectionId, TagDefinitions tagDefinitions) {
        this.tagDefinitions = tagDefinitions;
        entries = new ArrayList();
        sections = (new SectionData[]{
                new SectionData(sectionId)
        });
        indexMap = new IndexMap();
        // New directories always get id 2, whatever sectionId is passed.
        directoryId = 2;
        Section section = sections[0].getSection();
        int idx = findTagIndex((short) 140);
        if (idx < 0)
            throw new RuntimeException(BmpMetadataReader.F(""));
        // Both objects are inserted at idx + 1, map first. If insertAt shifts later elements, the
        // section ends up just before the map.
        tagDefinitions.insertAt(idx + 1, indexMap);
        tagDefinitions.insertAt(idx + 1, section);
    }

    /**
     * Unlike resolveIndex, this does not check the index against the map size.
     */
    public int getMappedIndex(int index) {
        return indexMap.entryIndexOf(index);
    }

    public OptionItem2 findEntry(byte kind, int tagId) {
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            OptionItem2 entry = (OptionItem2) iterator.next();
            if (entry.getKind() == kind && entry.getTagId() == tagId)
                return entry;
        }
        return null;
    }

    public void removeEntryAt(int index) {
        entries.remove(index);
    }

    /**
     * Matching is exact and case-sensitive. A name that is not found throws instead of returning
     * -1, and a null element in the array throws NullPointerException.
     */
    private static int indexOfName(String strings[], String name) {
        for (int i = 0; i < strings.length; i++)
            if (strings[i].equals(name))
                return i;

        throw new RuntimeException(BmpMetadataReader.F("") + name + "");
    }

    /**
     * Scans from the last entry backwards and skips the entry itself by identity. It returns true
     * if any other entry has the same name, ignoring case, and the same tag id.
     */
    public boolean hasDuplicate(OptionItem2 entry) {
        for (int i = getEntryCount() - 1; i >= 0; i--) {
            OptionItem2 other = getEntry(i);
            if (other != entry && matchesEntry(entry, other))
                return true;
        }

        return false;
    }

    /**
     * Reads a directory from a list starting at offset. The order is consecutive Section objects,
     * then an optional run of IndexMap objects (only when there are sections), then any mix of
     * OptionItem2 entries and ChangeListener3 objects, then a count. The ChangeListener3 objects
     * go into the caller's map by name, and a later one with the same name replaces an earlier
     * one.
     */
    public TagDirectory3(List entries, int offset, TagDefinitions tagDefinitions, Map<String, ChangeListener3> map) {
        this.tagDefinitions = tagDefinitions;
        ObjectReader reader = new ObjectReader(entries, offset);
        java.util.List sectionList = new ArrayList();
        while (reader.peekType() == Section.class)
            sectionList.add(new SectionData(reader));
        sections = new SectionData[sectionList.size()];
        sectionList.toArray(sections);
        sectionList.clear();
        // With no sections, or when the next object is not an IndexMap, indexMap stays null. The
        // methods that use it then throw NullPointerException.
        if (sections.length > 0) {
            if (reader.peekType() != IndexMap.class)
                indexMap = null;
            else
                indexMap = readIndexMap(reader);
        } else {
            indexMap = null;
        }
        this.entries = new ArrayList();
        java.lang.Class nextType;
        while (true) {
            nextType = reader.peekType();
            if (nextType == OptionItem2.class) {
                OptionItem2 entry = (OptionItem2) reader.readObject();
                this.entries.add(entry);
                continue;
            }
            // Any type other than OptionItem2 or ChangeListener3 ends the loop, and that object is
            // left for readCount.
            if (nextType != ChangeListener3.class)
                break;
            ChangeListener3 stateEntry = (ChangeListener3) reader.readObject();
            map.put(stateEntry.getName(), stateEntry);
        }
        // The count becomes the directory id and also the number of list elements copied on the
        // next line.
        directoryId = reader.readCount();
        // Here entries is the constructor's parameter, not the field, because the parameter
        // shadows it. The slice copied is the raw input from offset onward. subList throws
        // IndexOutOfBoundsException if offset plus the count runs past the list.
        tagDefinitions.getList().addAll(entries.subList(offset, offset + directoryId));
    }
}
