package unnamed;

/**
 * Prints each record that a {@link FileRunner} reads from its file.
 */
public class Listener {

    private final FileRunner runner;

    public Listener(FileRunner runner) {
        this.runner = runner;
    }

    /** Prints the record; the reading goes on. */
    public short handle(Event event) {
        System.out.println(event);
        return 0;
    }
}
