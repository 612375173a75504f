package unnamed;

import com.drew.imaging.bmp.BmpMetadataReader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An expression that represents a static method call.
 */
public final class ExpressionMethod extends Expression {
	
	/** Name of the static method being called. */
	public String memberName = "";
	/** Name of the class on which the static method is called. */
	public String className = "";
	
	/** @return {@link String} representing name of active class of expression. */
	public String getClassName() { return className; }
	
	/**
	 * @param className {@link String} representing name of active class of expression.
	 */
	public void setClassName(String className) { this.className = className; }
	
	/**
	 * @param memberName {@link String} representing name of expression member.
	 */
	public void setMemberName(String memberName) { this.memberName = memberName; }
	
	/** @return {@link String} representing name of expression member. */
	public String getMemberName() { return memberName; }
	
	/** Creates an empty expression stub. */
	public ExpressionMethod(int precedence) { super(precedence); }
	
	/** Evaluate the function using the definition in the given context. */
	@Override
	public Object evaluate(ObservingWrapper context) throws DecodeException {
		ReflectionTarget set = context.getPolicy();
		if (set == null) throw new DecodeException(Messages.get(BmpMetadataReader.F("")));
		Method method = set.resolveMethod(className, memberName);
		if (method == null) throw new DecodeException(Messages.get(MessageCipher.decode((Object) ""), getFullName()));
		Class[] paramType = method.getParameterTypes();
		Object[] parameters = null;
		Object value = null;
		int numArgs = getArgCount();
		if (numArgs > 0) {
			parameters = new Object[numArgs];
			try {
				for (int i = 0; i < numArgs; i++) {
					parameters[i] = args[i].evaluate(context);
					if (parameters[i] == ResolverContext.UNRESOLVED) return ResolverContext.UNRESOLVED;
					parameters[i] = convertArgument(parameters[i], paramType[i]);
				}
			} catch (DecodeException e) {
				throw new DecodeException(Messages.get(BmpMetadataReader.F(""), getFullName()), e);
			}
		}
		try {
			value = method.invoke(null, parameters);
		} catch (IllegalAccessException e) {
			throw new DecodeException(Messages.get(MessageCipher.decode((Object) ""), getFullName()), e);
		} catch (InvocationTargetException e) {
			throw new DecodeException(Messages.get(BmpMetadataReader.F(""), getFullName()), e.getCause());
		}
		return value;
	}
	
	/** Returns the fully qualified method name. */
	public String getFullName() {
		return (className == null) ? memberName : className + MessageCipher.decode((Object) "") + memberName;
	}
	
	/** Returns the expression to its textual form. */
	@Override
	public String toString() {
		return TypeNames.NAMES[type] + BmpMetadataReader.F("") + getFullName() + MessageCipher.decode((Object) "");
	}
	
	/** Return the class of the value this expression evaluates to. */
	@Override
	public Class getValueType(ObservingWrapper context) throws DecodeException {
		ReflectionTarget set = context.getPolicy();
		if (set == null) throw new DecodeException(Messages.get(BmpMetadataReader.F("")));
		Method method = set.resolveMethod(className, memberName);
		if (method == null) throw new DecodeException(Messages.get(MessageCipher.decode((Object) ""), getFullName()));
		return method.getReturnType();
	}
}
