package unnamed;

import org.eclipse.core.resources.IProject;

/**
 * Decides for the plug-in's commands whether a project can take them.
 */
public final class ProjectSupport {

    private ProjectSupport() {
    }

    /** A project takes the commands while it is open: only then can its description be read and set. */
    public static boolean isEnabled(IProject project) {
        // Closed projects are refused; a null project throws NullPointerException.
        return project.isOpen();
    }
}
