// Stand-in for Minecraft's SoundEvents
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_12090_ = new SoundEvent(new ResourceLocation("entity.lightning_bolt.thunder"));

    private SoundEvents() {
    }
}
