/*
 * Implements the upper half of the forge as a plain block with no block entity. Clicks are relayed
 * to the MAGIC_FORGE below. The top can only survive above that lower block, and breaking the top
 * removes the lower half too, so every path leads back to the lower block.
 */
package com.pelbetro.magicweapons.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MagicForgeTopBlock extends Block {

    private static final VoxelShape UPPER_SHAPE = Block.m_49796_(1, 0, 1, 15, 16, 15);

    public MagicForgeTopBlock(Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return UPPER_SHAPE;
    }

    // Clicking the top block triggers the lower block's menu
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        BlockPos lowerPos = pos.m_7495_();
        BlockState lower = level.m_8055_(lowerPos);
        if (lower.m_60713_(ModBlocks.MAGIC_FORGE.get())) {
            // The hit location is shifted by (0, -1, 0) and the position set to lowerPos, so the
            // lower block sees a hit as if it had been clicked directly. The direction and inside
            // flag are copied unchanged.
            BlockHitResult lowerHit = new BlockHitResult(
                    hit.m_82450_().m_82492_(0, 1, 0),
                    hit.m_82434_(), lowerPos, hit.m_82436_());
            return lower.m_60664_(level, player, hand, lowerHit);
        }
        // PASS covers a top with no MAGIC_FORGE below it.
        return InteractionResult.PASS;
    }

    // Top block requires the lower block to exist
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // This holds only when the block directly below is MAGIC_FORGE.
        return level.m_8055_(pos.m_7495_()).m_60713_(ModBlocks.MAGIC_FORGE.get());
    }

    // Breaking the top also breaks the lower block
    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        BlockPos lowerPos = pos.m_7495_();
        if (!level.f_46443_ && level.m_8055_(lowerPos).m_60713_(ModBlocks.MAGIC_FORGE.get())) {
            // If the player's m_150110_().f_35937_ flag is set, the lower block goes through
            // m_7471_; otherwise it goes through m_46953_ with true and the player. This is the
            // same flag the basin checks before returning a bucket.
            if (player.m_150110_().f_35937_)
                level.m_7471_(lowerPos, false);
            else
                level.m_46953_(lowerPos, true, player);
        }
        // super runs after the lower half has been handled.
        super.m_5707_(level, pos, state, player);
    }
}
