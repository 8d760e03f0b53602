/*
 * Registers the forge's block entity type in the "magicweapons" namespace through a deferred
 * register. The supplier pairs MagicForgeBlockEntity::new with the block from
 * ModBlocks.MAGIC_FORGE, and that block is looked up only when the supplier runs.
 */
package com.pelbetro.magicweapons.blockentity;

import com.pelbetro.magicweapons.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "magicweapons");

    public static final RegistryObject<BlockEntityType<MagicForgeBlockEntity>> MAGIC_FORGE = TYPES.register(
            "magic_forge",
            () -> BlockEntityType.Builder.m_155273_(MagicForgeBlockEntity::new, ModBlocks.MAGIC_FORGE.get()).m_58966_(null));

    private ModBlockEntities() {
    }
}
