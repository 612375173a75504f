package unnamed;

public class CodedError extends Error {
   public int errorCode;
   public static final int TYPE_0 = 0;
   public static final int TYPE_1 = 1;
   public static final int TYPE_2 = 2;
   public static final int TYPE_3 = 3;

   public CodedError(boolean eofSeen, int state, int line, int column, String after, char current, int code) {
      this(formatMessage(eofSeen, state, line, column, after, current), code);
   }

   public static String formatMessage(boolean eofSeen, int state, int line, int column, String after, char current) {
      return ErrorStrings.decode("") + line + ErrorSymbols.decode("") + column + ErrorStrings.decode("") + (eofSeen?ErrorSymbols.decode(""):"" + escapeJava(String.valueOf(current)) + "" + ErrorStrings.decode("") + (int)current + ErrorSymbols.decode("")) + ErrorStrings.decode("") + escapeJava(after) + "";
   }

   public CodedError(String message, int code) {
      super(message);
      this.errorCode = code;
   }

   @Override
   public String getMessage() {
      return super.getMessage();
   }

   public static String unscramble(Object input) {
      String text = (String)input;
      input = text;
      int length = text.length();
      char[] chars = new char[length];
      int evenKey = 4 << 4 ^ (2 << 2 ^ 1);
      int position = length - 1;
      int oddKey = 5 << 4 ^ 5;

      // XOR-decodes from the end, alternating between the two keys
      while(position >= 0) {
         int index = position--;
         chars[index] = (char)(((String)input).charAt(index) ^ oddKey);
         if(position < 0) {
            break;
         }

         index = position--;
         chars[index] = (char)(((String)input).charAt(index) ^ evenKey);
      }

      return new String(chars);
   }

   public static final String escapeJava(String text) {
      StringBuffer buffer = new StringBuffer();

      for(int i = 0; i < text.length(); ++i) {
         switch(text.charAt(i)) {
         case '\u0000':
            break;
         case '\b':
            buffer.append(ErrorStrings.decode(""));
            break;
         case '\t':
            buffer.append(ErrorSymbols.decode(""));
            break;
         case '\n':
            buffer.append(ErrorStrings.decode(""));
            break;
         case '\f':
            buffer.append(ErrorSymbols.decode(""));
            break;
         case '\r':
            buffer.append(ErrorStrings.decode(""));
            break;
         case '\"':
            buffer.append(ErrorSymbols.decode(""));
            break;
         case '\'':
            buffer.append(ErrorStrings.decode(""));
            break;
         case '\\':
            buffer.append(ErrorSymbols.decode(""));
            break;
         default:
            char current;
            if((current = text.charAt(i)) >= 32 && current <= 126) {
               buffer.append(current);
            } else {
               String hex = ErrorStrings.decode("") + Integer.toString(current, 16);
               buffer.append(ErrorSymbols.decode("") + hex.substring(hex.length() - 4, hex.length()));
            }
         }
      }

      return buffer.toString();
   }

   public CodedError() {
   }
}
