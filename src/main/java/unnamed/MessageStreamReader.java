/*
 * Reads characters from a reader on its own thread and splits them into messages at each
 * occurrence of a fixed marker byte sequence. Every byte goes into a buffer. When the marker is
 * complete, the rest of that line is read as a message index. The buffered bytes, marker included,
 * are then put on the queue as text if the payload is short, or decoded into an image if it is
 * long. Interruption, a read error or the end of input stops the loop, and the finally block
 * closes the reader and the buffer.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.BlockingQueue;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

import org.apache.log4j.Logger;

public class MessageStreamReader implements Runnable {

    private Logger logger;
    private BufferedReader reader;
    private BlockingQueue<TextOrImageItem> queue;
    private ByteArrayOutputStream buffer;

    public MessageStreamReader(BlockingQueue<TextOrImageItem> queue, BufferedReader reader) {
        this.buffer = new ByteArrayOutputStream();
        this.logger = DateParser.LOG;
        this.queue = queue;
        this.reader = reader;
    }

    @Override
    public void run() {
        // Turns off the ImageIO disk cache so image decoding buffers in memory.
        ImageIO.setUseCache(false);
        // Counts how many marker bytes have matched so far; a byte that does not match resets it.
        int startIx = 0;
        String count = null;
        try {
            int b;
            while((b = reader.read()) != -1) {
                byte prefixByte = (byte) b;
                // On interrupt the partial buffer is discarded and a status item with index -1 is
                // queued before returning.
                if(Thread.currentThread().isInterrupted()) {
                    logger.error(LogText.get((Object) ""));
                    buffer.reset();
                    queue.put(new TextOrImageItem(StatusText.get(""), -1));
                    return;
                }
                synchronized (this) {
                    // startIx is advanced even on a mismatch, but both mismatch branches below set
                    // it again.
                    if(b == DateParser.emptyBytes[startIx++]) {
                        if(startIx == DateParser.emptyBytes.length) {
                            // a complete marker was read; the rest of the line holds the message index
                            buffer.write(b);
                            count = "";
                            // Collects the index text up to byte 13 or a newline, skipping bytes
                            // with code 125.
                            do {
                                b = reader.read();
                                if(b != 125) {
                                    count += (char) b;
                                }
                            } while(b != 13 && b != '\n');
                            // The index stays -1 when the text is blank or cannot be parsed as an
                            // integer.
                            int messageIndex = -1;
                            try {
                                if(!count.trim().isEmpty()) {
                                    messageIndex = Integer.parseInt(count.trim());
                                }
                            } catch(NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                            startIx = 0;
                            byte[] bytes = buffer.toByteArray();
                            buffer.reset();
                            count = "";
                            if(bytes.length < 50) {
                                String data = new String(bytes);
                                count += data.trim();
                            }
                            // Only the first byte that is neither a newline nor byte 13 matters:
                            // it triggers a single queued item and the loop breaks. A payload made
                            // only of line breaks queues nothing.
                            for(int i = 0; i < bytes.length; i++) {
                                if(bytes[i] != '\n' && bytes[i] != 13) {
                                    // short payloads are passed on as text, longer ones are decoded as images
                                    if(bytes.length < 250) {
                                        queue.put(new TextOrImageItem(new String(bytes), messageIndex));
                                    } else {
                                        // Decoding starts at the first non-line-break byte, with a
                                        // length shortened by the marker length.
                                        InputStream is = new ByteArrayInputStream(bytes, i, bytes.length - DateParser.emptyBytes.length);
                                        ImageInputStream iis = new MemoryCacheImageInputStream(is);
                                        BufferedImage image = ImageIO.read(iis);
                                        is.close();
                                        // A payload that ImageIO cannot decode is queued as a text
                                        // item with the same index.
                                        if(image != null) {
                                            queue.put(new TextOrImageItem(image, messageIndex));
                                        } else {
                                            queue.put(new TextOrImageItem(LogText.get((Object) ""), messageIndex));
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    } else if(b == '{') {
                        // A '{' that breaks a partial match starts matching again from the second
                        // marker byte rather than from zero.
                        startIx = 1;
                    } else {
                        startIx = 0;
                    }
                    // The current byte is buffered after the match check. After a completed marker
                    // this adds the line terminator, which begins the next message.
                    buffer.write(b);
                }
            }
        } catch(IOException ex) {
            logger.error(StatusText.get(""));
        } catch(InterruptedException ex) {
        } finally {
            try {
                reader.close();
                buffer.close();
            } catch(IOException ex) {
            }
        }
    }
}
