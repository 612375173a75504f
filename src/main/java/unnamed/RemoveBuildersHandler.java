/*
 * Eclipse command handler that copies the selected project's build commands, drops each one whose
 * builder name equals a computed id, and writes the list back into the saved project description.
 * Without a selected project it does nothing; it returns null either way.
 */
package unnamed;

import com.allatori.iiiiiIIiII;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;

/**
 * Removes the matching builder from the selected project's build specification.
 */
public class RemoveBuildersHandler extends AbstractHandler implements IHandler {

     @Override
     public Object execute(ExecutionEvent event) throws ExecutionException {
          IProject project;
          if ((project = ProjectSelection.getSelectedProject(event)) != null) {
               try {
                    final IProjectDescription projectDescription = project
                               .getDescription();

                    // Removal happens on this copy while the loop walks a fresh getBuildSpec
                    // array, so removing never disturbs the iteration.
                    final List<ICommand> commands = new ArrayList<ICommand>();
                    commands.addAll(Arrays.asList(projectDescription.getBuildSpec()));

                    for (ICommand command : projectDescription.getBuildSpec()) {
                         // The id is iiiiiIIiII.iIiiiiiIiI applied to the result of
                         // BuilderIdText.decode.
                         if (iiiiiIIiII.iIiiiiiIiI(BuilderIdText.decode((Object)"")).equals(
                                    command.getBuilderName())) {
                              // found the builder so remove it
                              commands.remove(command);
                         }

                    }
                    projectDescription.setBuildSpec(commands
                               .toArray(new ICommand[commands.size()]));

                    // Saved even when nothing matched; the null means no progress monitor.
                    project.setDescription(projectDescription, null);

               } catch (CoreException e) {
                    // Failures are printed and swallowed; the handler still returns null.
                    e.printStackTrace();
               }
          }
          return null;
     }

}
