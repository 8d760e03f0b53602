// Stand-in for Minecraft's client entry point: loads the mod, starts a server, joins one player,
// runs 200 ticks and prints what the mod did
package net.minecraft.client.main;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class Main {
    private Main() {
    }

    /**
     * The arguments are ignored and no window or game loop starts, unlike the game's entry point.
     */
    public static void main(String[] args) {
        MinecraftServer server = MinecraftServer.start();
        ServerPlayer player = server.join("Player");
        for (int tick = 0; tick < 200; tick++) {
            server.tick();
        }

        for (ForgeRegistry<?> registry : new ForgeRegistry<?>[] {ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, ForgeRegistries.RECIPE_SERIALIZERS, Registries.f_279569_}) {
            System.out.println("Registry " + registry.getName() + ":");
            for (Map.Entry<ResourceLocation, ?> entry : registry.getEntries().entrySet()) {
                if (!entry.getKey().namespace().equals("minecraft")) {
                    System.out.println("  " + entry.getKey());
                }
            }
        }
        System.out.println("Recipes loaded:");
        for (Recipe<?> recipe : server.level.m_7465_().getRecipes()) {
            System.out.println("  " + recipe.m_6423_() + " (" + recipe.m_6671_() + ") -> " + recipe.m_8043_(server.level.m_9598_()).m_41786_().getString());
        }
        System.out.println("Inventory of " + player.name + ":");
        for (int slot = 0; slot < player.m_150109_().getContainerSize(); slot++) {
            ItemStack stack = player.m_150109_().getItem(slot);
            if (!stack.m_41619_()) {
                System.out.println("  slot " + slot + ": " + stack.m_41613_() + " x " + stack.m_41786_().getString());
            }
        }
        Minecraft minecraft = Minecraft.m_91087_();
        GuiGraphics graphics = new GuiGraphics(minecraft.getWindow().m_85445_(), minecraft.getWindow().m_85446_());
        minecraft.renderGui(graphics);
        System.out.println("Mana HUD: " + String.join(" ", graphics.strings));
    }
}
