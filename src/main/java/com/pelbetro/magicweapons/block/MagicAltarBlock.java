package com.pelbetro.magicweapons.block;

import com.pelbetro.magicweapons.menu.MagicAltarMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Crafting altar. A right-click opens MagicAltarMenu for its position; dropped items crafted on it
 * are handled by LightningRodCraftingEvents.
 */
public class MagicAltarBlock extends Block {

    public MagicAltarBlock(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        // The client returns SUCCESS and does nothing else. The server opens the menu, whose
        // extra data is pos.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        if (player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider(
                    (id, inventory, ignored) -> new MagicAltarMenu(id, inventory, pos),
                    Component.m_237115_("container.magicweapons.magic_altar")), pos);
        }
        return InteractionResult.CONSUME;
    }
}
