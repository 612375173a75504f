/*
 * Precomputes cubic Bernstein weights b0..b3 at n evenly spaced parameter values from 0 to 1. It
 * also carries string helpers that either return toString or XOR each character with one of two
 * alternating keys.
 */
package unnamed;

public class BezierBasis
{
    public int     n;
    public float[] b0, b1, b2, b3;
    
    public static String lookup(Object text)
    {
        return text.toString();
    }

    public static String decode (final Object arg0)
    {
        // The cast throws ClassCastException for a non-String argument. Each character's key
        // depends only on its distance from the end, so decoding a result again restores the
        // input.
        String x = (String)arg0;
        final char[] c = new char[x.length()];
        int i = c.length - 1;
        
        // two XOR keys, applied alternately starting from the last character
        int lsb = (3 << 3) ^ 1;
        
        int msb = (2 ^ 5) << 4 ^ 3;
        
        while (i >= 0)
        {
            int idx = i--;
            c [idx] = (char)(x.charAt (idx) ^ msb);
            
            if (i < 0)
                break;
            
            idx = i--;
            c [idx] = (char)(x.charAt (idx) ^ lsb);
        }
        x = new String (c);
        
        return x;
    }
    
    public BezierBasis (final int n)
    {
        this.n = n;
        this.b0 = new float[n];
        this.b1 = new float[n];
        this.b2 = new float[n];
        this.b3 = new float[n];

        float idx = 0;
        // For n = 3 the step is 0.5, and i = 1 gives weights 0.125, 0.375, 0.375 and 0.125. At
        // each index the four weights sum to 1, up to float rounding.
        final float step = 1.0f / (this.n - 1);
        
        for (int i = 0; i < this.n; i++)
        {
            float s_idx = 1.0f - idx;
            float ds_idx = s_idx * s_idx;
            float d_idx = idx * idx;
            
            this.b0 [i] = s_idx * ds_idx;
            this.b1 [i] = 3 * idx * ds_idx;
            this.b2 [i] = 3 * d_idx * s_idx;
            this.b3 [i] = idx * d_idx;
            
            idx += step;
        }
    }

    public static String unscramble(Object text) {
        return text.toString();
    }
}
