/*
 * Implements the lower half of a two-block forge; this half owns the block entity and the menu.
 * Placement is refused unless the space above is replaceable, and MAGIC_FORGE_TOP is then set
 * there when f_46443_ is false. Removal clears that top if it is still present. Using the block
 * rebuilds a missing top where possible and opens the MagicForgeBlockEntity's screen through
 * NetworkHooks. MagicForgeTopBlock forwards its clicks here, so this handler serves both halves.
 */
package com.pelbetro.magicweapons.block;

import javax.annotation.Nullable;

import com.pelbetro.magicweapons.blockentity.MagicForgeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class MagicForgeBlock extends BaseEntityBlock {

    public MagicForgeBlock(Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // This override is needed because BaseEntityBlock defaults to an invisible render shape.
        return RenderShape.MODEL;
    }

    // Same footprint as the top block
    private static final VoxelShape LOWER_SHAPE = Block.m_49796_(1, 0, 1, 15, 16, 15);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return LOWER_SHAPE;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Only allow placement if the block above can be replaced
        BlockState above = context.m_43725_().m_8055_(context.m_8083_().m_7494_());
        // Returning null cancels placement, so the top half written in m_6402_ always has a
        // replaceable spot at that moment.
        return above.m_60629_(context) ? super.m_5573_(context) : null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
                            @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // This runs after super, and only when f_46443_ is false. Like every other state write in
        // these blocks, it uses flag 3.
        if (!level.f_46443_)
            level.m_7731_(pos.m_7494_(), ModBlocks.MAGIC_FORGE_TOP.get().m_49966_(), 3);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // The code reacts only when the block type changes, so swapping to another MAGIC_FORGE
        // state leaves the top alone. The type check on upper keeps an unrelated block above from
        // being cleared.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockPos upper = pos.m_7494_();
            if (level.m_8055_(upper).m_60713_(ModBlocks.MAGIC_FORGE_TOP.get()))
                level.m_7471_(upper, false);
        }
        super.m_6810_(state, level, pos, newState, moved);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MagicForgeBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        // When f_46443_ is true this returns at once; the repair and the screen opening below run
        // only when it is false.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        // Recovery: place the top block again if it is missing and the space is free
        BlockPos upper = pos.m_7494_();
        // The top is rebuilt only if upper holds something other than MAGIC_FORGE_TOP and
        // m_247087_ allows replacing it, so a foreign block above is kept.
        if (!level.m_8055_(upper).m_60713_(ModBlocks.MAGIC_FORGE_TOP.get())
                && level.m_8055_(upper).m_247087_())
            level.m_7731_(upper, ModBlocks.MAGIC_FORGE_TOP.get().m_49966_(), 3);

        // If the entity at pos is not a MagicForgeBlockEntity, or the player is not a
        // ServerPlayer, no screen opens but CONSUME is still returned.
        if (level.m_7702_(pos) instanceof MagicForgeBlockEntity forge
                && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, forge, pos);
        }
        return InteractionResult.CONSUME;
    }
}
