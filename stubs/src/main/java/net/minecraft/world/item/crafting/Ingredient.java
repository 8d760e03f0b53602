// Stand-in for Minecraft's Ingredient: a choice of items
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);

    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) { this.items = items; }

    public static Ingredient fromJson(JsonElement json) {
        List<ItemStack> choices = new ArrayList<>();
        for (JsonElement choice : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            // Only item entries work; a tag entry, which Minecraft accepts, makes get("item") null
            // and throws.
            String id = choice.getAsJsonObject().get("item").getAsString();
            choices.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))));
        }
        return new Ingredient(choices.toArray(ItemStack[]::new));
    }

    public ItemStack[] m_43908_() { return items; }

    public boolean isEmpty() { return items.length == 0; }

    @Override
    public boolean test(ItemStack stack) {
        if (isEmpty()) {
            return stack.m_41619_();
        }
        for (ItemStack choice : items) {
            if (stack.m_150930_(choice.m_41720_())) {
                return true;
            }
        }
        return false;
    }

    public void toNetwork(FriendlyByteBuf buffer) {
        buffer.m_130130_(items.length);
        for (ItemStack item : items) {
            buffer.writeItem(item);
        }
    }

    public static Ingredient fromNetwork(FriendlyByteBuf buffer) {
        ItemStack[] items = new ItemStack[buffer.m_130242_()];
        for (int i = 0; i < items.length; i++) {
            items[i] = buffer.readItem();
        }
        return new Ingredient(items);
    }
}
