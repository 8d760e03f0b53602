package com.pelbetro.magicweapons.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Package-private holder for the stone block whose properties {@link ModBlocks} copies. */
final class BlockRegistrySupport {

    /**
     * This field is read inside the ModBlocks suppliers, when the basin and forge blocks are
     * constructed.
     */
    static final Block STONE = Blocks.f_50069_;

    private BlockRegistrySupport() {
    }
}
