/*
 * Declares the block registry and five blocks as deferred entries, each built by a lambda once
 * MagicWeaponsMod hands BLOCKS to the mod bus. The basin and both forge halves copy properties
 * from BlockRegistrySupport.STONE. MAGIC_FORGE and MAGIC_FORGE_TOP share the same m_60978_(4.0f)
 * setting, so the two halves match.
 */
package com.pelbetro.magicweapons.block;

import com.pelbetro.magicweapons.MagicWeaponsMod;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {

    private ModBlocks() {}

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MagicWeaponsMod.MOD_ID);

    public static final RegistryObject<Block> MAGIC_ALTAR = BLOCKS.register("magic_altar",
            () -> new MagicAltarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(4.0f, 1200f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    /**
     * UniformInt.m_146622_(2, 5) is the experience range given to DropExperienceBlock, inclusive
     * at both ends.
     */
    public static final RegistryObject<Block> MAGIC_ORE = BLOCKS.register("magic_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties
                    .m_60926_(Blocks.f_152550_)
                    .m_60913_(3.5f, 3.0f)
                    .m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    public static final RegistryObject<Block> MAGIC_BASIN = BLOCKS.register("magic_basin",
            () -> new MagicBasinBlock(BlockBehaviour.Properties.m_60926_(BlockRegistrySupport.STONE).m_60978_(3.0f)));

    public static final RegistryObject<Block> MAGIC_FORGE = BLOCKS.register("magic_forge",
            () -> new MagicForgeBlock(BlockBehaviour.Properties.m_60926_(BlockRegistrySupport.STONE).m_60978_(4.0f)));

    /**
     * MagicForgeBlock and MagicForgeTopBlock call MAGIC_FORGE.get() and MAGIC_FORGE_TOP.get() at
     * runtime, which only works once this register has been filled.
     */
    public static final RegistryObject<Block> MAGIC_FORGE_TOP = BLOCKS.register("magic_forge_top",
            () -> new MagicForgeTopBlock(BlockBehaviour.Properties.m_60926_(BlockRegistrySupport.STONE).m_60978_(4.0f)));
}
