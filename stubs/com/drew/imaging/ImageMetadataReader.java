// Stand-in for com.drew.imaging.ImageMetadataReader: only the members SolvaZo calls, the text
// decoder F (a pass-through, the texts stay blank) and readMetadata(File).
// readMetadata is a small EXIF reader written from the TIFF 6.0 and EXIF layouts. It reads
// IFD0 (e.g. tag 274 orientation) and the EXIF sub-IFD that IFD0 tag 34665 points to
// (e.g. tag 36867 DateTimeOriginal) from:
// - JPEG files: the first APP1 segment that starts with "Exif\0\0" holds a TIFF structure;
// - TIFF-based raw files (CR2, NEF, ARW, DNG, PEF, ORF, RW2 ...): a TIFF header "II" (little
//   endian) or "MM" (big endian) at the start; the magic number after it is not checked, as
//   raw formats use their own;
// - Fujifilm RAF files: the big-endian offset at byte 84 points to an embedded JPEG.
// Only integer values (first value) and ASCII values are kept.
package com.drew.imaging;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.drew.metadata.exif.ExifSubIFDDirectory;

public class ImageMetadataReader {
    private static final int EXIF_POINTER = 34665;
    /** Byte size of one value of each TIFF field type 1..13. */
    private static final int[] TYPE_SIZES = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8, 4};

    public static String F(Object s) {
        return s == null ? null : s.toString();
    }

    /**
     * This stub reads only IFD0 and the EXIF sub-IFD. metadata-extractor also reads GPS, thumbnail
     * and maker-note directories, among others.
     */
    public static Metadata readMetadata(File file) throws ImageProcessingException, IOException {
        Metadata metadata = new Metadata();
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long tiff = findTiff(in);
            if (tiff >= 0) {
                readTiff(new Reader(in, tiff), metadata);
            }
        }
        return metadata;
    }

    /** Returns the file offset of the TIFF structure, or -1 when a JPEG holds no EXIF data. */
    private static long findTiff(RandomAccessFile in) throws IOException, ImageProcessingException {
        byte[] head = new byte[8];
        int n = in.read(head);
        if (n >= 2 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8) {
            return findExifInJpeg(in, 0);
        }
        if (n == 8 && new String(head, StandardCharsets.ISO_8859_1).equals("FUJIFILM")) {
            in.seek(84);
            return findExifInJpeg(in, in.readInt() & 0xFFFFFFFFL);
        }
        if (n >= 2 && head[0] == head[1] && (head[0] == 'I' || head[0] == 'M')) {
            return 0;
        }
        // PNG, HEIF and other formats outside JPEG, RAF and TIFF are refused here, unlike
        // metadata-extractor, which reads them.
        throw new ImageProcessingException("File format is not supported: " + n + " bytes read");
    }

    private static long findExifInJpeg(RandomAccessFile in, long start) throws IOException, ImageProcessingException {
        in.seek(start);
        if (in.readUnsignedShort() != 0xFFD8) {
            throw new ImageProcessingException("No JPEG start of image at offset " + start);
        }
        while (true) {
            if (in.readUnsignedByte() != 0xFF) {
                throw new ImageProcessingException("Invalid JPEG segment at offset " + (in.getFilePointer() - 1));
            }
            int marker = in.readUnsignedByte();
            while (marker == 0xFF) {
                marker = in.readUnsignedByte();
            }
            if (marker == 0xD9 || marker == 0xDA) {
                return -1; // end of image or start of the image data: no EXIF segment
            }
            if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) {
                continue; // markers without a length
            }
            int length = in.readUnsignedShort();
            if (length < 2) {
                throw new ImageProcessingException("Invalid JPEG segment length " + length);
            }
            long next = in.getFilePointer() + length - 2;
            if (marker == 0xE1 && length >= 8) {
                byte[] id = new byte[6];
                in.readFully(id);
                if (new String(id, StandardCharsets.ISO_8859_1).equals("Exif\0\0")) {
                    return in.getFilePointer();
                }
            }
            in.seek(next);
        }
    }

    private static void readTiff(Reader r, Metadata metadata) throws IOException, ImageProcessingException {
        int order = r.in.readUnsignedShort();
        if (order != 0x4949 && order != 0x4D4D) {
            throw new ImageProcessingException("Invalid TIFF byte order mark " + Integer.toHexString(order));
        }
        r.littleEndian = order == 0x4949;
        ExifIFD0Directory ifd0 = new ExifIFD0Directory();
        readIfd(r, r.u32(4), ifd0);
        metadata.addDirectory(ifd0);
        Object exif = ifd0.getObject(EXIF_POINTER);
        if (exif instanceof Long) {
            ExifSubIFDDirectory subIfd = new ExifSubIFDDirectory();
            readIfd(r, (Long) exif, subIfd);
            metadata.addDirectory(subIfd);
        }
    }

    /** Reads the entries of the IFD at the given offset (from the TIFF header) into dir. */
    private static void readIfd(Reader r, long offset, Directory dir) throws IOException {
        int count = r.u16(offset);
        for (int i = 0; i < count; i++) {
            long entry = offset + 2 + 12L * i;
            int tag = r.u16(entry);
            int type = r.u16(entry + 2);
            long n = r.u32(entry + 4);
            if (type < 1 || type >= TYPE_SIZES.length || n < 1) {
                continue;
            }
            long size = n * TYPE_SIZES[type];
            long at = size <= 4 ? entry + 8 : r.u32(entry + 8);
            Object value;
            // This stub drops rationals, floats and undefined values and keeps only the first
            // value of a field. metadata-extractor keeps them all, e.g. as Rational or int[].
            switch (type) {
                case 1: // BYTE
                    value = (long) r.u8(at);
                    break;
                case 6: // SBYTE
                    value = (long) (byte) r.u8(at);
                    break;
                case 3: // SHORT
                    value = (long) r.u16(at);
                    break;
                case 8: // SSHORT
                    value = (long) (short) r.u16(at);
                    break;
                case 4: // LONG
                case 13: // IFD
                    value = r.u32(at);
                    break;
                case 9: // SLONG
                    value = (long) (int) r.u32(at);
                    break;
                case 2: // ASCII, up to the first NUL
                    if (size > 65536) {
                        continue;
                    }
                    byte[] text = r.bytes(at, (int) size);
                    int end = 0;
                    while (end < text.length && text[end] != 0) {
                        end++;
                    }
                    value = new String(text, 0, end, StandardCharsets.ISO_8859_1);
                    break;
                default: // rationals, floats, undefined bytes: not kept
                    continue;
            }
            dir.setObject(tag, value);
        }
    }

    /** Reads from the file at offsets counted from the TIFF header, in its byte order. */
    private static final class Reader {
        final RandomAccessFile in;
        final long base;
        boolean littleEndian;

        Reader(RandomAccessFile in, long base) throws IOException {
            this.in = in;
            this.base = base;
            in.seek(base);
        }

        byte[] bytes(long offset, int length) throws IOException {
            byte[] b = new byte[length];
            in.seek(base + offset);
            in.readFully(b);
            return b;
        }

        int u8(long offset) throws IOException {
            return bytes(offset, 1)[0] & 0xFF;
        }

        int u16(long offset) throws IOException {
            byte[] b = bytes(offset, 2);
            return littleEndian ? (b[0] & 0xFF) | (b[1] & 0xFF) << 8 : (b[0] & 0xFF) << 8 | (b[1] & 0xFF);
        }

        long u32(long offset) throws IOException {
            byte[] b = bytes(offset, 4);
            long v = 0;
            for (int i = 0; i < 4; i++) {
                v = v << 8 | (b[littleEndian ? 3 - i : i] & 0xFF);
            }
            return v;
        }
    }
}
