/*
 * Walks a TIFF structure in a DataSource2 and hands what it finds to a TiffCollector: readImage
 * parses the 8-byte header, then readDirectory reads each directory's entries, optional image data
 * and subdirectories, and moves on to further directories. The collector steers the walk, since a
 * false return from setHeader, addField or addEntry stops reading, while shouldReadThumbnails and
 * isEnabled gate image data and subdirectory reads. One list of visited offsets is shared by the
 * whole walk, so each directory offset is read at most once. The public read methods differ in the
 * collector they use and in whether an empty result is rejected.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TiffReader2 extends Decoder implements TagConstants {

    /**
     * When true, a failure reading a directory's entry count is rethrown; when false, that
     * directory counts as read with no entries and the walk continues.
     */
    private final boolean strict;

    private void readImage(DataSource2 source, ReadOptions options, TiffCollector collector)
            throws ImageFormatException, IOException {

        // readHeader and each readDirectory call open and close their own stream from the source,
        // so no stream position carries over between steps.
        SizeInfo headerInfo = readHeader(source, options);

        // A false return from setHeader ends the read before any directory is touched.
        if (!collector.setHeader(headerInfo)) {
            return;
        }

        int dirOffset = headerInfo.thirdValue;
        int depth = 0;

        // This one list is passed through every recursive call, so offsets that point back to
        // earlier directories end the recursion instead of looping.
        List visitedOffsets = new ArrayList();
        readDirectories(source, dirOffset, depth, options, collector, visitedOffsets);
    }

    private boolean readDirectories(DataSource2 source, int dirOffset, int depth, ReadOptions options, TiffCollector collector, List visitedOffsets)
            throws ImageFormatException, IOException {

        boolean isSubDir = false;
        // The first directory is read as top-level, which lets it continue to further directories;
        // subdirectories are read with isSubDir true and do not.
        boolean result = readDirectory(source, dirOffset, depth, options, collector, isSubDir, visitedOffsets);
        return result;
    }

    public TiffReader2(boolean strict) {
        this.strict = strict;
    }

    private SizeInfo readHeader(DataSource2 source, ReadOptions options)
            throws ImageFormatException, IOException {

        InputStream is = null;
        try {
            is = source.openStream();

            SizeInfo headerInfo = parseHeader(is, options);

            return headerInfo;
        } finally {
            // Close failures are reported rather than thrown, so they can't replace the parsed
            // header or an exception already in flight.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e2) {
                ErrorReporter.report(e2);
            }
        }
    }

    private SizeInfo parseHeader(InputStream is, ReadOptions options)
            throws ImageFormatException, IOException {

        int firstValue = readByte(TextFactory.decode(""), is,
                ResourceText.decode((Object) ""));

        int secondValue = readByte(TextFactory.decode(""), is,
                ResourceText.decode((Object) ""));

        // The two leading bytes go to setByteOrder before any two- or four-byte field is read,
        // matching the TIFF header, where they mark the byte order.
        setByteOrder(firstValue, secondValue);

        // Magic number
        int thirdValue = read2Bytes(TextFactory.decode(""), is,
                ResourceText.decode((Object) ""));

        // 42 is the TIFF magic number; any other value is rejected with the value appended to the
        // message.
        if (thirdValue != 42) {
            throw new ImageFormatException(TextFactory.decode("") + thirdValue);
        }

        // Offset
        int headerOffset = read4Bytes(ResourceText.decode((Object) ""), is,
                TextFactory.decode(""));

        // The header has consumed 8 bytes, so skipping offset - 8 leaves the stream at the first
        // directory; an offset of 8 skips nothing.
        skipBytes(is, headerOffset - 8, ResourceText.decode((Object) ""));

        if (debug) {
            System.out.println("");
        }

        SizeInfo headerInfo = new SizeInfo(firstValue, thirdValue, headerOffset);
        return headerInfo;
    }

    private Info readTileData(DataSource2 source, Container2 tiffInfo)
            throws ImageFormatException, IOException {

        BoundedRange extent = tiffInfo.createDimensions();
        int startOffset = extent.offset;
        int endOffset = extent.length;

        // A block that would end exactly one byte past the source is shortened by one: offset 100,
        // length 21 and source length 120 give 121 = 121, so the length becomes 20.
        if (startOffset + endOffset == source.getLength() + 1L) {
            endOffset--;
        }

        // Bounds are checked before getBlock, so a block outside the source raises
        // ImageFormatException.
        checkBlockBounds(source, startOffset, endOffset);

        byte context[] = source.getBlock(startOffset, endOffset);

        Info ccpData = new Info(startOffset, endOffset, context);
        return ccpData;
    }

    public SectionTable readMetadata(DataSource2 source, Map metadataParams, ReadOptions options)
            throws ImageFormatException, IOException {

        MetadataCollector visitor = new MetadataCollector(metadataParams);
        // metadataParams reaches the result only through the MetadataCollector constructor;
        // readInto runs the same walk as readImage.
        readInto(source, metadataParams, options, visitor);
        SectionTable metadata = visitor.buildResult();
        return metadata;
    }

    public SectionTable readMetadataChecked(DataSource2 source, boolean readThumbnails, ReadOptions options)
            throws ImageFormatException, IOException {

        MetadataCollector visitor = new FlaggedVisitor(readThumbnails);
        readImage(source, options, visitor);
        SectionTable metadata = visitor.buildResult();

        // An empty section list is treated as a format error rather than returned.
        if (metadata.sections.size() < 1) {
            throw new ImageFormatException(TextFactory.decode(""));
        }

        return metadata;
    }

    public SectionTable readFilteredMetadata(DataSource2 source, Map metadataParams, boolean readThumbnails, ReadOptions options)
            throws ImageFormatException, IOException {

        MetadataCollector visitor = new FlaggedVisitor(readThumbnails);
        readInto(source, metadataParams, options, visitor);
        SectionTable metadata = visitor.buildResult();

        if (metadata.sections.size() < 1) {
            throw new ImageFormatException(ResourceText.decode((Object) ""));
        }

        return metadata;
    }

    private TileEncoder readPixelData(DataSource2 source, Container2 tiffInfo)
            throws ImageFormatException, IOException {

        ArrayList pairedChannels = tiffInfo.getPairedChannels();
        ByteBlock rgbEntries[] = new ByteBlock[pairedChannels.size()];

        // Each paired channel range is bounds-checked, read from the source and wrapped in a
        // ByteBlock along with its offset and length.
        for (int i = 0; i < pairedChannels.size(); i++) {
            BoundedRange chunkExtent = (BoundedRange) pairedChannels.get(i);
            checkBlockBounds(source, chunkExtent.offset, chunkExtent.length);
            byte rgbEntry[] = source.getBlock(chunkExtent.offset, chunkExtent.length);
            rgbEntries[i] = new ByteBlock(chunkExtent.offset, chunkExtent.length, rgbEntry);
        }

        // Reversed layouts need only the width tag and build a ComponentLayout; otherwise both
        // tile width and tile height are required for a Pipeline, and any missing tag throws.
        if (tiffInfo.isReversed()) {
            Handle widthTag = tiffInfo.findChannel(WIDTH_TAG);
            if (null == widthTag) {
                throw new ImageFormatException(TextFactory.decode(""));
            }

            int width = widthTag.getIntValue();
            return new ComponentLayout(rgbEntries, width);
        } else {
            Handle widthTag = tiffInfo.findChannel(TILE_WIDTH_TAG);
            if (null == widthTag) {
                throw new ImageFormatException(ResourceText.decode((Object) ""));
            }
            int width = widthTag.getIntValue();
            Handle heightTag = tiffInfo.findChannel(TILE_HEIGHT_TAG);
            if (null == heightTag) {
                throw new ImageFormatException(TextFactory.decode(""));
            }

            int height = heightTag.getIntValue();
            return new Pipeline(rgbEntries, width, height);
        }
    }

    private boolean readDirectory(DataSource2 source, int dirOffset, int depth, ReadOptions options, TiffCollector collector, boolean isSubDir, List visitedOffsets)
            throws ImageFormatException, IOException {

        // Offsets are marked visited on entry, before any reading, so a directory that points back
        // to itself stops at the next call.
        Number currentOffsetNum = new Integer(dirOffset);
        if (visitedOffsets.contains(currentOffsetNum)) {
            // A false return tells a parent directory to drop the subdirectory tag that led here.
            return false;
        }
        visitedOffsets.add(currentOffsetNum);

        InputStream is = null;
        try {
            is = source.openStream();

            if (dirOffset > 0) {
                is.skip(dirOffset);
            }

            ArrayList handles = new ArrayList();

            // An offset at or past the end of the source counts as a directory read with nothing
            // in it.
            if (dirOffset >= source.getLength()) {
                return true;
            }

            int fieldCount;

            try {
                fieldCount = read2Bytes(ResourceText.decode((Object) ""), is, TextFactory.decode(""));
            } catch (IOException e) {
                // Without strict mode, an unreadable entry count ends this directory quietly.
                if (strict) {
                    throw e;
                }
                return true;
            }

            for (int i = 0; i < fieldCount; i++) {
                // Each entry takes 12 bytes: a 2-byte tag, a 2-byte type, a 4-byte count and 4
                // bytes that hold the value or an offset to it.
                int tagType = read2Bytes("Tag", is, ResourceText.decode((Object) ""));

                int componentSize = read2Bytes(TextFactory.decode(""), is, ResourceText.decode((Object) ""));

                int numValues = read4Bytes(TextFactory.decode(""), is, ResourceText.decode((Object) ""));

                byte context[] = readBytes(TextFactory.decode(""), 4, is, ResourceText.decode((Object) ""));

                int valueOrOffset = convertToInt(TextFactory.decode(""), context);

                // Entries with tag 0 are consumed but not kept; the index set below still counts
                // them, because it is the entry's position in the directory.
                if (tagType != 0) {
                    Handle handle = new Handle(tagType, depth, componentSize, numValues,
                            valueOrOffset, context, getByteOrder());

                    handle.setIndex(i);
                    handle.setSource(source);
                    handles.add(handle);

                    // A false return from addField stops this directory; the call still reports
                    // success, so the offset stays visited.
                    if (!collector.addField(handle)) {
                        return true;
                    }
                }
            }

            // The four bytes after the last entry hold the offset of the next directory.
            int nextIfdOffset = read4Bytes(ResourceText.decode((Object) ""), is,
                    TextFactory.decode(""));

            Container2 tiffInfo = new Container2(depth, handles, dirOffset, nextIfdOffset);

            // Image data is read only when the collector asks for it, and before addEntry, so the
            // collector receives the directory with its data attached.
            if (collector.shouldReadThumbnails()) {
                if (tiffInfo.hasPrimaryChannel()) {
                    TileEncoder pixelData = readPixelData(source, tiffInfo);
                    tiffInfo.setDecoder(pixelData);
                }

                if (tiffInfo.hasSecondaryChannel()) {
                    Info ccpData = readTileData(source, tiffInfo);
                    tiffInfo.setColorSpace(ccpData);
                }
            }

            if (!collector.addEntry(tiffInfo)) {
                return true;
            }

            if (collector.isEnabled()) {
                List toRemove = new ArrayList();

                for (int i = 0; i < handles.size(); i++) {
                    Handle handle = (Handle) handles.get(i);

                    int handleType = handle.tag;
                    // Only the three subdirectory tags are followed; their value is taken as the
                    // subdirectory's offset.
                    if (handleType == TagConstants.FIRST_SUBDIRECTORY_TAG.tag
                            || handleType == TagConstants.SECOND_SUBDIRECTORY_TAG.tag
                            || handleType == TagConstants.THIRD_SUBDIRECTORY_TAG.tag) {

                        int subDirOffset = ((Number) handle.getValue()).intValue();
                        int subDirType;
                        if (handleType == TagConstants.FIRST_SUBDIRECTORY_TAG.tag) {
                            // Subdirectories get negative depths, -2, -3 or -4 depending on the
                            // tag, which keeps them apart from the top-level depths of 0 and up.
                            subDirType = -2;
                        } else if (handleType == TagConstants.SECOND_SUBDIRECTORY_TAG.tag) {
                            subDirType = -3;
                        } else if (handleType == TagConstants.THIRD_SUBDIRECTORY_TAG.tag) {
                            subDirType = -4;
                        } else {
                            throw new ImageFormatException(ResourceText.decode((Object) ""));
                        }

                        boolean readResult = readDirectory(source, subDirOffset, subDirType,
                                options, collector, true, visitedOffsets);

                        if (!readResult) {
                            toRemove.add(handle);
                        }
                    }
                }

                // Handles are removed after the loop because removing them inside it would shift
                // the indexes being walked.
                handles.removeAll(toRemove);
            }

            // Only top-level directories continue the chain, and each step down adds one to the
            // depth.
            if (!isSubDir && tiffInfo.depth > 0) {
                readDirectories(source, tiffInfo.depth, depth + 1, options, collector, visitedOffsets);
            }

            return true;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e2) {
                ErrorReporter.report(e2);
            }
        }
    }

    public void readInto(DataSource2 source, Map metadataParams, ReadOptions options, TiffCollector visitor)
            throws ImageFormatException, IOException {

        readImage(source, options, visitor);
    }

    private void checkBlockBounds(DataSource2 source, int offset, int length)
            throws ImageFormatException, IOException {
        // The sum is done in long so large values can't wrap: offset 2,000,000,000 plus length
        // 500,000,000 overflows int to a negative number, but as long it is 2,500,000,000 and
        // fails the length check; negative offsets or lengths are rejected too.
        if (offset < 0 || length < 0 || (long) offset + (long) length > source.getLength()) {
            throw new ImageFormatException("Block out of range: offset " + offset + ", length " + length);
        }
    }
}
