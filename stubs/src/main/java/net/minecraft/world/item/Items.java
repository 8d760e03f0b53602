// Stand-in for Minecraft's Items: the vanilla items the mod names, plus air, bowl and iron_pickaxe
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers each vanilla item as a plain Item, so obsidian places no block and iron_pickaxe and
 * water_bucket lack Minecraft's tool and bucket behaviour.
 */
public final class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item f_41999_ = register("obsidian", new Item.Properties());
    public static final Item f_151049_ = register("amethyst_shard", new Item.Properties());
    public static final Item f_42415_ = register("diamond", new Item.Properties());
    public static final Item f_42385_ = register("iron_pickaxe", new Item.Properties().m_41503_(250));
    public static final Item f_42446_ = register("bucket", new Item.Properties().m_41487_(16));
    public static final Item f_42447_ = register("water_bucket", new Item.Properties().craftRemainder(f_42446_).m_41487_(1));
    public static final Item f_42451_ = register("redstone", new Item.Properties());
    public static final Item f_42517_ = register("book", new Item.Properties());
    public static final Item f_42590_ = register("glass_bottle", new Item.Properties());
    public static final Item BOWL = register("bowl", new Item.Properties());

    private Items() {
    }

    private static Item register(String id, Item.Properties properties) {
        return ForgeRegistries.ITEMS.register(ResourceLocation.fromNamespaceAndPath("minecraft", id), new Item(properties));
    }
}
