package unnamed;

/**
 * Static conversions between packed ARGB ints and HSV, HSL, CMY, CMYK, XYZ, Lab, LCh, Hunter Lab
 * and Luv. XYZ is the hub, so Lab, Hunter Lab and Luv reach RGB through XYZ, while LCh converts
 * only to and from Lab. Packed results always carry alpha 0xFF, and input alpha is ignored.
 */
public abstract class ColorConverter {

    /**
     * Reference white in XYZ, scaled so Y is 100. rgbToXyz(0xFFFFFF) yields about (95.05, 100,
     * 108.9), which matches these values, so white maps to Lab (100, 0, 0). Lab and Luv use these
     * in both directions.
     */
    private final static double whitePointY = 100.000D;
    private final static double whitePointX = 95.047D;
    private final static double whitePointZ = 108.883D;

    public static final Triple3 labToXyz(LabColor lab) {
        return labComponentsToXyz(lab.l, lab.a, lab.b);
    }

    /**
     * Returns one RGB channel for HSL, given p and q from hslComponentsToRgb. t is wrapped only
     * once, so only inputs in [-1, 2] land in [0, 1]; the callers pass H plus or minus 1/3, which
     * stays in that range for H in [0, 1]. The ramp rises from p to q over the first sixth, holds
     * q until one half, falls back to p by two thirds, then stays at p.
     */
    private static double hueToChannel(double p, double q, double t) {
        if (t < 0.0D) t += 1.0D;
        if (t > 1.0D) t -= 1.0D;
        if (6.0D * t < 1.0D) return p + (q - p) * 6.0D * t;
        if (2.0D * t < 1.0D) return q;
        if (3.0D * t < 2.0D) return p + (q - p) * (2.0D / 3.0D - t) * 6.0D;
        return p;
    }

    public static LabColor lchToLab(LchColor lch) {
        return lchComponentsToLab(lch.l, lch.c, lch.h);
    }

    public static final HsvColor rgbToHsv(int rgb) {
        // Shift binds tighter than &, so this reads (rgb >> 16) & 0xFF, and the top alpha byte is
        // dropped.
        int r = 0xFF & rgb >> 16;
        int g = 0xFF & rgb >> 8;
        int b = 0xFF & rgb >> 0;
        double var_R = (double) r / 255.0D;
        double var_G = (double) g / 255.0D;
        double var_B = (double) b / 255.0D;

        double var_Min = Math.min(var_R, Math.min(var_G, var_B));  //Min. value of RGB
        double var_Max = Math.max(var_R, Math.max(var_G, var_B));    //Max. value of RGB
        double del_Max = var_Max - var_Min;             //Delta RGB value

        double V = var_Max;

        double H = 0;
        double S = 0;

        if (del_Max == 0) {                     //This is a gray, no chroma...
            H = 0;                                //HSV results from 0 to 1
            S = 0;
        } else {                                  //Chromatic data...
            // S is chroma divided by value, so it lies in [0, 1]. The division is reached only
            // when del_Max is nonzero, which implies var_Max is nonzero.
            S = del_Max / var_Max;

            // Each del_ is the channel's distance below the max in sixths of the hue circle,
            // offset by a half. The difference of two of them gives the hue offset inside the
            // sector of the maximal channel. Example 0x00FF00: del_R = del_B = 1/6 + 1/2, green is
            // the max, so H = 1/3.
            double del_R = (((var_Max - var_R) / 6.0D) + (del_Max / 2.0D)) / del_Max;
            double del_G = (((var_Max - var_G) / 6.0D) + (del_Max / 2.0D)) / del_Max;
            double del_B = (((var_Max - var_B) / 6.0D) + (del_Max / 2.0D)) / del_Max;

            // Ties resolve in R, G, B order. For pure red 0xFF0000, del_G equals del_B, giving H =
            // 0.
            if (var_R == var_Max) H = del_B - del_G;
            else if (var_G == var_Max) H = (1.0D / 3.0D) + del_R - del_B;
            else if (var_B == var_Max) H = (2.0D / 3.0D) + del_G - del_R;
            else Debug.debug(StringDecoder.decode((Object) ""));

            // Hue is wrapped into [0, 1] as a fraction of a full turn, not in degrees.
            if (H < 0) H += 1;
            if (H > 1) H -= 1;
        }

        return new HsvColor(H, S, V);
    }

