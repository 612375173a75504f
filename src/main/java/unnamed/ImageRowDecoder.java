package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class ImageRowDecoder extends TileDecoder {
    public void decodeRows() throws LookupException, IOException {
        int length = super.tileWidth * super.imageWidth;
        int bBuffer = bufferSize(length);
        byte[] result = null;
        for (int row = 0; row < super.imageHeight; row++) {
            byte[] buf = super.readTile(super.input, bBuffer, result, super.options);
            result = buf;
            TileBuffer decoder = new TileBuffer(buf, super.tileWidth, super.tileHeight);
            for (int n = 0; n < super.imageWidth; n++) {
                int rgb = this.decodePixel(decoder, n);
                this.image.setRGB(n, row, rgb);
            }
        }
    }

    public ImageRowDecoder(int columns, int rows, InputStream input, BufferedImage image, int imageWidth, int imageHeight, int tileWidth, ColorModel2 colorModel, Palette palette, DecodeOptions decodeOptions) {
        super(columns, rows, input, image, imageWidth, imageHeight, tileWidth, colorModel, palette, decodeOptions);
    }
}
