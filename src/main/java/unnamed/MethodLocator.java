/*
 * Finds by reflection the type of one parameter of a method with a given name and parameter count.
 * It searches the class and then each superclass up to, but not including, Object, and throws an
 * Error if no method matches. Static string helpers sit alongside: unscramble reverses an XOR
 * scheme, while decrypt and decodeText only return their argument's toString.
 */
package unnamed;

import com.twelvemonkeys.io.enc.DecoderStream;

import java.lang.reflect.Method;

public class MethodLocator {
  private final String methodName;

  private final int parameterCount;

  /**
   * Must be below parameterCount, or getParameterType throws ArrayIndexOutOfBoundsException.
   */
  private final int parameterIndex;


  public MethodLocator( final String methodName, final int parameterCount, final int parameterIndex ) {
    this.methodName = methodName;
    this.parameterCount = parameterCount;
    this.parameterIndex = parameterIndex;
  }

  // XOR-decodes the text from its end, alternating between two keys
  public static String unscramble( Object encoded ) {
    int unusedKey = (3 ^ 5) << 4 ^ 2 << 1;
    String text = (String) encoded;
    encoded = text;
    int length = text.length();
    char[] chars = new char[length];
    int secondKey = 5 << 3 ^ (2 ^ 5);
    int index;
    int next = index = length - 1;
    int firstKey = 3 << 3 ^ 2;
    // Which key a character gets depends on its distance from the end. For length 3, indexes 2 and
    // 0 use firstKey and index 1 uses secondKey. Empty input returns an empty string, and because
    // XOR undoes itself, running the result through again restores the input.
    for( ; next >= 0; next = index ) {
      int current = index;
      char ch = ((String) encoded).charAt( current );
      index--;
      chars[current] = (char) ( ch ^ firstKey );
      if( index < 0 ) {
        break;
      }
      int other = index;
      index--;
      chars[other] = (char) ( ((String) encoded).charAt( other ) ^ secondKey );
    }
    return new String( chars );
  }

  /**
   * Synthetic methods such as compiler bridges are skipped, so a bridge's erased parameter types
   * are never reported.
   */
  public boolean matchesMethod( final Method expression_type_param ) {
    return ( ( expression_type_param.getName().equals( this.methodName ) )
             &&
             ( expression_type_param.getParameterTypes().length == this.parameterCount )
             &&
             !expression_type_param.isSynthetic() );
  }  // end matches Method

  public Class<?> getParameterType( final Method method_param ) {
    return method_param.getParameterTypes()[this.parameterIndex];
  }  // end getParameter Type

  public Class<?> findMethodType( final Class<?> classToCheck_param4 ) {
    // Subclass declarations are checked before superclass ones, so an override is found first.
    // Among same-named overloads with equal counts, the winner follows getDeclaredMethods order,
    // which is unspecified.
    for( Class<?> type = classToCheck_param4; type != Object.class; type = type.getSuperclass() ) {
      final Method[] methods = type.getDeclaredMethods();
      for( final Method method : methods ) {
        if( this.matchesMethod( method ) ) {
          return this.getParameterType( method );
        }
      }
    }  // end for

    throw new Error( DecoderStream.F("")
        + this.methodName + ErrorTable.unscramble(""));
  }  // end find Type

  /**
   * Returns the argument unchanged as text; a null argument throws NullPointerException.
   */
  public static String decrypt( Object text ) {
    return text.toString();
  }

  public static String decodeText( Object text ) {
    return text.toString();
  }
}
