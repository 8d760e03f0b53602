/*
 * Registers the magic altar recipe serializer through a deferred register under the magicweapons
 * namespace and defines the matching recipe type. The serializer entry takes effect only once
 * SERIALIZERS is registered with a mod event bus.
 */
package com.pelbetro.magicweapons.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRecipes {
    private ModRecipes() {
    }

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "magicweapons");

    public static final RegistryObject<RecipeSerializer<MagicAltarRecipe>> MAGIC_ALTAR_SERIALIZER =
            SERIALIZERS.register("magic_altar", () -> MagicAltarRecipe.SERIALIZER);

    /**
     * Created directly with RecipeType.simple rather than through the deferred register. It shares
     * the magic_altar path with the serializer.
     */
    public static final RecipeType<MagicAltarRecipe> MAGIC_ALTAR_TYPE =
            RecipeType.simple(ResourceLocation.fromNamespaceAndPath("magicweapons", "magic_altar"));
}
