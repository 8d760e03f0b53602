// Stand-in for Minecraft's BlockItem
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return "block." + id.namespace() + "." + id.path();
    }

    @Override
    public InteractionResult useOn(Player player, InteractionHand hand, BlockHitResult hit) {
        Level level = player.m_9236_();
        BlockPos pos = level.m_8055_(hit.getBlockPos()).m_247087_() ? hit.getBlockPos() : hit.getBlockPos().relative(hit.m_82434_());
        ItemStack stack = player.m_21120_(hand);
        BlockPlaceContext context = new BlockPlaceContext(level, pos);
        BlockState state = level.m_8055_(pos).m_60629_(context) ? block.m_5573_(context) : null;
        if (state == null) {
            return InteractionResult.FAIL;
        }
        // Unlike Minecraft, placement plays no sound and skips the check that no entity stands in
        // the way.
        level.m_7731_(pos, state, 11);
        block.m_6402_(level, pos, state, player, stack);
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
