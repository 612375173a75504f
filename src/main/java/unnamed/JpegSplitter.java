/*
 * Reads whole files into byte arrays and copies out bytes that lie between markers. extractJpeg
 * returns the first FF D8 … FF D9 run found after the first two bytes, and rewriteWithMarkers
 * writes that run to a file. splitOnMarkers writes each run between two byte patterns to its own
 * numbered file. All reads go through readFileBytes.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class JpegSplitter {
	
    /**
     * Returns the first index at or after offset where the whole pattern matches, else -1. A
     * mismatch at any pattern position clears the flag so scanning goes on. Candidate starts stop
     * before dataToSearch.length - bytesToLookFor.length.
     */
    private static Integer indexOfBytes(byte[] dataToSearch, byte[] bytesToLookFor, int offset) {
        boolean bytesFound = false;
        int lastI = 0;
        for (int i = offset; i < dataToSearch.length - bytesToLookFor.length; i++) {
            lastI = i;
            if(dataToSearch[i] == bytesToLookFor[0]) {
                //Now we've found one byte, need to see if there are any following that we are looking for
                bytesFound = true;
                for (int j = 0; j < bytesToLookFor.length; j++) {
                    if (dataToSearch[i + j] != bytesToLookFor[j]) {
                        bytesFound = false;
                    }
                }
            }
            if (bytesFound) {
                break;
            }
        }
        if (!bytesFound) {
            return new Integer(-1);
        } else {
            return new Integer(lastI);
        }
    }

    /**
     * Finds the next FF D8 after the first two bytes, then the next FF D9 after it, and returns a
     * copy spanning both markers. Any Throwable, including running past the array end when a
     * marker is absent, yields null after the path and error are printed.
     */
    public static byte[] extractJpeg(String originalJpeg) {
        byte[] result = null;

        try {
            //Read All Bytes at once
            result = readFileBytes(new File(originalJpeg));

            //Start searching for marker @2 (skipping initial FFD8)
            int i = 2;
            while(true) {

                //Find the next FF
                if(result[i] != (byte) 0xFF) {
                    i++;
                    continue;
                }
                i++;

                if( (result[i] & 0xff) == 0xD8 ) {
                    
                    //Found beginning FFD8

                    int lastI = i;
                    i = lastI + 1;
                    while(true) {

                        //Find the next FF
                        if(result[i] != (byte) 0xFF) {
                            i++;
                            continue;
                        }
                        i++;

                        // An FF A0 02 sequence prints a message and the 02 byte, then steps past
                        // it before the D9 test.
                        if( (result[i] & 0xff) == 0xA0 ) {
                            i++;
                            if( (result[i] & 0xff) == 0x2 ) {
                            	System.out.println(TextDecodeException.unscramble(""));
                            	System.out.println(result[i++]);
                            }
                        }

                        if( (result[i] & 0xff) == 0xD9 ) {

                        	//Found the end FFD9

                        	System.out.println(Token.unscrambleString(""));

                            // lastI holds the D8 index, so the copy starts one byte earlier, at
                            // its FF. With FF D8 at 10 and 11 and FF D9 at 20 and 21, the length
                            // is 21 - 11 + 2 = 12, which covers bytes 10 through 21.
                            byte[] resultSnip = new byte[(i-lastI) + 2];
                            System.arraycopy(result, lastI-1, resultSnip, 0, resultSnip.length);

                            result = null;
                            return resultSnip;
                        }
                    }
                }
            }

        } catch (Throwable e) {
            if(e instanceof OutOfMemoryError) {
                /* Free some memory quickly */
                System.gc();
            	System.gc();
            }
            System.out.println(originalJpeg);
            System.out.println("" + e.toString());
            return null;
        }
    }
    
    public static void splitOnMarkers() {
    	
    	byte[] jpeg = null;
    	byte[] front = {};
    	byte[] last = {};
    	
    	try {
    		
    		jpeg = readFileBytes(new File(TextDecodeException.unscramble("")));

			int startIndex=0, endIndex=0;
	    	int i=0;
	    	// Each pass searches for the end pattern from the current start. A non-empty run is
	    	// written to a file named by the pass counter, and the next pass resumes from that
	    	// end. A -1 from either search stops the loop.
	    	while(startIndex>-1 && endIndex>-1){
	    		startIndex = indexOfBytes(jpeg, front, startIndex);
	    		endIndex = indexOfBytes(jpeg, last, startIndex);
	    		int l = endIndex - startIndex;
	    		if(l>0){
	    			System.out.println("" + l + "" + startIndex + "" + endIndex);
	    			byte[] sub = Arrays.copyOfRange(jpeg, startIndex, endIndex);
	    			FileOutputStream fo = new FileOutputStream(""+i+"");
	    			try{
	    				fo.write(sub);
	    			}finally{
	    				fo.close();
	    			}
	    		}else{
	    			System.out.println(Token.unscrambleString(""));
	    		}
	    		startIndex = endIndex;
	    		i++;
	    	}
	    	
		} catch (IOException e) {
			e.printStackTrace();
		}

    }
    
    public static void rewriteWithMarkers() {
    	byte[] converted = extractJpeg(TextDecodeException.unscramble(""));

		try {
			FileOutputStream fo = new FileOutputStream(Token.unscrambleString(""));
			try{
				fo.write(converted);
			}finally{
				fo.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    /**
     * Sizes the buffer from File.length and loops, because one read may return fewer bytes than
     * asked. If the stream ends before the buffer is full, an IOException naming the file is
     * thrown.
     */
    public static byte[] readFileBytes(File file) throws IOException {
        byte[] buffer;
        InputStream is = new FileInputStream(file);
        long length = file.length();
        buffer = new byte[(int)length];
        int offset = 0;
        int numRead = 0;
        while (offset < buffer.length
           && (numRead=is.read(buffer, offset, buffer.length-offset)) >= 0) {
            offset += numRead;
        }
        if (offset < buffer.length) {
            throw new IOException("" + file.getName());
        }
        is.close();
        return buffer;
    }
    
    public static void main(String[] args) {
        rewriteWithMarkers();
    }

    /**
     * XORs characters from the last one backward, alternating keys 3 and (5 << 4) ^ 1 = 81. For a
     * three-character string, indexes 2 and 0 use 3 and index 1 uses 81.
     */
    public static String xorDecode(Object originalString) {

        /*
         * Computed from constants
         */
        int first = 5 << 4 ^ 1;
        int second = 3;

        String decodeString = (String)originalString;

        String s = decodeString;
        int l = s.length();
        char c[] = new char[l];
        int i = l-1;
        while (i >= 0) {
            c[i] = (char)(s.charAt(i--) ^ second);
            if(i >= 0) {
            	c[i] = (char)(s.charAt(i--) ^ first);
            }
        }
        String result = new String(c);
        return result;
    }
}
