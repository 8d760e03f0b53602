// Stand-in for Minecraft's RandomSource
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource(long seed) { this.random = new Random(seed); }

    public static RandomSource create() { return new RandomSource(new Random().nextLong()); }

    public int m_188503_(int bound) { return random.nextInt(bound); }
}
