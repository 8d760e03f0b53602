// Stand-in for Minecraft's MobEffects
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness");

    private MobEffects() {
    }
}
