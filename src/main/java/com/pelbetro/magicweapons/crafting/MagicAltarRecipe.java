/*
 * Wraps a vanilla shaped or shapeless crafting recipe under its own id, serializer and recipe
 * type. Matching, assembly, result, ingredient, category and remainder queries are forwarded to
 * that delegate. The Serializer decides the delegate kind from the JSON: a "pattern" key means
 * shaped. Over the network it writes a leading boolean before the delegate's own encoding, so the
 * reader knows which vanilla serializer to call. width, height and ingredientAt expose a grid view
 * in which shapeless delegates count as 3x3.
 */
package com.pelbetro.magicweapons.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.Level;

public final class MagicAltarRecipe implements CraftingRecipe {
    public static final RecipeSerializer<MagicAltarRecipe> SERIALIZER = new Serializer();

    private final ResourceLocation id;
    private final CraftingRecipe delegate;

    public MagicAltarRecipe(ResourceLocation id, CraftingRecipe delegate) {
        this.id = id;
        this.delegate = delegate;
    }

    /**
     * The plainly named methods hold the forwarding, and the m_ overrides further down call into
     * them. Changing one therefore changes both entry points.
     */
    public boolean matches(CraftingContainer container, Level level) {
        return this.delegate.m_5818_(container, level);
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess access) {
        return this.delegate.m_5874_(container, access);
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return this.delegate.m_8004_(width, height);
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return this.delegate.m_8043_(access);
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        return this.delegate.m_7457_(container);
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.delegate.m_7527_();
    }

    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    @Override
    public RecipeType<?> m_6671_() {
        // Returning this type rather than the delegate's groups these recipes under magic_altar
        // instead of the delegate's own type.
        return ModRecipes.MAGIC_ALTAR_TYPE;
    }

    @Override
    public CraftingBookCategory m_245232_() {
        return this.delegate.m_245232_();
    }

    public boolean isShaped() {
        return this.delegate instanceof ShapedRecipe;
    }

    public int width() {
        // Shapeless delegates report 3, so a caller walking width times height visits 9 indices.
        // ingredientAt answers those past the end of the shapeless list with the empty ingredient.
        return this.delegate instanceof ShapedRecipe shaped ? shaped.m_44220_() : 3;
    }

    public int height() {
        return this.delegate instanceof ShapedRecipe shaped ? shaped.m_44221_() : 3;
    }

    public Ingredient ingredientAt(int index) {
        NonNullList<Ingredient> ingredients = this.m_7527_();
        // A negative or out-of-range index yields Ingredient.f_43901_ instead of throwing.
        return index >= 0 && index < ingredients.size() ? ingredients.get(index) : Ingredient.f_43901_;
    }

    @Override
    public NonNullList<ItemStack> m_7457_(CraftingContainer container) {
        return getRemainingItems(container);
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return assemble(container, access);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return matches(container, level);
    }

    private static final class Serializer implements RecipeSerializer<MagicAltarRecipe> {
        @Override
        public MagicAltarRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // Only the presence of "pattern" chooses shaped parsing. Any other validation is left
            // to the chosen vanilla serializer.
            CraftingRecipe delegate = json.has("pattern")
                    ? RecipeSerializer.f_44076_.m_6729_(id, json)
                    : RecipeSerializer.f_44077_.m_6729_(id, json);
            return new MagicAltarRecipe(id, delegate);
        }

        @Override
        public MagicAltarRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            // Must read the flag first, matching the order in which m_6178_ writes it.
            boolean shaped = buffer.readBoolean();
            CraftingRecipe delegate = shaped
                    ? RecipeSerializer.f_44076_.m_8005_(id, buffer)
                    : RecipeSerializer.f_44077_.m_8005_(id, buffer);
            return new MagicAltarRecipe(id, delegate);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, MagicAltarRecipe recipe) {
            // The flag is written before the delegate's data so that m_8005_ can pick the matching
            // serializer.
            boolean shaped = recipe.delegate instanceof ShapedRecipe;
            buffer.writeBoolean(shaped);
            if (shaped) {
                RecipeSerializer.f_44076_.m_6178_(buffer, (ShapedRecipe) recipe.delegate);
            } else {
                RecipeSerializer.f_44077_.m_6178_(buffer, (ShapelessRecipe) recipe.delegate);
            }
        }
    }
}
