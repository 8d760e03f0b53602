// Stand-in for Minecraft's ShapedRecipe
package net.minecraft.world.item.crafting;

import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final CraftingBookCategory category;
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    public ShapedRecipe(ResourceLocation id, CraftingBookCategory category, int width, int height,
                        NonNullList<Ingredient> ingredients, ItemStack result) {
        this.id = id;
        this.category = category;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
    }

    /**
     * Unlike Minecraft with Forge, unknown or air items are not rejected and no nbt field is read.
     */
    static ItemStack itemFromJson(JsonObject json) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("item").getAsString())));
        stack.setCount(json.has("count") ? json.get("count").getAsInt() : 1);
        return stack;
    }

    /**
     * An unknown category name throws here, where Minecraft falls back to MISC.
     */
    static CraftingBookCategory categoryFromJson(JsonObject json) {
        return json.has("category") ? CraftingBookCategory.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT)) : CraftingBookCategory.MISC;
    }

    public int m_44220_() { return width; }

    public int m_44221_() { return height; }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        for (int x = 0; x <= container.getWidth() - width; x++) {
            for (int y = 0; y <= container.getHeight() - height; y++) {
                if (matches(container, x, y, true) || matches(container, x, y, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matches(CraftingContainer container, int offsetX, int offsetY, boolean mirrored) {
        for (int x = 0; x < container.getWidth(); x++) {
            for (int y = 0; y < container.getHeight(); y++) {
                int column = x - offsetX;
                int row = y - offsetY;
                Ingredient ingredient = Ingredient.f_43901_;
                if (column >= 0 && row >= 0 && column < width && row < height) {
                    ingredient = ingredients.get(mirrored ? width - column - 1 + row * width : column + row * width);
                }
                if (!ingredient.test(container.getItem(x + y * container.getWidth()))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) { return result.m_41777_(); }

    @Override
    public boolean m_8004_(int gridWidth, int gridHeight) { return gridWidth >= width && gridHeight >= height; }

    @Override
    public ItemStack m_8043_(RegistryAccess access) { return result; }

    @Override
    public NonNullList<Ingredient> m_7527_() { return ingredients; }

    @Override
    public ResourceLocation m_6423_() { return id; }

    @Override
    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }

    @Override
    public CraftingBookCategory m_245232_() { return category; }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        @Override
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // The pattern is neither validated nor trimmed, so ["# ","# "] stays 2 wide instead of
            // 1. A symbol missing from key throws NullPointerException rather than Minecraft's
            // JsonSyntaxException.
            JsonArray pattern = json.getAsJsonArray("pattern");
            Map<String, JsonElement> key = json.getAsJsonObject("key").asMap();
            int width = pattern.get(0).getAsString().length();
            int height = pattern.size();
            NonNullList<Ingredient> ingredients = NonNullList.withSize(width * height, Ingredient.f_43901_);
            for (int row = 0; row < height; row++) {
                String line = pattern.get(row).getAsString();
                for (int column = 0; column < width; column++) {
                    String symbol = String.valueOf(line.charAt(column));
                    if (!symbol.equals(" ")) {
                        ingredients.set(column + row * width, Ingredient.fromJson(key.get(symbol)));
                    }
                }
            }
            return new ShapedRecipe(id, categoryFromJson(json), width, height, ingredients, itemFromJson(json.getAsJsonObject("result")));
        }

        @Override
        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            int width = buffer.m_130242_();
            int height = buffer.m_130242_();
            CraftingBookCategory category = CraftingBookCategory.values()[buffer.m_130242_()];
            NonNullList<Ingredient> ingredients = NonNullList.withSize(width * height, Ingredient.f_43901_);
            ingredients.replaceAll(ignored -> Ingredient.fromNetwork(buffer));
            return new ShapedRecipe(id, category, width, height, ingredients, buffer.readItem());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, ShapedRecipe recipe) {
            // No group string is written, unlike Minecraft's encoding.
            buffer.m_130130_(recipe.width);
            buffer.m_130130_(recipe.height);
            buffer.m_130130_(recipe.category.ordinal());
            recipe.ingredients.forEach(ingredient -> ingredient.toNetwork(buffer));
            buffer.writeItem(recipe.result);
        }
    }
}
