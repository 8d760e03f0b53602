// Stand-in for Minecraft's Registries
package net.minecraft.core.registries;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistry;

public final class Registries {
    /**
     * A registry in this stub, where the game's field holds only a registry key.
     */
    public static final ForgeRegistry<CreativeModeTab> f_279569_ = new ForgeRegistry<>("creative_mode_tab");

    private Registries() {
    }
}
