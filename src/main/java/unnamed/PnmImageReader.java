/*
 * Reads and writes Netpbm-style images. Every read starts with readHeader, which takes the two
 * magic bytes and the width and height tokens and picks an ImageHeader subclass that knows the
 * pixel layout. read then lets that header pull pixels from the same stream into an image made by
 * the decoder. readHeaderFrom opens its own stream, so size and info queries parse only the
 * header. writeImage picks a PnmWriter from the parameters and rejects any parameter it does not
 * recognize.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PnmImageReader extends AbstractReader implements ImageReadable {
    private static final String PLACEHOLDER = "";
    public static final String FORMAT_KEY = "";

    private ImageHeader readHeader(InputStream input) throws LookupException, IOException {
        // The two magic bytes come first, then width and height as text tokens read by a
        // TokenReader on the same stream.
        byte magic1 = readExpectedByte(Token.unscrambleString(""), input, Blend.decode((Object)""));
        byte magic2 = readExpectedByte(Token.unscrambleString(""), input, Blend.decode((Object)""));
        TokenReader tokenReader = new TokenReader(input);
        int width = Integer.parseInt(tokenReader.readToken());
        int height = Integer.parseInt(tokenReader.readToken());
        if (magic1 != (byte)'P') {
            throw new LookupException(Token.unscrambleString(""));
        }
        // In Netpbm, digits 1 to 3 are the plain text forms and 4 to 6 their raw binary
        // counterparts, so each pair builds the same header class and differs only in the boolean.
        // Bitmap forms carry no third header token, which is why only the gray and color branches
        // read one more.
        if (magic2 == (byte)'1') {
            return new MonoImage(width, height, false);
        }
        if (magic2 == (byte)'4') {
            return new MonoImage(width, height, true);
        }
        if (magic2 == (byte)'2') {
            int samplesPerPixel = Integer.parseInt(tokenReader.readToken());
            return new Int32Reader(width, height, false, samplesPerPixel);
        }
        if (magic2 == (byte)'5') {
            int samplesPerPixel = Integer.parseInt(tokenReader.readToken());
            return new Int32Reader(width, height, true, samplesPerPixel);
        }
        if (magic2 == (byte)'3') {
            int samplesPerPixel = Integer.parseInt(tokenReader.readToken());
            return new RgbImage(width, height, false, samplesPerPixel);
        }
        if (magic2 == (byte)'6') {
            int samplesPerPixel = Integer.parseInt(tokenReader.readToken());
            return new RgbImage(width, height, true, samplesPerPixel);
        }
        throw new LookupException(Blend.decode((Object)""));
    }

    public Symbol2[] getSupportedFormats() {
        return new Symbol2[]{Symbol2.PBM, Symbol2.PGM, Symbol2.PPM, Symbol2.PAM};
    }

    public boolean canEncode(File sourceFile, File targetFile, byte[] options) {
        // No conversion is offered; the answer is always false.
        return false;
    }

    public Dimension getImageSize(DataSource2 dataSource, Map formatDetail) throws LookupException, IOException {
        // The header comes from a fresh stream that is closed before returning, so no pixel data
        // is consumed.
        ImageHeader imageHeader = this.readHeaderFrom(dataSource);
        if (imageHeader == null) {
            throw new LookupException(Token.unscrambleString(""));
        }
        return new Dimension(imageHeader.width, imageHeader.height);
    }

    public void writeImage(BufferedImage image, OutputStream output, Map parameters) throws BuildException2, IOException {
        PnmWriter pnmWriter = null;
        // Output defaults to text form and the PPM writer. One parameter switches to raw bytes and
        // another selects PBM, PGM or PPM; an unrecognized format value keeps the PPM default.
        boolean ascii = true;
        if (parameters != null) {
            Object value = parameters.get("");
            if (value != null && value.equals("")) {
                ascii = false;
            }
            value = parameters.get("");
            if (value != null) {
                if (value.equals(Symbol2.PBM)) {
                    pnmWriter = new PbmWriter(ascii);
                } else if (value.equals(Symbol2.PGM)) {
                    pnmWriter = new PnmImageWriter(ascii);
                } else if (value.equals(Symbol2.PPM)) {
                    pnmWriter = new PpmWriter(ascii);
                }
            }
        }
        if (pnmWriter == null) {
            pnmWriter = new PpmWriter(ascii);
        }
        // Working on a copy leaves the caller's map unchanged when the recognized key is removed.
        parameters = parameters == null ? new HashMap() : new HashMap(parameters);
        if (parameters.containsKey("")) {
            parameters.remove("");
        }
        // Anything left after that removal is unknown, so the first leftover key is named in a
        // BuildException2 before any output is written.
        if (parameters.size() > 0) {
            Object keyFirst = parameters.keySet().iterator().next();
            throw new BuildException2(new StringBuffer().append(Blend.decode((Object)"")).append(keyFirst).toString());
        }
        pnmWriter.writePnm(image, output, parameters);
    }

    public String getDescription() {
        return Token.unscrambleString("");
    }

    public BufferedImage read(DataSource2 dataSource, Map guide) throws LookupException, IOException {
        InputStream input = null;
        try {
            input = dataSource.openStream();
            ImageHeader imageHeader = this.readHeader(input);
            int width = imageHeader.width;
            int height = imageHeader.height;
            // Rejects zero or negative sizes and pixel counts past Integer.MAX_VALUE. For example,
            // 50000 by 50000 is 2,500,000,000, above 2,147,483,647; the long multiply keeps that
            // product from wrapping.
            if (width <= 0 || height <= 0 || (long) width * height > Integer.MAX_VALUE) {
                throw new LookupException(new StringBuffer().append("Invalid image dimensions: ").append(width).append('x').append(height).toString());
            }
            boolean invert = false;
            BufferedImage image = this.createDecoder(guide).createImage(width, height, invert);
            // Pixel data follows the header on the same stream, so this call must run before the
            // finally block closes the stream.
            imageHeader.readPixels(image, input);
            return image;
        } finally {
            // Close failures are logged, not thrown, so they do not replace the returned image or
            // an earlier exception.
            try {
                input.close();
            } catch (Exception e) {
                DebugLog.log(e);
            }
        }
    }

    private ImageHeader readHeaderFrom(DataSource2 dataSource) throws LookupException, IOException {
        InputStream input = null;
        try {
            input = dataSource.openStream();
            return this.readHeader(input);
        } finally {
            try {
                input.close();
            } catch (Exception e) {
                DebugLog.log(e);
            }
        }
    }

    public ImageInfo getImageInfo(DataSource2 dataSource, Map guide) throws LookupException, IOException {
        ImageHeader imageHeader = this.readHeaderFrom(dataSource);
        if (imageHeader == null) {
            throw new LookupException(Token.unscrambleString(""));
        }
        ArrayList tags = new ArrayList();
        // Three samples of 8 bits, for example, give 24 bits per pixel.
        int bitsPerPixel = imageHeader.getSampleCount() * imageHeader.getBitsPerSample();
        Symbol2 format = imageHeader.getFormat();
        String colorComponents = imageHeader.getLabel();
        String formatName = imageHeader.getDescription();
        int numEmbeddedImages = 1;
        boolean hasAlpha = false;
        // Resolution is fixed at 72 in both directions, and the two float values are the pixel
        // sizes divided by 72, so a 144-pixel width yields 2.0.
        int horizontalDpi = 72;
        float aspectRatio = (float)((double)imageHeader.width / horizontalDpi);
        int verticalDpi = 72;
        float aspectRatio1 = (float)((double)imageHeader.height / verticalDpi);
        String imageType = imageHeader.getLabel();
        boolean hasColor = false;
        boolean isGrayscale = false;
        int pixelDepth = imageHeader.getFlags();
        String compressionMethod = "";
        ImageInfo imageInfo = new ImageInfo(imageType, bitsPerPixel, tags, format, colorComponents, imageHeader.height, formatName, numEmbeddedImages, verticalDpi, aspectRatio1, horizontalDpi, aspectRatio, imageHeader.width, hasAlpha, hasColor, isGrayscale, pixelDepth, compressionMethod);
        return imageInfo;
    }

    public String readComment(DataSource2 dataSource, Map guide) throws LookupException, IOException {
        // Comments, thumbnails and metadata all come back as null here, so callers must allow for
        // their absence.
        return null;
    }

    public byte[] readThumbnail(DataSource2 dataSource, Map guide) throws LookupException, IOException {
        return null;
    }

    public boolean printInfo(PrintWriter out, DataSource2 dataSource) throws LookupException, IOException {
        out.println(Blend.decode((Object)""));
        ImageInfo imageInfo = this.loadInfo(dataSource);
        // loadInfo comes from the base class; when it returns null the method returns false, after
        // the heading line has already been printed.
        if (imageInfo == null) {
            return false;
        }
        imageInfo.print(out, "");
        out.println("");
        return true;
    }

    public String[] getFileExtensions() {
        return FILE_EXTENSIONS;
    }

    public ImageMetadata getMetadata(DataSource2 dataSource, Map guide) throws LookupException, IOException {
        return null;
    }

    public PnmImageReader() {
        super.setFormatId(73);
    }

    public byte[] convertBytes(byte[] source, byte[] target) {
        return null;
    }

    private int[] parsePixels(byte[] bytes) throws LookupException, IOException {
        // Bytes must come in whole RGB triples; a 10-byte input fails and its length goes into the
        // message.
        if (bytes.length % 3 != 0) {
            throw new LookupException(new StringBuffer().append(Token.unscrambleString("")).append(bytes.length).toString());
        }
        int expectedPixelCount = bytes.length / 3;
        int[] pixels = new int[expectedPixelCount];
        for (int index = 0; index < expectedPixelCount; ++index) {
            // Masking with 0xFF stops bytes of 0x80 and above from sign-extending; the triple
            // 0x10, 0x20, 0x30 packs to 0xFF102030 with alpha fixed at 255.
            int r = 0xFF & bytes[index * 3 + 0];
            int g = 0xFF & bytes[index * 3 + 1];
            int b = 0xFF & bytes[index * 3 + 2];
            int a = 255;
            int pixel = a << 24 | r << 16 | g << 8 | b << 0;
            pixels[index] = pixel;
        }
        return pixels;
    }

    public String getDefaultExtension() {
        return "";
    }

    public static final String METADATA_KEY = "";
    public static final String YES_VALUE = "YES";
    private static final String[] FILE_EXTENSIONS = new String[]{Blend.decode((Object)""), Token.unscrambleString(""), Blend.decode((Object)""), ""};
}
