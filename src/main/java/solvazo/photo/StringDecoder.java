/*
 * Holds an optional byte array and offers a static decode that XORs each character of a string
 * with a fixed mask.
 */
package solvazo.photo;

public class StringDecoder
{
    public StringDecoder(byte[] theData)
    {
        data = theData;
    }
    
    public StringDecoder()
    {
        
    }
    
    byte[] data;

    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] data)
    {
        this.data = data;
    }



    // XORs the characters from the end, alternating between two masks
    public static String decode(Object enc)
    {
        
        int m1 = (5<<3)^3;
        int m2 = (5<<4)^(3<<1);
        int m3 = (3<<3)^3;
        
        // The argument must be a String, or the cast throws ClassCastException; a null argument
        // throws NullPointerException at length. An empty string gives an empty result.
        String data = (String) enc;
        
        int len = data.length();
        
        char[] res = new char[len];
        
        // m3 is 27 and m2 is 86. For a three-character string, indexes 2 and 0 take 27 and index 1
        // takes 86.
        int pos = len-1;
        
        while (pos>=0)
        {
            res[pos] = (char) ( ((String) enc).charAt(pos--) ^ m3);
            if (pos<0)
                break;
            res[pos] = (char) ( ((String) enc).charAt(pos--) ^ m2);
            
        }
        
        return new String(res);
    }
}
