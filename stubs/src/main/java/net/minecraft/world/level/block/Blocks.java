// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, plus air
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    /**
     * Air is a plain Block in this stub, but Minecraft builds air from its own air block class.
     */
    public static final Block AIR = register("air", BlockBehaviour.Properties.m_284310_());
    public static final Block f_50069_ = register("stone", BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F).m_60999_());
    public static final Block f_152550_ = register("deepslate", BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60999_());

    private Blocks() {
    }

    private static Block register(String id, BlockBehaviour.Properties properties) {
        return ForgeRegistries.BLOCKS.register(ResourceLocation.fromNamespaceAndPath("minecraft", id), new Block(properties));
    }
}
