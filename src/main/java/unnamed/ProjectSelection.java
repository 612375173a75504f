package unnamed;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;

/**
 * Finds the project a command was run on.
 */
public final class ProjectSelection {

    private ProjectSelection() {
    }

    /**
     * The project that the first selected element of the command's context adapts to, or null
     * when nothing is selected or the element belongs to no project.
     */
    public static IProject getSelectedProject(ExecutionEvent event) {
        Object context = event.getApplicationContext();
        // Outside an evaluation context there is no selection to read.
        if (!(context instanceof IEvaluationContext)) {
            return null;
        }
        Object selected = ((IEvaluationContext) context).getDefaultVariable();
        // With several elements selected, only the first counts; an empty collection gives null.
        if (selected instanceof Collection) {
            Iterator elements = ((Collection) selected).iterator();
            selected = elements.hasNext() ? elements.next() : null;
        }
        if (selected == null) {
            return null;
        }
        // The adapter manager gives null when the element does not adapt to a project.
        return Platform.getAdapterManager().getAdapter(selected, IProject.class);
    }
}