    public static LuvColor xyzToLuv(Triple3 xyz) {
        return xyzComponentsToLuv(xyz.x, xyz.y, xyz.z);
    }

    /**
     * Folds black back into CMY: each channel becomes c(1 - k) + k, which inverts the rescaling in
     * cmyToCmyk. k = 1 gives 1 for every channel whatever c, m and y are; k = 0 leaves them
     * unchanged.
     */
    public static final CmyColor applyBlackToCmy(double c, double m, double y,
            double k) {
        c = (c * (1.0 - k)) + k;
        m = (m * (1.0 - k)) + k;
        y = (y * (1.0 - k)) + k;
        return new CmyColor(c, m, y);
    }

    public static double degToRad(double ev) {
        return (ev * Math.PI) / 180.0D;
    }

    public static final int xyzToRgb(Triple3 xyz) {
        return xyzComponentsToRgb(xyz.x, xyz.y, xyz.z);
    }

    public static double radToDeg(double ev) {
        return (ev * 180.0D) / Math.PI;
    }

    /**
     * H, S and L are expected as fractions in [0, 1], as rgbToHsl returns them. Worked: H 0, S 1,
     * L 0.5 gives q 1 and p 0. Red uses t = 1/3 and hits the hold at q; blue uses t = -1/3, which
     * wraps to 2/3 and yields p. The result is 0xFFFF0000.
     */
    public static int hslComponentsToRgb(double H, double S, double L) {
        double r, g, b, p, q;
        if (S == 0) {
            r = L * 255.0D;
            g = L * 255.0D;
            b = L * 255.0D;
        } else {
            // q is the top of the channel range and p = 2L - q the bottom, so their midpoint is
            // always L.
            if (L < 0.5) q = L * (1.0D + S);
            else q = (L + S) - (S * L);

            p = 2 * L - q;
            r = 255.0 * hueToChannel(p, q, H + (1.0D / 3.0D));
            g = 255.0 * hueToChannel(p, q, H);
            b = 255.0 * hueToChannel(p, q, H - (1.0D / 3.0D));
        }
        return packRgbDoubles(r, g, b);
    }

    /**
     * Rounds to the nearest int before clamping, so 255.6 becomes 255 and -0.4 becomes 0. Alpha is
     * forced to 0xFF, so the returned int is negative when read as signed.
     */
    private static final int packRgbDoubles(double r, double g, double b) {
        int r_byte = (int) Math.round(r);
        int g_byte = (int) Math.round(g);
        int b_byte = (int) Math.round(b);

        r_byte = Math.min(255, Math.max(0, r_byte));
        g_byte = Math.min(255, Math.max(0, g_byte));
        b_byte = Math.min(255, Math.max(0, b_byte));

        int rgb = (0xFF << 24)
                | r_byte << 16
                | g_byte << 8
                | b_byte << 0;
        return rgb;
    }

    /**
     * Each CMY channel is one minus the normalised RGB channel, so 0xFFFFFF gives (0, 0, 0) and
     * black gives (1, 1, 1).
     */
    public static final CmyColor rgbToCmy(int rgb) {
        int r = 0xFF & rgb >> 16;
        int g = 0xFF & rgb >> 8;
        int b = 0xFF & rgb >> 0;
        double c = 1.0D - (r / 255.0D);
        double m = 1.0D - (g / 255.0D);
        double y = 1.0D - (b / 255.0D);
        return new CmyColor(c, m, y);
    }

    public static int hslToRgb(Triple hsl) {
        return hslComponentsToRgb(hsl.first, hsl.second, hsl.third);
    }

    /**
     * Takes the smallest of c, m and y, capped at 1, as k, then rescales the rest to span 0..1
     * above it. Example (0.5, 0.25, 0.75) gives k 0.25 and channels (1/3, 0, 2/3).
     */
    public static final Vector4 cmyToCmyk(CmyColor cmy) {
        double c = cmy.c;
        double m = cmy.m;
        double y = cmy.y;
        double k = 1;

        if (c < k)
            k = c;
        if (m < k)
            k = m;
        if (y < k)
            k = y;
        // When all three are 1, 1 - k would be zero, so the channels are set to 0 instead of
        // dividing.
        if (k == 1) {
            c = 0;
            m = 0;
            y = 0;
        } else {
            c = (c - k) / (1 - k);
            m = (m - k) / (1 - k);
            y = (y - k) / (1 - k);
        }
        return new Vector4(c, m, y, k);
    }

