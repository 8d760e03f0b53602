// Stand-in for Minecraft's ShapelessRecipe
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final CraftingBookCategory category;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.category = category;
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        // Each stack goes to the first unused ingredient that accepts it, with no backtracking as
        // in Minecraft's matching: with ingredients [A or B, A] and stacks A then B, A takes the
        // first and B fails.
        List<Ingredient> left = new ArrayList<>(ingredients);
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            ItemStack stack = container.getItem(slot);
            if (stack.m_41619_()) {
                continue;
            }
            int match = 0;
            while (match < left.size() && !left.get(match).test(stack)) {
                match++;
            }
            if (match == left.size()) {
                return false;
            }
            left.remove(match);
        }
        return left.isEmpty();
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) { return result.m_41777_(); }

    @Override
    public boolean m_8004_(int width, int height) { return width * height >= ingredients.size(); }

    @Override
    public ItemStack m_8043_(RegistryAccess access) { return result; }

    @Override
    public NonNullList<Ingredient> m_7527_() { return ingredients; }

    @Override
    public ResourceLocation m_6423_() { return id; }

    @Override
    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44077_; }

    @Override
    public CraftingBookCategory m_245232_() { return category; }

    public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
        @Override
        public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // Unlike Minecraft, empty lists and lists over nine are not rejected, and empty
            // ingredients are kept.
            NonNullList<Ingredient> ingredients = NonNullList.create();
            for (JsonElement element : json.getAsJsonArray("ingredients")) {
                ingredients.add(Ingredient.fromJson(element));
            }
            return new ShapelessRecipe(id, ShapedRecipe.categoryFromJson(json), ShapedRecipe.itemFromJson(json.getAsJsonObject("result")), ingredients);
        }

        @Override
        public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            CraftingBookCategory category = CraftingBookCategory.values()[buffer.m_130242_()];
            NonNullList<Ingredient> ingredients = NonNullList.create();
            for (int count = buffer.m_130242_(); count > 0; count--) {
                ingredients.add(Ingredient.fromNetwork(buffer));
            }
            return new ShapelessRecipe(id, category, buffer.readItem(), ingredients);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, ShapelessRecipe recipe) {
            // No group string is written, unlike Minecraft.
            buffer.m_130130_(recipe.category.ordinal());
            buffer.m_130130_(recipe.ingredients.size());
            recipe.ingredients.forEach(ingredient -> ingredient.toNetwork(buffer));
            buffer.writeItem(recipe.result);
        }
    }
}
