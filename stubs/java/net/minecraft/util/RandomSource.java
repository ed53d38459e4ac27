// Stand-in for Minecraft's RandomSource: a seedable random, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    long nextLong();
    int nextInt(int bound);
    boolean nextBoolean();
    float nextFloat();
    double nextDouble();

    static RandomSource create() { return create(new Random().nextLong()); }
    static RandomSource create(long seed) { return new Simple(seed); }

    /**
     * Returns origin when origin >= bound, whereas Minecraft's RandomSource throws
     * IllegalArgumentException.
     */
    default int nextInt(int origin, int bound) { return origin >= bound ? origin : origin + nextInt(bound - origin); }
    default double triangle(double center, double spread) { return center + spread * (nextDouble() - nextDouble()); }

    class Simple implements RandomSource {
        private final Random random;

        public Simple(long seed) { random = new Random(seed); }

        @Override public long nextLong() { return random.nextLong(); }
        @Override public int nextInt(int bound) { return random.nextInt(bound); }
        @Override public boolean nextBoolean() { return random.nextBoolean(); }
        @Override public float nextFloat() { return random.nextFloat(); }
        @Override public double nextDouble() { return random.nextDouble(); }
    }
}