    /**
     * Reads x, y, z and w of the Vector4 as c, m, y and k, the order in which cmyToCmyk writes
     * them.
     */
    public static final CmyColor cmykToCmy(Vector4 cmyk) {
        return applyBlackToCmy(cmyk.x, cmyk.y, cmyk.z, cmyk.w);
    }

    public static final Triple3 hunterLabToXyz(HunterLabColor hl) {
        return hunterLabComponentsToXyz(hl.l, hl.a, hl.b);
    }

    /**
     * Inverse of xyzComponentsToLab: builds the three f values from L, a and b, then undoes the
     * cube root, using the linear segment when the cube is at or below 0.008856. L 100 with a = b
     * = 0 gives f 1 for all three, so the result equals the white point.
     */
    public static final Triple3 labComponentsToXyz(double L, double a, double b) {
        double var_Y = (L + 16) / 116.0D;
        double var_X = a / 500.0D + var_Y;
        double var_Z = var_Y - b / 200.0D;
        double var_Y3 = Math.pow(var_Y, 3.0D);
        var_Y = var_Y3 > 0.008856D ? var_Y3 : (var_Y - 16.0D / 116.0D) / 7.787D;
        double var_X3 = Math.pow(var_X, 3.0D);
        var_X = var_X3 > 0.008856D ? var_X3 : (var_X - 16.0D / 116.0D) / 7.787D;
        double var_Z3 = Math.pow(var_Z, 3.0D);
        var_Z = var_Z3 > 0.008856D ? var_Z3 : (var_Z - 16.0D / 116.0D) / 7.787D;

        double x = var_X * whitePointX;
        double y = var_Y * whitePointY;
        double z = var_Z * whitePointZ;

        return new Triple3(x, y, z);
    }

    /**
     * Integer CMYK in 0..255, combined by plain subtraction: c 64 with k 64 gives red 127. Values
     * below zero are clamped in packRgbInts.
     */
    public static final int cmykIntsToRgb(int c, int m, int y, int k) {
        int r = 255 - (c + k);
        int g = 255 - (m + k);
        int b = 255 - (y + k);
        return packRgbInts(r, g, b);
    }

    /**
     * L arrives in 0..255 and is rescaled to 0..100 first (255 becomes 100), while a and b are
     * used as given. The rest repeats labComponentsToXyz inline, then goes straight to RGB.
     */
    public static final int labToRgb(int L, int a, int b) {
        double var_Y = (double) L * 100.0 / 255.0;
        double var_X = (double) a;
        double var_Z = (double) b;

        var_Y = (var_Y + 16) / 116.0D;
        var_X = var_X / 500.0D + var_Y;
        var_Z = var_Y - var_Z / 200.0D;

        double var_X3 = cube(var_X);
        double var_Y3 = cube(var_Y);
        double var_Z3 = cube(var_Z);

        var_Y = var_Y3 > 0.008856 ? var_Y3 : (var_Y - 16.0D / 116.0D) / 7.787D;
        var_X = var_X3 > 0.008856 ? var_X3 : (var_X - 16.0D / 116.0D) / 7.787D;
        var_Z = var_Z3 > 0.008856 ? var_Z3 : (var_Z - 16.0D / 116.0D) / 7.787D;

        double x = var_X * whitePointX;
        double y = var_Y * whitePointY;
        double z = var_Z * whitePointZ;

        return xyzComponentsToRgb(x, y, z);
    }

    /**
     * H is a fraction of a turn; H * 6 picks one of six sectors, var_i, and var_h - var_i is the
     * position inside it. var_1 is the floor level, var_2 the falling level and var_3 the rising
     * level.
     */
    public static int hsvComponentsToRgb(double H, double S, double V) {
        double r, g, b;

        if (S == 0) {
            r = V * 255.0D;
            g = V * 255.0D;
            b = V * 255.0D;
        } else {
            double var_h = H * 6;
            // Folds H = 1 back into sector 0 so it gives the same colour as H = 0.
            if (var_h == 6) var_h = 0;      //H must be < 1
            double var_i = Math.floor(var_h);
            double var_1 = V * (1 - S);
            double var_2 = V * (1 - S * (var_h - var_i));
            double var_3 = V * (1 - S * (1 - (var_h - var_i)));

            double var_r, var_g, var_b;

            if (var_i == 0) {
                var_r = V;
                var_g = var_3;
                var_b = var_1;
            } else if (var_i == 1) {
                var_r = var_2;
                var_g = V;
                var_b = var_1;
            } else if (var_i == 2) {
                var_r = var_1;
                var_g = V;
                var_b = var_3;
            } else if (var_i == 3) {
                var_r = var_1;
                var_g = var_2;
                var_b = V;
            } else if (var_i == 4) {
                var_r = var_3;
                var_g = var_1;
                var_b = V;
            } else {
                // Sector 5 lands here, as does any var_i outside 0..4, such as from H above 1 or
                // below 0.
                var_r = V;
                var_g = var_1;
                var_b = var_2;
            }

            r = var_r * 255.0D;
            g = var_g * 255.0D;
            b = var_b * 255.0D;
        }
        return packRgbDoubles(r, g, b);
    }

