package unnamed;

/**
 * Prints each record that a {@link FileRunner} reads from its file.
 */
public class Listener {

    /** Nothing reads the runner back, so the listener keeps none. */
    public Listener(FileRunner runner) {
    }

    /** Prints the record; the reading goes on. */
    public short handle(Event event) {
        // Prints through the record's toString; a null record prints as null.
        System.out.println(event);
        return 0;
    }
}
