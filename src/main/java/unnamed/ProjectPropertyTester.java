/*
 * Answers a property test by adapting the receiver to an IProject through the platform adapter
 * manager and returning ProjectSupport.isEnabled for it. This happens only when method equals one
 * fixed constant; any other method, or a receiver with no IProject adapter, gives false.
 */
package unnamed;

import com.allatori.iiIiIIiIii;
import com.allatori.iiiIIIIIII;
import com.twelvemonkeys.util.WeakWeakMap;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;

/**
 * Property tester that adapts the receiver to an {@link IProject} and checks it
 * with {@link ProjectSupport#isEnabled(IProject)}.
 */
public class ProjectPropertyTester extends PropertyTester {

	private static final String propertyName = iiIiIIiIii.iIiiiiiIiI(PropertyStrings.decode(""));

	public boolean test(Object receiver, String method, Object[] args, Object value) {
		if (iiiIIIIIII.iIiiiiiIiI(WeakWeakMap.F("")).equals(method)) {

			// The adapter manager returns null when no adapter exists, which leads to false.
			receiver = Platform.getAdapterManager().getAdapter(receiver, IProject.class);
			if (null != receiver) {
				return ProjectSupport.isEnabled((IProject) receiver);
			}
		}

		return false;
	}
}