    /**
     * Scales each integer by 1/255 and applies black multiplicatively, so red is 255(1 - c)(1 -
     * k). With c 64 and k 64 this gives about 143, where cmykIntsToRgb gives 127; main runs both
     * over a grid and prints where they disagree.
     */
    public static final int cmykToRgb(int c, int m, int y, int k) {
        double var_C = c / 255.0D;
        double var_M = m / 255.0D;
        double var_Y = y / 255.0D;
        double var_K = k / 255.0D;

        return cmyToRgb(applyBlackToCmy(var_C, var_M, var_Y, var_K));
    }

    public static final HunterLabColor xyzToHunterLab(Triple3 xyz) {
        return xyzComponentsToHunterLab(xyz.x, xyz.y, xyz.z);
    }

    /**
     * Hunter Lab from XYZ on the 0..100 scale: L is 10 sqrt(Y), and a and b are divided by
     * sqrt(Y), so a y of 0 makes them infinite or NaN.
     */
    public static final HunterLabColor xyzComponentsToHunterLab(double x, double y, double z) {
        double L = 10.0D * Math.sqrt(y);
        double a = 17.5D * ((1.02D * x - y) / Math.sqrt(y));
        double b = 7.0D * ((y - 0.847D * z) / Math.sqrt(y));
        return new HunterLabColor(L, a, b);
    }

