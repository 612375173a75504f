/*
 * Turns a value into the boxed form of a requested type. Strings, numbers, characters, booleans
 * and enums each have their own rules, and any other type goes through an instance check or a
 * JavaBeans property editor. Null and "" become a per-type default: "" for String, 0 for numbers,
 * char 0, FALSE for Boolean, and null for enums and other types. toNumber handles parsing and
 * passes numbers to fromNumber for conversion. Every failure becomes a DecodeException built by
 * failure.
 */
package unnamed;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Converts a value to the type an expression expects: texts, numbers, characters, booleans and enums
 * by the rules of the expression language, other types through their property editor.
 */
public final class TypeCoercion {

    private TypeCoercion() {
    }

    public static Object coerce(Object value, Class type) throws DecodeException {
        if (type == null || type == Object.class) {
            return value;
        }
        // Boxing first lets int.class and Integer.class take the same branch.
        Class target = boxed(type);
        if (target == String.class) {
            if (value == null) {
                return "";
            }
            // Enums give name(), so an overridden toString has no effect here.
            return value instanceof Enum ? ((Enum) value).name() : value.toString();
        }
        if (Number.class.isAssignableFrom(target)) {
            return toNumber(value, target);
        }
        if (target == Character.class) {
            return toCharacter(value);
        }
        if (target == Boolean.class) {
            if (value == null || "".equals(value)) {
                return Boolean.FALSE;
            }
            if (value instanceof Boolean) {
                return value;
            }
            if (value instanceof String) {
                // Boolean.valueOf is true only for "true" in any letter case. For example, "yes"
                // gives false.
                return Boolean.valueOf((String) value);
            }
            throw failure(value, target, null);
        }
        if (target.isEnum()) {
            if (value == null || "".equals(value)) {
                return null;
            }
            if (target.isInstance(value)) {
                return value;
            }
            if (value instanceof String) {
                try {
                    return Enum.valueOf(target, (String) value);
                } catch (IllegalArgumentException e) {
                    throw failure(value, target, e);
                }
            }
            throw failure(value, target, null);
        }
        // Null passes through here only for types that are not String, numbers, Character, Boolean
        // or enums.
        if (value == null || target.isInstance(value)) {
            return value;
        }
        if ("".equals(value)) {
            return null;
        }
        if (value instanceof String) {
            PropertyEditor editor = PropertyEditorManager.findEditor(target);
            if (editor != null) {
                try {
                    editor.setAsText((String) value);
                    return editor.getValue();
                } catch (IllegalArgumentException e) {
                    throw failure(value, target, e);
                }
            }
        }
        // A non-string value, or a type without a property editor, ends up here.
        throw failure(value, target, null);
    }

    private static Class boxed(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == Boolean.TYPE) {
            return Boolean.class;
        }
        if (type == Character.TYPE) {
            return Character.class;
        }
        if (type == Byte.TYPE) {
            return Byte.class;
        }
        if (type == Short.TYPE) {
            return Short.class;
        }
        if (type == Integer.TYPE) {
            return Integer.class;
        }
        if (type == Long.TYPE) {
            return Long.class;
        }
        if (type == Float.TYPE) {
            return Float.class;
        }
        if (type == Double.TYPE) {
            return Double.class;
        }
        return type;
    }

    private static Object toNumber(Object value, Class target) {
        if (value == null || "".equals(value)) {
            // For example, an Integer target gives Integer 0.
            return fromNumber(Long.valueOf(0), target);
        }
        if (value instanceof Character) {
            // Uses the character's code, so 'A' becomes 65 in the target type.
            return fromNumber(Long.valueOf(((Character) value).charValue()), target);
        }
        if (value instanceof Number) {
            return fromNumber((Number) value, target);
        }
        if (value instanceof String) {
            // Trimmed first, so " 42 " parses as 42.
            String text = ((String) value).trim();
            try {
                if (target == Number.class) {
                    return NumberStrings.isFloatingPoint(text) ? (Number) Double.valueOf(text)
                            : (Number) Long.valueOf(text);
                }
                if (target == BigDecimal.class) {
                    return new BigDecimal(text);
                }
                if (target == BigInteger.class) {
                    return new BigInteger(text);
                }
                if (target == Double.class) {
                    return Double.valueOf(text);
                }
                if (target == Float.class) {
                    return Float.valueOf(text);
                }
                if (target == Long.class) {
                    return Long.valueOf(text);
                }
                if (target == Integer.class) {
                    return Integer.valueOf(text);
                }
                if (target == Short.class) {
                    return Short.valueOf(text);
                }
                if (target == Byte.class) {
                    return Byte.valueOf(text);
                }
            } catch (NumberFormatException e) {
                // For example, "12.5" with an Integer target fails here.
                throw failure(value, target, e);
            }
        }
        throw failure(value, target, null);
    }

    private static Number fromNumber(Number number, Class target) {
        if (target == Number.class || target.isInstance(number)) {
            return number;
        }
        if (target == BigDecimal.class) {
            if (number instanceof BigInteger) {
                return new BigDecimal((BigInteger) number);
            }
            if (number instanceof Double || number instanceof Float) {
                // BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 stays 0.1.
                // A Float is widened first, so 0.1f becomes 0.10000000149011612.
                return BigDecimal.valueOf(number.doubleValue());
            }
            return BigDecimal.valueOf(number.longValue());
        }
        if (target == BigInteger.class) {
            if (number instanceof BigDecimal) {
                // Drops the fraction: 2.7 becomes 2.
                return ((BigDecimal) number).toBigInteger();
            }
            // Goes through longValue, so Double 2.9 becomes 2, and values beyond the long range
            // are clamped by the cast.
            return BigInteger.valueOf(number.longValue());
        }
        if (target == Double.class) {
            return Double.valueOf(number.doubleValue());
        }
        if (target == Float.class) {
            return Float.valueOf(number.floatValue());
        }
        if (target == Long.class) {
            return Long.valueOf(number.longValue());
        }
        if (target == Integer.class) {
            // Narrowing wraps: Long 4294967297 becomes Integer 1, and Byte from 300 gives 44.
            return Integer.valueOf(number.intValue());
        }
        if (target == Short.class) {
            return Short.valueOf(number.shortValue());
        }
        if (target == Byte.class) {
            return Byte.valueOf(number.byteValue());
        }
        throw failure(number, target, null);
    }

    private static Character toCharacter(Object value) {
        if (value == null || "".equals(value)) {
            return Character.valueOf((char) 0);
        }
        if (value instanceof Character) {
            return (Character) value;
        }
        if (value instanceof String) {
            // Keeps only the first character: "abc" gives 'a'. The empty string was handled above,
            // so charAt(0) cannot fail.
            return Character.valueOf(((String) value).charAt(0));
        }
        if (value instanceof Number) {
            return Character.valueOf((char) ((Number) value).shortValue());
        }
        throw failure(value, Character.class, null);
    }

    private static DecodeException failure(Object value, Class target, Throwable cause) {
        // Every caller passes a non-null value, since null is handled before any failure is
        // thrown.
        return new DecodeException(value.getClass().getName() + ' ' + target.getName(), cause);
    }
}
