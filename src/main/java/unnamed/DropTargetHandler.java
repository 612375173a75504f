package unnamed;

/**
 * Handles files dropped on a viewer: {@link FileDropWorker} opens the first of them in it.
 */
public class DropTargetHandler {

    /** The viewer the files are dropped on. */
    public FileViewer viewer;
}