    public static final void main(String[] args) {
        try {
            // Each of the four loops visits 0, 64, 128, 192 and 256, with 256 clamped to 255. That
            // gives 625 CMYK combinations, each fed to both CMYK converters.
            for (int c = 0; c <= 256; c += 64) {
                for (int m = 0; m <= 256; m += 64) {
                    for (int y = 0; y <= 256; y += 64) {
                        for (int k = 0; k <= 256; k += 64) {
                            int cmykRgb1 = cmykToRgb(Math.min(255, c), Math.min(255, m), Math.min(255, y), Math.min(255, k));
                            int cmykRgb2 = cmykIntsToRgb(Math.min(255, c), Math.min(255, m), Math.min(255, y), Math.min(255, k));
                            // Only differing pairs are logged, each result in both decimal and hex
                            // form.
                            if (cmykRgb1 != cmykRgb2) {
                                Debug.newline();
                                Debug.debug(TextDecoder.decode(""), c);
                                Debug.debug("", m);
                                Debug.debug(StringDecoder.decode((Object) ""), y);
                                Debug.debug("", k);
                                Debug.debug(TextDecoder.decode(""),
                                        cmykRgb1 + StringDecoder.decode((Object) "") + Integer.toHexString(cmykRgb1) + TextDecoder.decode(""));
                                Debug.debug(StringDecoder.decode((Object) ""),
                                        cmykRgb2 + TextDecoder.decode("") + Integer.toHexString(cmykRgb2) + StringDecoder.decode((Object) ""));
                            }
                        }
                    }
                }
            }

            // Sample colours for the round trips below; the loop runs once per entry.
            final int[] rgbArray = new int[]{};

            for (int i = 0; i < rgbArray.length; i++) {
                final int rgb = rgbArray[i];
                // Each block converts a colour away and back, then compares only the low 24 bits,
                // since the results carry alpha 0xFF but the sample may not.
                final Triple3 xyzOriginal = rgbToXyz(rgb);
                final int rgbBack = xyzToRgb(xyzOriginal);
                Debug.newline();
                Debug.debug(TextDecoder.decode(""),
                        rgb + StringDecoder.decode((Object) "") + Integer.toHexString(rgb) + TextDecoder.decode(""));
                Debug.debug(StringDecoder.decode((Object) ""), xyzOriginal);
                Debug.debug(TextDecoder.decode(""),
                        rgbBack + StringDecoder.decode((Object) "") + Integer.toHexString(rgbBack) + TextDecoder.decode(""));
                if ((0xFFFFFF & rgbBack) != (0xFFFFFF & rgb)) Debug.debug(StringDecoder.decode((Object) ""));

                // The Lab value from the first XYZ is reused later for the LCh block.
                final LabColor labOriginal = xyzToLab(xyzOriginal);
                {
                    Triple3 xyzBack = labToXyz(labOriginal);
                    final int rgbBack2 = xyzToRgb(xyzBack);
                    Debug.debug(TextDecoder.decode(""), labOriginal);
                    Debug.debug(StringDecoder.decode((Object) ""), xyzBack);
                    Debug.debug(TextDecoder.decode(""),
                            rgbBack2 + StringDecoder.decode((Object) "") + Integer.toHexString(rgbBack2) + TextDecoder.decode(""));
                    if ((0xFFFFFF & rgbBack2) != (0xFFFFFF & rgb)) Debug.debug(StringDecoder.decode((Object) ""));
                }

                {
                    final HunterLabColor hlOriginal = xyzToHunterLab(xyzOriginal);
                    Triple3 xyzBack = hunterLabToXyz(hlOriginal);
                    final int rgbBack2 = xyzToRgb(xyzBack);
                    Debug.debug(TextDecoder.decode(""), hlOriginal);
                    Debug.debug(StringDecoder.decode((Object) ""), xyzBack);
                    Debug.debug(TextDecoder.decode(""),
                            rgbBack2 + StringDecoder.decode((Object) "") + Integer.toHexString(rgbBack2) + TextDecoder.decode(""));
                    if ((0xFFFFFF & rgbBack2) != (0xFFFFFF & rgb)) Debug.debug(StringDecoder.decode((Object) ""));
                }

                {
                    final CmyColor cmyOriginal = rgbToCmy(rgb);
                    Vector4 cmykBack = cmyToCmyk(cmyOriginal);
                    CmyColor cmyBack = cmykToCmy(cmykBack);
                    final int rgbBack2 = cmyToRgb(cmyBack);
                    Debug.debug(TextDecoder.decode(""), cmyOriginal);
                    Debug.debug(StringDecoder.decode((Object) ""), cmykBack);
                    Debug.debug(TextDecoder.decode(""), cmyBack);
                    Debug.debug(StringDecoder.decode((Object) ""),
                            rgbBack2 + TextDecoder.decode("") + Integer.toHexString(rgbBack2) + StringDecoder.decode((Object) ""));
                    if ((0xFFFFFF & rgbBack2) != (0xFFFFFF & rgb)) Debug.debug(TextDecoder.decode(""));
                }

                {
                    final Triple hslOriginal = rgbToHsl(rgb);
                    final int rgbBack2 = hslToRgb(hslOriginal);
                    Debug.debug(StringDecoder.decode((Object) ""), hslOriginal);
                    Debug.debug(TextDecoder.decode(""),
                            rgbBack2 + StringDecoder.decode((Object) "") + Integer.toHexString(rgbBack2) + TextDecoder.decode(""));
                    if ((0xFFFFFF & rgbBack2) != (0xFFFFFF & rgb)) Debug.debug(StringDecoder.decode((Object) ""));
                }
                {
                    final HsvColor hsvOriginal = rgbToHsv(rgb);
                    final int rgbBack2 = hsvToRgb(hsvOriginal);
                    Debug.debug(TextDecoder.decode(""), hsvOriginal);
                    Debug.debug(StringDecoder.decode((Object) ""),
                            rgbBack2 + TextDecoder.decode("") + Integer.toHexString(rgbBack2) + StringDecoder.decode((Object) ""));
                    if ((0xFFFFFF & rgbBack2) != (0xFFFFFF & rgb)) Debug.debug(TextDecoder.decode(""));
                }

                {
                    // The LCh and Luv blocks only print both directions and make no comparison.
                    final LchColor lch = labToLch(labOriginal);
                    final LabColor labBack = lchToLab(lch);
                    Debug.debug(StringDecoder.decode((Object) ""), lch);
                    Debug.debug(TextDecoder.decode(""), labBack);
                }

                {
                    final LuvColor luv = xyzToLuv(xyzOriginal);
                    final Triple3 xyzBack = luvToXyz(luv);
                    Debug.debug(StringDecoder.decode((Object) ""), luv);
                    Debug.debug(TextDecoder.decode(""), xyzBack);
                }

            }

        } catch (Throwable t) {
            // Any Throwable from a conversion ends the whole run and is handed to Debug.
            Debug.debug(t);
        }
    }

