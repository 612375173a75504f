/*
 * Holds four float area values plus an enabled flag. The values start from the main class's area
 * bounds and can be set by position or through named accessors. reset restores the bounds, matches
 * compares two settings objects, toString writes them out, and a constructor parses them from
 * delimited text. A static decode XORs characters with fixed masks, as in StringDecoder, but with
 * other masks.
 */
package solvazo.photo;

import java.util.Arrays;

import solvazo.SolvaZoMain;

import unnamed.TextCodec;

public class TimelapseSettings
{
    /**
     * The order is left, top, right, bottom, and First to Fourth map to indexes 0 to 3. The
     * elements are boxed, so setValue can store null, and the float getters would then throw on
     * unboxing.
     */
    private Float[] values = new Float[] { SolvaZoMain.areaLeft, SolvaZoMain.areaTop,
                            SolvaZoMain.areaRight, SolvaZoMain.areaBottom };
    
    private boolean enabled = false;

    public float getFourth()
    {
        return values[3];
    }

    public void setFourth(float fourth)
    {
        this.values[3] = fourth;
    }

    public float getThird()
    {
        return values[2];
    }

    public void setThird(float third)
    {
        this.values[2] = third;
    }

    public float getSecond()
    {
        return values[1];
    }

    public void setSecond(float second)
    {
        this.values[1] = second;
    }

    public float getFirst()
    {
        return values[0];
    }

    public void setFirst(float first)
    {
        this.values[0] = first;
    }
    
    public void setValue(int pos, Float value)
    {
        values[pos] = value;
    }
    
    public boolean matches(TimelapseSettings other)
    {
        // Arrays.equals compares with Float.equals, so NaN matches NaN but 0.0 does not match
        // -0.0. The enabled flags must also agree.
        return Arrays.equals(other.getValues(), this.values) &&
                other.isEnabled() == isEnabled();
    }
    
    public TimelapseSettings()
    {
        
    }
    
    /**
     * Reads the area fields again at call time, so it picks up any change made to them since
     * construction.
     */
    public void reset()
    {
        values[0] = SolvaZoMain.areaLeft;
        values[1] = SolvaZoMain.areaTop;
        values[2] = SolvaZoMain.areaRight;
        values[3] = SolvaZoMain.areaBottom;
        
        enabled = false;
    }
    
    public boolean isEnabled()
    {
        return enabled;
    }
    
    public void setEnabled(boolean value)
    {
        enabled = value;
    }
    
    @Override public String toString()
    {
        // Each value goes through Float.toString, so a value of 2 appears as 2.0.
        String str = "";
        
        str += getFirst();
        str += "";
        str += getSecond();
        str += "";
        str += getThird();
        str += "";
        str += getFourth();
        str += "";
        str += isEnabled();
        
        return str;
    }
    
    /**
     * Returns the live array, so a caller that changes its elements changes this object.
     */
    Float[] getValues()
    {
        return values;
    }

    public TimelapseSettings(float a, float b, float c, float d, boolean e)
    {    
        values[0] = a;
        values[1] = b;
        values[2] = c;
        values[3] = d;
        enabled = e;
    }
    
    
    public TimelapseSettings(String str, boolean enabled)
    {
        // The values are read from parts 1 to 4 and part 0 is skipped, so the split needs at least
        // five parts. Fewer parts throw ArrayIndexOutOfBoundsException, and non-numeric parts
        // throw NumberFormatException. enabled comes from the argument, not the text.
        String[] vals = str.split(TextCodec.decode(""));
        
        values[0] = Float.parseFloat(vals[1]);
        values[1] = Float.parseFloat(vals[2]);
        values[2] = Float.parseFloat(vals[3]);
        values[3] = Float.parseFloat(vals[4]);
        
        this.enabled = enabled;
    }
    
    // XORs the characters from the end, alternating between two masks
    public static String decode(Object enc)
    {
        
        int m1 = (4<<4)^(5<<1);
        int m2 = 5<<4;
        int m3 = 2<<3;
        
        String data = (String) enc;
        
        int len = data.length();
        
        char[] res = new char[len];
        
        int pos = len-1;
        
        while (pos>=0)
        {
            // m3 is 16 and m2 is 80. For a four-character string, indexes 3 and 1 take 16 and
            // indexes 2 and 0 take 80.
            res[pos] = (char) ( ((String) enc).charAt(pos--) ^ m3);
            if (pos<0)
                break;
            res[pos] = (char) ( ((String) enc).charAt(pos--) ^ m2);
            
        }
        
        return new String(res);
    }
}
