// Stand-in for Minecraft's Recipe
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);

    ItemStack m_5874_(C container, RegistryAccess access);

    boolean m_8004_(int width, int height);

    ItemStack m_8043_(RegistryAccess access);

    default NonNullList<ItemStack> m_7457_(C container) {
        NonNullList<ItemStack> remaining = NonNullList.withSize(container.getContainerSize(), ItemStack.f_41583_);
        for (int i = 0; i < remaining.size(); i++) {
            Item remainder = container.getItem(i).m_41720_().getCraftingRemainingItem();
            if (remainder != null) {
                remaining.set(i, new ItemStack(remainder));
            }
        }
        return remaining;
    }

    default NonNullList<Ingredient> m_7527_() { return NonNullList.create(); }

    ResourceLocation m_6423_();

    RecipeSerializer<?> m_7707_();

    RecipeType<?> m_6671_();
}
