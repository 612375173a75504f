/*
 * Command-line entry point. Given one file path, it opens the file, wraps the stream with
 * InputWrapper, and hands it to a SegmentReader together with a Context whose Listener holds this
 * runner. With any other number of arguments, or an argument equal to a Labels3 label, it prints
 * three lines instead.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileRunner {
    public String path;

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * path must be set with setPath first. A null path makes FileInputStream throw
     * NullPointerException.
     */
    public void process() throws IOException {
        FileInputStream fileStream = new FileInputStream(this.path);
        InputWrapper wrapper = new InputWrapper(fileStream);
        InputStream input = wrapper.openStream(ArrayUtils.xorString(""));

        Context context = new Context();
        context.setListener(new Listener(this));
        SegmentReader reader = new SegmentReader();
        reader.process(context, input);
    }

    public static void main(String[] args) {
        if(args.length != 1 || args[0].equals(Labels3.label(""))) {
            System.out.println(ArrayUtils.xorString(""));
            System.out.println(Labels3.label(""));
            System.out.println(ArrayUtils.xorString(""));
        } else {
            try {
                FileRunner runner = new FileRunner();
                runner.setPath(args[0]);
                runner.process();
            } catch (IOException e) {
                // I/O failures are printed and main then returns normally.
                e.printStackTrace();
            }

        }
    }
}
