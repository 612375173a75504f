/*
 * Refers to a method by group and name and externalizes it as the declaring class name, method
 * name and parameter type names rather than as the Method object. equals, hashCode and
 * matchesNames depend only on group and name. After readExternal only the names are set, so
 * resolveMethod must rebuild the transient Method with getMethod before the Method can be used.
 */
package unnamed;

import com.twelvemonkeys.io.enc.DecodeException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.util.Objects;

public class SerializableMethodRef implements Externalizable {
	public String group;
	public String name;
	public transient Method method;
	public String methodName;
	public String className;
	public String[] parameterTypeNames;

	@Override
	public int hashCode() {
		// Concatenates group and name; a null group contributes the text "null", which stays
		// consistent with equals because Objects.equals treats two null groups as equal.
		return (this.group + this.name).hashCode();
	}

	public Method resolveMethod() {
		// A failed lookup is only printed, so method stays null and the next call tries again;
		// once found, the Method is cached.
		if (this.method == null) {
			try {
				Class clz = Class.forName(this.className);
				Class[] paramTypes = ReflectionUtil.loadClasses(this.parameterTypeNames);
				this.method = clz.getMethod(this.methodName, paramTypes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return this.method;
	}

	public SerializableMethodRef(String group, String name, Method method) {
		if (name == null) {
			throw new NullPointerException(DecodeException.F(""));
		} else if (method == null) {
			throw new NullPointerException(StringTable2.text(""));
		} else {
			this.group = group;
			this.name = name;
			this.method = method;
		}
	}

	public boolean matchesNames(String targetGroup, String targetName) {
		// A null group on this side accepts any target group, while a set group requires an equal,
		// non-null target.
		if (this.group != null) {
			if (targetGroup == null) {
				return false;
			}

			if (!this.group.equals(targetGroup)) {
				return false;
			}
		}

		return this.name.equals(targetName);
	}

	public SerializableMethodRef() {
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		this.group = in.readUTF();
		// Undoes writeExternal's encoding of a null group as the empty string, so a stored empty
		// group also comes back as null.
		if ("".equals(this.group)) {
			this.group = null;
		}

		this.name = in.readUTF();
		this.className = in.readUTF();
		this.methodName = in.readUTF();
		this.parameterTypeNames = (String[]) in.readObject();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj instanceof SerializableMethodRef) {
			SerializableMethodRef other = (SerializableMethodRef) obj;
			return Objects.equals(other.group, this.group) && other.name.equals(this.name);
		} else {
			return false;
		}
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeUTF(this.group != null ? this.group : "");
		out.writeUTF(this.name);
		// Stored names take priority over the live Method, so an instance read from a stream,
		// whose transient method is null, can be written again; a constructed instance derives the
		// names from its Method.
		if (this.className != null) {
			out.writeUTF(this.className);
		} else {
			out.writeUTF(this.method.getDeclaringClass().getName());
		}

		if (this.methodName != null) {
			out.writeUTF(this.methodName);
		} else {
			out.writeUTF(this.method.getName());
		}

		if (this.parameterTypeNames != null) {
			out.writeObject(this.parameterTypeNames);
		} else {
			out.writeObject(ReflectionUtil.toClassNames(this.method.getParameterTypes()));
		}

	}
}
