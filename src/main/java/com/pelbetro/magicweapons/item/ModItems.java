/*
 * Declares every item of the mod on one DeferredRegister under the magicweapons namespace, each
 * built lazily by its supplier when the registry fires. The constructor arguments set each item's
 * behaviour: mana amounts, lightning ranges, staff slot counts, and stack or durability settings.
 * addToCreativeTab reads the same register, so any item added here also shows up in the creative
 * tab with no further change.
 */
package com.pelbetro.magicweapons.item;

import com.pelbetro.magicweapons.block.ModBlocks;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    private ModItems() {
    }

    /**
     * Every id below is registered under this namespace, and RegistryObject.get() on these fields
     * works only after the register has fired.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "magicweapons");

    public static final RegistryObject<Item> MAGIC_CORE = ITEMS.register("magic_core",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> MAGIC_DUST = ITEMS.register("magic_dust",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MAGIC_RECIPE_SCROLL = ITEMS.register("magic_recipe_scroll",
            () -> new MagicRecipeScrollItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    /**
     * Limited to one per stack, with food values from the builder; ManaStewItem adds its +10
     * maximum mana on top of normal eating.
     */
    public static final RegistryObject<Item> MANA_STEW = ITEMS.register("mana_stew",
            () -> new ManaStewItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(6)
                            .m_38758_(0.6F)
                            .m_38765_()
                            .m_38767_())));

    public static final RegistryObject<Item> MANA_BOTTLE = ITEMS.register("mana_bottle",
            () -> new ManaBottleItem(25, new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> WEAK_MANA_BOTTLE = ITEMS.register("weak_mana_bottle",
            () -> new ManaBottleItem(10, new Item.Properties().m_41487_(16)));

    /**
     * ManaBucketItem adds its integer to the player's mana on each use, so MANA_BUCKET and
     * HIGH_MANA_BUCKET both give 100 and LOW_MANA_BUCKET gives 30.
     */
    public static final RegistryObject<Item> MANA_BUCKET = ITEMS.register("mana_bucket",
            () -> new ManaBucketItem(100, new Item.Properties()));

    public static final RegistryObject<Item> LOW_MANA_BUCKET = ITEMS.register("low_mana_bucket",
            () -> new ManaBucketItem(30, new Item.Properties()));

    public static final RegistryObject<Item> HIGH_MANA_BUCKET = ITEMS.register("high_mana_bucket",
            () -> new ManaBucketItem(100, new Item.Properties()));

    /**
     * The double is the ray length that LightningBottleItem traces: 5 blocks here, against 10 for
     * the charged bottle.
     */
    public static final RegistryObject<Item> BOTTLED_LIGHTNING = ITEMS.register("bottled_lightning",
            () -> new LightningBottleItem(5.0D, new Item.Properties().m_41487_(1).m_41503_(5)));

    public static final RegistryObject<Item> CHARGED_LIGHTNING_BOTTLE = ITEMS.register("charged_lightning_bottle",
            () -> new LightningBottleItem(10.0D, new Item.Properties()
                    .m_41487_(1)
                    .m_41503_(20)
                    .m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> FIRE_SWORD = ITEMS.register("fire_sword",
            () -> new FireSwordItem(Tiers.NETHERITE, 5, -2.4F, new Item.Properties().m_41486_()));

    public static final RegistryObject<Item> LIGHTNING_STAFF = ITEMS.register("lightning_staff",
            () -> new LightningStaffItem(new Item.Properties().m_41487_(1).m_41503_(384).m_41486_()));

    /**
     * Each BlockItem supplier calls get() on ModBlocks, so the block entries must be registered
     * before these items are built.
     */
    public static final RegistryObject<Item> MAGIC_ALTAR = ITEMS.register("magic_altar",
            () -> new BlockItem(ModBlocks.MAGIC_ALTAR.get(), new Item.Properties()));

    public static final RegistryObject<Item> MAGIC_ORE = ITEMS.register("magic_ore",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MAGIC_ORE_BLOCK = ITEMS.register("magic_ore_block",
            () -> new BlockItem(ModBlocks.MAGIC_ORE.get(), new Item.Properties()));

    public static final RegistryObject<Item> MAGIC_BASIN = ITEMS.register("magic_basin",
            () -> new BlockItem(ModBlocks.MAGIC_BASIN.get(), new Item.Properties()));

    public static final RegistryObject<Item> MAGIC_FORGE = ITEMS.register("magic_forge",
            () -> new BlockItem(ModBlocks.MAGIC_FORGE.get(), new Item.Properties()));

    /**
     * Slot counts 1 to 5 match MagicStaffItem's tooltip tiers D, C, B, A and S, and the m_41503_
     * value grows with the tier from 250 to 900.
     */
    public static final RegistryObject<Item> D_STAFF = ITEMS.register("d_staff",
            () -> new MagicStaffItem(1, new Item.Properties().m_41503_(250)));

    public static final RegistryObject<Item> C_STAFF = ITEMS.register("c_staff",
            () -> new MagicStaffItem(2, new Item.Properties().m_41503_(400)));

    public static final RegistryObject<Item> B_STAFF = ITEMS.register("b_staff",
            () -> new MagicStaffItem(3, new Item.Properties().m_41503_(550)));

    public static final RegistryObject<Item> A_STAFF = ITEMS.register("a_staff",
            () -> new MagicStaffItem(4, new Item.Properties().m_41503_(700)));

    public static final RegistryObject<Item> S_STAFF = ITEMS.register("s_staff",
            () -> new MagicStaffItem(5, new Item.Properties().m_41503_(900)));

    /**
     * Plain items limited to one per stack; their names carry the same ids (spark, firebolt,
     * frost, chain_lightning, meteor) that MagicStaffItem.spellName recognises.
     */
    public static final RegistryObject<Item> SPARK_BOOK = ITEMS.register("spark_book",
            () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> FIREBOLT_BOOK = ITEMS.register("firebolt_book",
            () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> FROST_BOOK = ITEMS.register("frost_book",
            () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> CHAIN_LIGHTNING_BOOK = ITEMS.register("chain_lightning_book",
            () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> METEOR_BOOK = ITEMS.register("meteor_book",
            () -> new Item(new Item.Properties().m_41487_(1)));

    /**
     * Adds one new stack for every entry in ITEMS, block items included, so it must run after
     * registration, when each get() resolves.
     */
    public static void addToCreativeTab(CreativeModeTab.Output output) {
        ITEMS.getEntries().forEach(item -> output.m_246342_(new ItemStack(item.get())));
    }
}
