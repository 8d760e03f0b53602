// Stand-in for Minecraft's BlockEntity
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    protected Level level;

    /**
     * The state is ignored in this stub, but Minecraft's block entity keeps it.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
    }

    public void setLevel(Level level) { this.level = level; }

    /**
     * Empty in this stub, while Minecraft marks the chunk as needing a save.
     */
    public void m_6596_() {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    public CompoundTag saveWithFullMetadata() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type).toString());
        tag.m_128405_("x", f_58858_.x());
        tag.m_128405_("y", f_58858_.y());
        tag.m_128405_("z", f_58858_.z());
        m_183515_(tag);
        return tag;
    }

    public static BlockEntity loadStatic(BlockState state, CompoundTag tag) {
        BlockPos pos = new BlockPos(tag.m_128451_("x"), tag.m_128451_("y"), tag.m_128451_("z"));
        BlockEntity blockEntity = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id"))).create(pos, state);
        blockEntity.m_142466_(tag);
        return blockEntity;
    }
}
