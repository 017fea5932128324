/*
 * Glide downsample strategies, each giving a scale factor from one size (i, i2) and a second size
 * (i3, i4), plus a sample-size value. DEFAULT_STRATEGY exposes AUTOMATIC, which is the RESIZE
 * instance, as a memory-only option value. USE_ROUNDING is set once in the static block and
 * switches PowerOfTwoStrategy between exact ratios and power-of-two steps. ScaleDownStrategy
 * builds on POWER_OF_TWO.
 */
package com.google.android.gms.dynamic;

import com.bumptech.glide.load.Option;

public abstract class ru {
    public static final ru POWER_OF_TWO = new PowerOfTwoStrategy();
    public static final ru EXACT = new ScaleDownStrategy();
    public static final ru RESIZE = new FillStrategy();
    public static final ru ORIGINAL = new OriginalSizeStrategy();
    public static final ru AUTOMATIC = RESIZE;
    public static final Option<ru> DEFAULT_STRATEGY = Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", AUTOMATIC);

    public static final boolean USE_ROUNDING;

    public static class FillStrategy extends ru {
        @Override
        public float getScaleFactor(int i, int i2, int i3, int i4) {
            // Takes the larger of the two ratios: with i=1000, i2=500, i3=200, i4=200 the ratios
            // are 0.2 and 0.4, and 0.4 is returned.
            return Math.max((float) i3 / i, (float) i4 / i2);
        }

        @Override
        public int getSampleSize(int i, int i2, int i3, int i4) {
            return 2;
        }
    }

    public static class OriginalSizeStrategy extends ru {
        @Override
        public float getScaleFactor(int i, int i2, int i3, int i4) {
            return 1.0f;
        }

        @Override
        public int getSampleSize(int i, int i2, int i3, int i4) {
            return 2;
        }
    }

    public static class PowerOfTwoStrategy extends ru {
        @Override
        public float getScaleFactor(int i, int i2, int i3, int i4) {
            if (!ru.USE_ROUNDING) {
                // With rounding off, integer ratios are taken and rounded down to a power of two:
                // for 1000x500 against 200x200 the larger of 2 and 5 is 5, highestOneBit gives 4,
                // so the result is 0.25; a ratio of 0 gives 1.0.
                int max = Math.max(i2 / i4, i / i3);
                return max == 0 ? 1.0f : 1.0f / Integer.highestOneBit(max);
            }
            // With rounding on, the smaller exact ratio is returned: the same sizes give 0.2.
            return Math.min((float) i3 / i, (float) i4 / i2);
        }

        @Override
        public int getSampleSize(int i, int i2, int i3, int i4) {
            if (!ru.USE_ROUNDING) {
                return 1;
            }
            return 2;
        }
    }

    public static class ScaleDownStrategy extends ru {
        @Override
        public float getScaleFactor(int i, int i2, int i3, int i4) {
            // Clamped to at most 1.0: when i3 and i4 are twice i and i2, POWER_OF_TWO returns 2.0
            // with rounding on, and this returns 1.0.
            return Math.min(1.0f, ru.POWER_OF_TWO.getScaleFactor(i, i2, i3, i4));
        }

        @Override
        public int getSampleSize(int i, int i2, int i3, int i4) {
            // Returns 2 when the factor is exactly 1.0 or whenever USE_ROUNDING is set, and 1 only
            // otherwise.
            if (getScaleFactor(i, i2, i3, i4) == 1.0f || ru.USE_ROUNDING) {
                return 2;
            }
            return 1;
        }
    }

    static {
        USE_ROUNDING = true;
    }

    public abstract float getScaleFactor(int i, int i2, int i3, int i4);

    public abstract int getSampleSize(int i, int i2, int i3, int i4);
}
