/*
 * Serves a File as a DataSource2: reads a byte range through RandomAccessFile and the shared
 * readFrom helper, reads the whole file in 1 KB chunks or hands out a buffered stream, and takes
 * its length from the file.
 */
package unnamed;

import com.drew.imaging.ImageMetadataReader;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class FileDataSource extends DataSource2 {
    private final File file;

    public String getDescription() {
        return ImageMetadataReader.F("") + file.getAbsolutePath() + "";
    }

    public byte[] readRange(int offset, int length) throws IOException {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, ModeStrings.decode(""));
            return readFrom(raf, offset, length, ImageMetadataReader.F(""));
        } finally {
            try {
                raf.close();
            } catch (Exception e) {
                DebugLog.report(e);
            }
        }
    }

    public byte[] readAllBytes() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            is = new BufferedInputStream(is);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = is.read(buf)) > 0) {
                baos.write(buf, 0, bytesRead);
            }
            return baos.toByteArray();
        } finally {
            try {
                // Closing the buffered wrapper also closes the file stream; close errors are
                // dropped, so the bytes already read are still returned.
                if (null != is) is.close();
            } catch (IOException ignored) {
            }
        }
    }

    public InputStream openStream() throws IOException {
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        fis = new FileInputStream(file);
        bis = new BufferedInputStream(fis);
        // The caller owns the returned stream and must close it.
        return bis;
    }

    public FileDataSource(File file) {
        super(file.getName());
        this.file = file;
    }

    public long getLength() {
        return file.length();
    }
}
