/*
 * Registers the two menu types in a deferred register under the magicweapons namespace. Each
 * factory reads a BlockPos from the extra data buffer with m_130135_ and hands it to the menu
 * constructor, so whatever opens these menus must write that position into the buffer.
 */
package com.pelbetro.magicweapons.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    private ModMenus() {
    }

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "magicweapons");

    public static final RegistryObject<MenuType<MagicAltarMenu>> MAGIC_ALTAR =
            MENUS.register("magic_altar", () ->
                    IForgeMenuType.create((id, inventory, data) ->
                            new MagicAltarMenu(id, inventory, data.m_130135_())));

    public static final RegistryObject<MenuType<MagicForgeMenu>> MAGIC_FORGE =
            MENUS.register("magic_forge", () ->
                    IForgeMenuType.create((id, inventory, data) ->
                            new MagicForgeMenu(id, inventory, data.m_130135_())));
}
