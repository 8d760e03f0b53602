// Stand-in for Forge's mod loader: finds the mod through META-INF/mods.toml and loads it once per JVM
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static Path root;
    private static String modId;

    private ModLoader() {
    }

    public static synchronized Path root() {
        if (root == null) {
            try {
                URI uri = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        root = FileSystems.newFileSystem(uri, Map.of()).getPath("/");
                    } catch (FileSystemAlreadyExistsException e) {
                        root = FileSystems.getFileSystem(uri).getPath("/");
                    }
                } else {
                    root = Path.of(uri).getParent().getParent();
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return root;
    }

    public static String modId() { return modId; }

    /** The JSON object in a file of the mod's data or assets, or null where there is no such file. */
    public static JsonObject readJson(Path file) {
        if (!Files.exists(file)) {
            return null;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void load() {
        if (modId != null) {
            return;
        }
        try {
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root().resolve("META-INF/mods.toml")));
            modId = matcher.find() ? matcher.group(1) : null;
            List<Class<?>> classes;
            try (Stream<Path> files = Files.walk(root())) {
                classes = files.filter(p -> p.toString().endsWith(".class"))
                        .map(p -> root().relativize(p).toString().replace('/', '.').replaceAll("\\.class$", ""))
                        .map(ModLoader::classFor).toList();
            }
            // Touching these registers the vanilla entries under minecraft:.
            Object[] vanilla = {Blocks.AIR, Items.AIR, RecipeSerializer.f_44076_};
            EventBus modBus = new EventBus();
            FMLJavaModLoadingContext.modBus = modBus;
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    type.getConstructor().newInstance();
                }
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // The subscriber's modid and Dist values are ignored here, while Forge checks both
                // before registering a class.
                if (subscriber != null) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            // Only these six registries get a RegisterEvent here, whereas Forge fires one for
            // every registry.
            for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                    ForgeRegistries.MENU_TYPES, ForgeRegistries.RECIPE_SERIALIZERS, Registries.f_279569_)) {
                modBus.post(new RegisterEvent(registry));
            }
            FMLClientSetupEvent setup = new FMLClientSetupEvent();
            modBus.post(setup);
            setup.runWork();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static Class<?> classFor(String name) {
        try {
            return Class.forName(name, false, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
