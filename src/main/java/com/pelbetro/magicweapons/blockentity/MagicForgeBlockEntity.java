/*
 * Block entity for the magic forge that holds four item slots in an ItemStackHandler, saves them
 * under the "inventory" key of its tag and loads them back from that key. It also opens a
 * MagicForgeMenu built from the container id, the player's inventory and its inherited f_58858_
 * field.
 */
package com.pelbetro.magicweapons.blockentity;

import com.pelbetro.magicweapons.menu.MagicForgeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class MagicForgeBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Slots are indexed 0 to 3, and this anonymous subclass calls m_6596_ on the block entity
     * after every change to any slot.
     */
    public final ItemStackHandler items = new ItemStackHandler(4) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    public MagicForgeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MAGIC_FORGE.get(), pos, state);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Save and load must use the same "inventory" key, or stored items would not be restored.
        tag.m_128365_("inventory", items.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("inventory"));
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.magicweapons.magic_forge");
    }

    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return new MagicForgeMenu(containerId, inventory, f_58858_);
    }
}
