// Stand-in for Minecraft's MenuType
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;

public class MenuType<T extends AbstractContainerMenu> {
    private final IForgeMenuType.Factory<T> factory;

    public MenuType(IForgeMenuType.Factory<T> factory) { this.factory = factory; }

    public T create(int id, Inventory inventory, FriendlyByteBuf data) { return factory.create(id, inventory, data); }
}
