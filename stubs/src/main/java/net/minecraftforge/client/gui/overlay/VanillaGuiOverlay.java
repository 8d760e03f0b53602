// Stand-in for Forge's VanillaGuiOverlay
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    /**
     * Only two of Forge's vanilla overlays exist here.
     */
    PLAYER_HEALTH("player_health"), FOOD_LEVEL("food_level");

    private final ResourceLocation id;

    VanillaGuiOverlay(String path) { this.id = ResourceLocation.fromNamespaceAndPath("minecraft", path); }

    public ResourceLocation id() { return id; }
}
