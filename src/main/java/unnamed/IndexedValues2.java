/*
 * Holds a count and parallel offsets and samples arrays, which callers fill through the public
 * fields, and prints them one line per index.
 */
package unnamed;

public class IndexedValues2 {
    
    public int[] samples;
    
    public int count;
    
    private final Renderer source;
    
    public int[] offsets;

    public String toString() {
        String str = new StringBuffer().append(StringsAlt.unscramble((Object) "")).append(this.count).append(CountingInputStream.unscramble("")).toString();
        // Iterates over offsets, so samples must be at least as long or the index throws; a null
        // array throws here too.
        for (int i = 0; i < this.offsets.length; i++) {
            str = new StringBuffer().append(str).append(StringsAlt.unscramble((Object) "")).append(i).append(CountingInputStream.unscramble("")).append(this.offsets[i]).append("").append(this.samples[i]).append("\n").toString();
        }
        return new StringBuffer().append(str).append("\n").toString();
    }

    public IndexedValues2(Renderer source) {
        this.source = source;
    }
}