    /**
     * Expects XYZ on the 0..100 scale that rgbToXyz produces. It divides by 100, applies the sRGB
     * linear matrix and then sRGB gamma, and packRgbDoubles clamps out-of-gamut channels.
     */
    public static final int xyzComponentsToRgb(double x, double y, double z) {
        double var_X = x / 100.0D;
        double var_Y = y / 100.0D;
        double var_Z = z / 100.0D;

        double var_R = var_X * 3.2406D + var_Y * -1.5372D + var_Z * -0.4986D;
        double var_G = var_X * -0.9689D + var_Y * 1.8758D + var_Z * 0.0415D;
        double var_B = var_X * 0.0557D + var_Y * -0.2040D + var_Z * 1.0570D;

        // The power branch runs only for positive values, so negative linear channels take the
        // 12.92 slope and are clamped to 0 later, rather than giving NaN from pow.
        if (var_R > 0.0031308D) var_R = 1.055D * Math.pow(var_R, (1.0D / 2.4D)) - 0.055D;
        else var_R = 12.92D * var_R;
        if (var_G > 0.0031308D) var_G = 1.055D * Math.pow(var_G, (1.0D / 2.4D)) - 0.055D;
        else var_G = 12.92D * var_G;
        if (var_B > 0.0031308D) var_B = 1.055D * Math.pow(var_B, (1.0D / 2.4D)) - 0.055D;
        else var_B = 12.92D * var_B;

        double r = var_R * 255.0D;
        double g = var_G * 255.0D;
        double b = var_B * 255.0D;
        return packRgbDoubles(r, g, b);
    }

    public static LchColor labComponentsToLch(double l, double a, double b) {
        // atan2 returns -pi..pi, with the quadrant chosen from the signs of b and a.
        double h = Math.atan2(b, a); //Quadrant by signs
        // Positive angles convert directly; zero or negative angles become 360 minus their size.
        // The hue therefore lies in (0, 360], and a = b = 0 gives 360 rather than 0.
        if (h > 0) h = h / Math.PI * 180.0;
        else h = 360 - radToDeg(Math.abs(h));
        double lch_c = Math.sqrt(square(a) + square(b));
        double lch_h = h;
        return new LchColor(l, lch_c, lch_h);
    }

    /**
     * Inverse of rgbToCmy. Results pass through packRgbDoubles, so CMY values outside 0..1 clamp.
     */
    public static final int cmyToRgb(final CmyColor cmy) {
        double r = 255.0D * (1.0D - cmy.c);
        double g = 255.0D * (1.0D - cmy.m);
        double b = 255.0D * (1.0D - cmy.y);
        return packRgbDoubles(r, g, b);
    }

    /**
     * Clamps ints directly without rounding, unlike packRgbDoubles; alpha is still 0xFF.
     */
    static final int packRgbInts(int r, int g, int b) {
        r = Math.min(255, Math.max(0, r));
        g = Math.min(255, Math.max(0, g));
        b = Math.min(255, Math.max(0, b));
        int rgb = (0xFF << 24)
                | (r) << 16
                | (g) << 8
                | (b) << 0;
        return rgb;
    }

    public static LchColor labToLch(LabColor lab) {
        return labComponentsToLch(lab.l, lab.a, lab.b);
    }

    public static int hsvToRgb(HsvColor hsv) {
        return hsvComponentsToRgb(hsv.h, hsv.s, hsv.v);
    }

    public static final Triple3 luvToXyz(LuvColor luv) {
        return luvComponentsToXyz(luv.l, luv.u, luv.v);
    }

    public static final LuvColor xyzComponentsToLuv(double x, double y, double z) {
        // Both denominators use the same sum, which is 0 for black (0, 0, 0), so u and v come out
        // NaN there.
        double uPrime = (4.0D * x) / (x + 15.0D * y + 3.0D * z);
        double vPrime = (9.0D * y) / (x + 15.0D * y + 3.0D * z);
        double uDash = uPrime;
        double vDash = vPrime;
        // Lightness uses the same cube-root curve as Lab, taken relative to the white point Y.
        double _y = y / whitePointY;
        y = (_y > 0.008856D) ?
                (Math.pow(_y, (1D / 3D)))
                : ((7.787D * _y) + (16D / 116D));
        // Reference chromaticities of the white point, about 0.198 and 0.468, so white maps to u =
        // v = 0.
        double whitePointUPrime = (4D * whitePointX)
                / (whitePointX + 15D * whitePointY + 3D * whitePointZ);
        double whitePointVPrime = (9D * whitePointY)
                / (whitePointX + 15D * whitePointY + 3D * whitePointZ);
        double l = 116D * y - 16;
        double u = 13D * l * (uDash - whitePointUPrime);
        double v = 13D * l * (vDash - whitePointVPrime);
        return new LuvColor(l, u, v);
    }

