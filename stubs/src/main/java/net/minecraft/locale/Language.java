// Stand-in for Minecraft's Language: reads assets/<ns>/lang/en_us.json beside mods.toml
package net.minecraft.locale;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.fml.ModLoader;

public final class Language {
    private static Map<String, String> table;

    private Language() {
    }

    public static synchronized String get(String key) {
        if (table == null) {
            table = new HashMap<>();
            try (Stream<Path> files = Files.walk(ModLoader.root().resolve("assets"))) {
                // Only en_us files are read, whatever language is chosen, unlike the game's loaded
                // language.
                for (Path file : files.filter(p -> p.toString().endsWith("lang/en_us.json")).toList()) {
                    ModLoader.readJson(file).entrySet().forEach(entry -> table.put(entry.getKey(), entry.getValue().getAsString()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return table.getOrDefault(key, key);
    }
}
