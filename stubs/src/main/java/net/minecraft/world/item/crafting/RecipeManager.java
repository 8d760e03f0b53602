// Stand-in for Minecraft's RecipeManager: loads data/<ns>/recipes/*.json beside mods.toml
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonObject;

import io.netty.buffer.Unpooled;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads every recipes JSON under the mod data folder into one list. Unlike Forge, it does not skip
 * underscore-prefixed files or recipes whose conditions fail, and a parse error stops loading
 * instead of being logged.
 */
public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public List<Recipe<?>> getRecipes() { return recipes; }

    public void load() {
        Path data = ModLoader.root().resolve("data");
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                Path relative = data.relativize(file);
                if (relative.getNameCount() < 3 || !relative.getName(1).toString().equals("recipes")) {
                    continue;
                }
                String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
                ResourceLocation id = new ResourceLocation(relative.getName(0).toString(), path.substring(0, path.length() - 5));
                JsonObject json = ModLoader.readJson(file);
                recipes.add(ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString())).m_6729_(id, json));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendTo(RecipeManager client) {
        for (Recipe<?> recipe : recipes) {
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            RecipeSerializer serializer = recipe.m_7707_();
            buffer.writeResourceLocation(ForgeRegistries.RECIPE_SERIALIZERS.getKey(serializer));
            buffer.writeResourceLocation(recipe.m_6423_());
            serializer.m_6178_(buffer, recipe);
            RecipeSerializer<?> reader = ForgeRegistries.RECIPE_SERIALIZERS.getValue(buffer.readResourceLocation());
            client.recipes.add(reader.m_8005_(buffer.readResourceLocation(), buffer));
        }
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return recipes.stream().filter(recipe -> recipe.m_6671_() == type).map(recipe -> (T) recipe).toList();
    }

    /**
     * Unlike Minecraft, matches are not sorted by result description id, so their order follows
     * the sorted file paths.
     */
    public <C extends Container, T extends Recipe<C>> List<T> m_44056_(RecipeType<T> type, C container, Level level) {
        return m_44013_(type).stream().filter(recipe -> recipe.m_5818_(container, level)).toList();
    }

    /** The first matching recipe's remaining items; with none, the container's own stacks. */
    public <C extends Container, T extends Recipe<C>> NonNullList<ItemStack> m_44069_(RecipeType<T> type, C container, Level level) {
        List<T> matching = m_44056_(type, container, level);
        if (!matching.isEmpty()) {
            return matching.get(0).m_7457_(container);
        }
        NonNullList<ItemStack> own = NonNullList.withSize(container.getContainerSize(), ItemStack.f_41583_);
        for (int i = 0; i < own.size(); i++) {
            own.set(i, container.getItem(i));
        }
        return own;
    }
}