    /**
     * Builds the output from the last character back to the first, XORing characters with two
     * fixed masks in turn, starting with the second mask on the last character. An empty input
     * gives an empty string, and a non-String argument throws ClassCastException at the cast.
     */
    public static String decryptString(Object message) {
        int value1 = (3 ^ 5) << 3 ^ (2 ^ 5);
        String messageInput = (String) message;
        message = messageInput;
        int length = messageInput.length();
        char[] messageOutputArray = new char[length];
        int encryptedChar1 = 1 << 1 ^ 4 << 4;
        int index = length - 1;
        int encryptedChar2 = (2 ^ 5) << 1 ^ 4 << 4;
        while (index >= 0) {
            messageOutputArray[index] = (char)
                    (((String) message).charAt(index--) ^ encryptedChar2);
            if (index < 0)
                break;
            messageOutputArray[index] = (char)
                    (((String) message).charAt(index--) ^ encryptedChar1);
        }
        return new String(messageOutputArray);
    }

    /** Decoder of hidden texts. The texts are blank, so it returns them as given. */
    public static String decode(Object text) {
        return text.toString();
    }

    private static double square(double ev) {
        return ev * ev;
    }

    /**
     * Inverse of labComponentsToLch: the hue in degrees is turned back into a and b on a circle of
     * radius c.
     */
    public static LabColor lchComponentsToLab(double l, double c, double h) {
        double a = c * Math.cos(degToRad(h));
        double b = c * Math.sin(degToRad(h));
        return new LabColor(l, a, b);
    }

    /**
     * Inverse of xyzComponentsToLuv: Y comes from L through the Lab curve, then u' and v' by
     * adding back the white-point reference. An L of 0 divides by zero in both u' and v'.
     */
    public static Triple3 luvComponentsToXyz(double L, double u, double v)  {
        double y = (L + 16D) / 116D;
        y = (Math.pow(y, 3D) > 0.008856D) ?
                Math.pow(y, 3D)
                : ((y - 16D / 116D) / 7.787D);
        double whitePointUPrime = (4D * whitePointX)
                / (whitePointX + 15D * whitePointY + 3D * whitePointZ);
        double whitePointVPrime = (9D * whitePointY)
                / (whitePointX + 15D * whitePointY + 3D * whitePointZ);
        double uPrime = u / (13D * L) + whitePointUPrime;
        double vPrime = v / (13D * L) + whitePointVPrime;
        y = y * 100D;
        // The denominator reduces to -4v', so x = 9 y u' / (4 v'). z then follows from v' = 9y /
        // (x + 15y + 3z).
        double x = -(9D * y * uPrime) / ((uPrime - 4D) * vPrime - uPrime * vPrime);
        double z = (9D * y - (15D * vPrime * y) - (vPrime * x)) / (3D * vPrime);
        return new Triple3(x, y, z);
    }

    /**
     * Linearises each channel with the inverse sRGB curve, scales to 0..100 and mixes with the
     * sRGB matrix. White 0xFFFFFF gives about (95.05, 100, 108.9).
     */
    public static final Triple3 rgbToXyz(int rgb) {
        int r = 0xFF & rgb >> 16;
        int g = 0xFF & rgb >> 8;
        int b = 0xFF & rgb >> 0;
        double var_R = ((double) r) / 255.0D;
        double var_G = ((double) g) / 255.0D;
        double var_B = ((double) b) / 255.0D;
        var_R = (var_R > 0.04045D) ? Math.pow(((var_R + 0.055D) / 1.055D), 2.4) : (var_R / 12.92D);
        var_G = (var_G > 0.04045D) ? Math.pow(((var_G + 0.055D) / 1.055D), 2.4) : (var_G / 12.92D);
        var_B = (var_B > 0.04045D) ? Math.pow(((var_B + 0.055D) / 1.055D), 2.4) : (var_B / 12.92D);
        var_R = var_R * 100D;
        var_G = var_G * 100D;
        var_B = var_B * 100D;
        double x = var_R * 0.4124D + var_G * 0.3576D + var_B * 0.1805D;
        double y = var_R * 0.2126D + var_G * 0.7152D + var_B * 0.0722D;
        double z = var_R * 0.0193D + var_G * 0.1192D + var_B * 0.9505D;
        return new Triple3(x, y, z);
    }

