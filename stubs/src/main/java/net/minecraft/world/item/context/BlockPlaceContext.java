// Stand-in for Minecraft's BlockPlaceContext
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Level m_43725_, Player getPlayer, InteractionHand getHand, ItemStack getItemInHand, BlockPos m_8083_) {
}
