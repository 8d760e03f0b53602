/*
 * Checks what mod loading registers on a started server: the network channel with its name and
 * version, the number of magicweapons entries in each registry, and a creative tab that uses a
 * core as its icon and lists every registered item. Each test starts its own server before reading
 * registries.
 */
package com.pelbetro.magicweapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.pelbetro.magicweapons.item.ModItems;
import com.pelbetro.magicweapons.network.ModNetwork;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Counting only ids in the magicweapons namespace keeps vanilla and other entries out of the
     * totals.
     */
    private static long modEntries(ForgeRegistry<?> registry) {
        return registry.getEntries().keySet().stream().filter(id -> id.namespace().equals("magicweapons")).count();
    }

    @Test
    void loadingRegistersTheChannelAndEveryRegister() {
        MinecraftServer.start();

        assertTrue(NetworkRegistry.CHANNELS.contains(ModNetwork.CHANNEL));
        assertEquals("magicweapons:main", ModNetwork.CHANNEL.getName().toString());
        assertEquals("2", ModNetwork.CHANNEL.version());
        // Expected counts in order: blocks, items, block entity types, menu types, recipe
        // serializers and Registries.f_279569_.
        assertEquals(List.of(5L, 28L, 1L, 2L, 1L, 1L), List.of(modEntries(ForgeRegistries.BLOCKS), modEntries(ForgeRegistries.ITEMS),
                modEntries(ForgeRegistries.BLOCK_ENTITY_TYPES), modEntries(ForgeRegistries.MENU_TYPES),
                modEntries(ForgeRegistries.RECIPE_SERIALIZERS), modEntries(Registries.f_279569_)));
        // Looking the core up by its id must return the same instance the RegistryObject holds.
        assertEquals(ModItems.MAGIC_CORE.get(), ForgeRegistries.ITEMS.getValue(ModItems.MAGIC_CORE.getId()));
    }

    @Test
    void creativeTabShowsACoreAndListsEveryModItem() {
        MinecraftServer.start();
        CreativeModeTab tab = MagicWeaponsMod.MAGIC_WEAPONS_TAB.get();

        assertTrue(tab.getIconItem().m_150930_(ModItems.MAGIC_CORE.get()));
        assertEquals("Magic Weapons", tab.getDisplayName().getString());
        List<ItemStack> shown = tab.getDisplayItems();
        // The tab shows 28 stacks, the same as the item count, and the loop below finds each
        // registered item among them, so each item appears exactly once.
        assertEquals(28, shown.size());
        ModItems.ITEMS.getEntries().forEach(item -> assertTrue(shown.stream().anyMatch(stack -> stack.m_150930_(item.get())), item.getId().toString()));
    }
}
