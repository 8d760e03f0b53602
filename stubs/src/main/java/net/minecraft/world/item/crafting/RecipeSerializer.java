// Stand-in for Minecraft's RecipeSerializer
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<ShapedRecipe> f_44076_ = ForgeRegistries.RECIPE_SERIALIZERS.register(
            new ResourceLocation("crafting_shaped"), new ShapedRecipe.Serializer());
    RecipeSerializer<ShapelessRecipe> f_44077_ = ForgeRegistries.RECIPE_SERIALIZERS.register(
            new ResourceLocation("crafting_shapeless"), new ShapelessRecipe.Serializer());

    T m_6729_(ResourceLocation id, JsonObject json);

    T m_8005_(ResourceLocation id, FriendlyByteBuf buffer);

    void m_6178_(FriendlyByteBuf buffer, T recipe);
}
