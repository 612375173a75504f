/*
 * Picks values at random from an int array and records the last pick's index and value in public
 * fields. nextValue never repeats the previous index when there are at least two values, while
 * pickNext may return any index. Both constructors call pickNext, so currentValue holds a value
 * from the start.
 */
package unnamed;

import com.drew.metadata.file.FileMetadataReader;

import java.util.Random;

public class RandomIntPicker {
    public int currentValue;
    private Random random = new Random();
    public int[] values;
    public int lastIndex = -1;

    public int nextValue() {
        // Redraws until the index differs from lastIndex. A single-value array goes straight to
        // index 0.
        if (this.values.length > 1) {
            int index = this.lastIndex;
            while (index == this.lastIndex) {
                index = RandomUtil.nextInt(this.random, this.values.length);
            }
            this.lastIndex = index;
        } else {
            this.lastIndex = 0;
        }
        this.currentValue = this.values[this.lastIndex];
        return this.currentValue;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show up in picks.
     */
    public RandomIntPicker(int[] values) {
        this.values = values;
        pickNext();
    }

    public RandomIntPicker setSeed(long seed) {
        this.random.setSeed(seed);
        return this;
    }

    public void setRandom(Random random) {
        this.random = random;
    }

    public int pickNext() {
        this.lastIndex = RandomUtil.nextInt(this.random, this.values.length);
        this.currentValue = this.values[this.lastIndex];
        return this.currentValue;
    }

    public int getCurrentValue() {
        return this.currentValue;
    }

    public boolean contains(int value) {
        for (int i = 0; i < this.values.length; i++) {
            if (this.values[i] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unboxes each Integer into a new array. An empty argument list is rejected with
     * IllegalArgumentException.
     */
    public RandomIntPicker(Integer... values) {
        if (values.length > 0) {
            this.values = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                this.values[i] = values[i].intValue();
            }
            pickNext();
            return;
        }
        throw new IllegalArgumentException(FileMetadataReader.F(""));
    }
}
