// Stand-in for Minecraft's Tiers
package net.minecraft.world.item;

public enum Tiers {
    NETHERITE(2031);

    public final int uses;

    Tiers(int uses) { this.uses = uses; }
}