    /**
     * Returns (H, S, L), each as a fraction in [0, 1]. Hue uses the same sector arithmetic as
     * rgbToHsv.
     */
    public static final Triple rgbToHsl(int rgb) {
        int r = 0xFF & rgb >> 16;
        int g = 0xFF & rgb >> 8;
        int b = 0xFF & rgb >> 0;
        double var_R = (r / 255.0D);
        double var_G = (g / 255.0D);
        double var_B = (b / 255.0D);
        double var_Min = Math.min(var_R, Math.min(var_G, var_B));  //Min. value of RGB
        double var_Max = Math.max(var_R, Math.max(var_G, var_B));    //Max. value of RGB
        double del_Max = var_Max - var_Min;             //Delta RGB value
        // L is the midpoint of the max and min channels.
        double L = (var_Max + var_Min) / 2.0D;
        double H = 0;
        double S = 0;
        if (del_Max == 0) {                     //This is a gray, no chroma...
            H = 0;                                //HSL results from 0 to 1
            S = 0;
        } else                                    //Chromatic data...
        {
            // Saturation divides by the sum of max and min below mid lightness, and by its
            // complement at or above it. Neither denominator reaches zero while del_Max is
            // nonzero.
            if (L < 0.5D) S = del_Max / (var_Max + var_Min);
            else S = del_Max / (2 - var_Max - var_Min);

            double del_R = (((var_Max - var_R) / 6.0D) + (del_Max / 2.0D)) / del_Max;
            double del_G = (((var_Max - var_G) / 6.0D) + (del_Max / 2.0D)) / del_Max;
            double del_B = (((var_Max - var_B) / 6.0D) + (del_Max / 2.0D)) / del_Max;

            if (var_R == var_Max) H = del_B - del_G;
            else if (var_G == var_Max) H = (1.0D / 3.0D) + del_R - del_B;
            else if (var_B == var_Max) H = (2.0D / 3.0D) + del_G - del_R;
            else Debug.debug(StringDecoder.decode((Object) ""));

            if (H < 0) H += 1;
            if (H > 1) H -= 1;
        }
        return new Triple(H, S, L);
    }

    private static double cube(double ev) {
        return ev * ev * ev;
    }

    public static final LabColor xyzToLab(Triple3 xyz) {
        return xyzComponentsToLab(xyz.x, xyz.y, xyz.z);
    }

    /**
     * Normalises by the white point, then applies the cube root above 0.008856 and the linear
     * segment 7.787 t + 16/116 at or below it, so zero stays finite. Black gives L 0 with a = b =
     * 0.
     */
    public static final LabColor xyzComponentsToLab(double x, double y, double z) {
        double var_X = x / whitePointX;
        double var_Y = y / whitePointY;
        double var_Z = z / whitePointZ;

        var_X = (var_X > 0.008856D) ? Math.pow(var_X, (1.0D / 3.0D)) : (7.787D * var_X) + (16.0D / 116.0D);
        var_Y = (var_Y > 0.008856D) ? Math.pow(var_Y, (1.0D / 3.0D)) : (7.787D * var_Y) + (16.0D / 116.0D);
        var_Z = (var_Z > 0.008856D) ? Math.pow(var_Z, (1.0D / 3.0D)) : (7.787D * var_Z) + (16.0D / 116.0D);

        double l = (116.0D * var_Y) - 16.0D;
        double a = 500.0D * (var_X - var_Y);
        double b = 200.0D * (var_Y - var_Z);

        return new LabColor(l, a, b);
    }

    /**
     * Inverse of xyzComponentsToHunterLab, using L/10 in place of sqrt(y).
     */
    public static final Triple3 hunterLabComponentsToXyz(double L, double a, double b) {
        final double y = Math.pow(L / 10D, 2D);
        final double x = (a / 17.5D * L / 10D + y) / 1.02D;
        final double z = -(b / 7D * L / 10D - y) / 0.847D;
        return new Triple3(x, y, z);
    }

}
