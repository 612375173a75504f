/*
 * Fixed-capacity char buffer on CharBufferBase's buffer and size; append never grows the array, so
 * callers must stay within capacity.
 */
package unnamed;

public class CharArrayBuffer extends CharBufferBase {

			public final ColognePhonetic owner;
			
			@Override
			public char[] copyOfRange(int start, int length) {
				
				char[] newArray = new char[length];
				System.arraycopy(buffer, start, newArray, 0, length);
				return newArray;
				
			}
	
			public void append(char ch) {
	
				buffer[size] = ch;
				size++;
	
			}
					
			public CharArrayBuffer(ColognePhonetic owner, int length) {
				super(owner, length);
				this.owner = owner;
			}
			
}
