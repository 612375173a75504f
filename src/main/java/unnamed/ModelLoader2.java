/*
 * Reads a binary triangle model into a TriangleSink created by reflection from the given class.
 * The layout is an 80-byte header, a little-endian triangle count, then per triangle twelve bytes
 * that are skipped, three little-endian float vectors and a 2-byte trailer. loadNamed, loadFile
 * and loadStream all end in loadStreamBuffered; I/O and reflection failures are printed and yield
 * null or a partly filled sink. The shared byte buffer makes an instance unsuitable for concurrent
 * loads.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ModelLoader2 {
    /**
     * Twelve bytes, enough for one skipped block or three floats; readInt and readFloat decode its
     * first four bytes.
     */
    private byte[] buffer = new byte[3 * Float.SIZE / Byte.SIZE];

    private final int unsignedByte(final byte in) {
        // Maps a signed byte to 0..255, so -1 becomes 255.
        return in < 0 ? 256 + in : in;
    }

    /**
     * Assembles the first four buffer bytes least-significant first, so bytes 01 00 00 00 give 1.
     */
    private final int readInt() {
        return unsignedByte(buffer[0]) | (unsignedByte(buffer[1]) << 8) |
            (unsignedByte(buffer[2]) << 16) | (unsignedByte(buffer[3]) << 24);
    }

    private final float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    /**
     * Reads x, y and z one at a time, reusing the buffer, and fills the caller's vector so no new
     * object is made per triangle.
     */
    private Vector32 readVector(final DataInputStream in, final Vector32 v) throws IOException {
        in.read(buffer, 0, Float.SIZE / Byte.SIZE);
        v.x = readFloat();
        in.read(buffer, 0, Float.SIZE / Byte.SIZE);
        v.y = readFloat();
        in.read(buffer, 0, Float.SIZE / Byte.SIZE);
        v.z = readFloat();
        return v;
    }

    public TriangleSink loadNamed(final String filename,
                                  final Class<? extends TriangleSink> mesh) {
        return loadFile(filename, BUFFER_BYTES, mesh);
    }

    public TriangleSink loadFile(final String filename, final int bufferSize,
                                 final Class<? extends TriangleSink> mesh) {
        TriangleSink result = null;
        try {
            // The sink's name is the text after the last '/', so "a/b/model.bin" becomes
            // "model.bin"; a name without '/' is used whole.
            result = loadStreamBuffered(StreamOpener.openStream(new File(filename)),
                filename.substring(filename.lastIndexOf('/') + 1), bufferSize, mesh);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    public TriangleSink loadStream(final InputStream stream, final String name,
                                   final Class<? extends TriangleSink> mesh) {
        return loadStreamBuffered(stream, name, BUFFER_BYTES, mesh);
    }

    public TriangleSink loadStreamBuffered(final InputStream stream, final String name,
                                           final int bufferSize,
                                           final Class<? extends TriangleSink> mesh) {
        TriangleSink result = null;
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(stream, bufferSize));

            // Skips the fixed 80-byte header one byte at a time.
            for (int i = 0; i < MODEL_HEADER_BYTES; ++i) in.read();
            // Reads the count into the buffer so readInt decodes it little-endian.
            in.read(buffer, 0, Integer.SIZE / Byte.SIZE);
            final int count = readInt();
            // A count with its top bit set reads as a negative int and is rejected; the message
            // shows it as unsigned.
            if (count < 0) throw new IOException("Invalid triangle count: " + (count & 0xFFFFFFFFL));

            // The mesh class needs an accessible no-argument constructor, or the reflection
            // exceptions below are printed and null is returned.
            result = mesh.newInstance();
            result.begin(name, count, count);
            final Vector32 v1 = new Vector32(), v2 = new Vector32(), v3 = new Vector32();

            for (int triangle = 0; triangle < count; ++triangle) {
                // These twelve bytes are read and discarded before the vertices.
                in.read(buffer, 0, 3 * Float.SIZE / Byte.SIZE);
                readVector(in, v1);
                readVector(in, v2);
                readVector(in, v3);
                // Vertices are handed over in the order first, third, second.
                result.addTriangle(v1, v3, v2);
                // Skips the per-triangle trailer.
                in.read(buffer, 0, MODEL_FOOTER_BYTES);
            }

            result.finish();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static final Class<? extends TriangleSink> READER_CLASS = ChooserHook.class;
    public static final Class<? extends TriangleSink> DEFAULT_READER = TriangleMesh.class;

    private static final int MODEL_HEADER_BYTES = 80;
    private static final int MODEL_FOOTER_BYTES = 2;
    private static final int BUFFER_BYTES = 32768;
}
