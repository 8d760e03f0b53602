/*
 * Turns item entities gathered on or just above a magic altar block into a new item, spawning a
 * lightning bolt entity at the altar whenever a recipe fires. Both server-side handlers pass one
 * item position to tryCraftFromItemDrop. That method resolves the altar position and then tries
 * the hard-coded recipes in list order, stopping at the first one whose ingredients are all found
 * near the altar. tryCraft first reserves amounts across nearby stacks in a map. It shrinks or
 * discards those stacks only after every ingredient is covered, so a partial match consumes
 * nothing.
 */
package com.pelbetro.magicweapons.crafting;

import com.pelbetro.magicweapons.block.ModBlocks;
import com.pelbetro.magicweapons.item.ModItems;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs on every item entity that joins a server level, except those loaded with their chunk, and
 * on a 10-tick scan, so dropped items and items already lying on the altar are both picked up.
 */
@Mod.EventBusSubscriber(modid = "magicweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LightningRodCraftingEvents {
    /**
     * Holds only static event handlers and is never instantiated.
     */
    private LightningRodCraftingEvents() {
    }

    @SubscribeEvent
    public static void onItemAdded(EntityJoinLevelEvent event) {
        // Only the new item's position is passed on, not its stack. A drop beside an altar pile
        // can therefore complete a recipe made entirely from stacks already lying there.
        if (event.getLevel().f_46443_ || event.loadedFromDisk() || !(event.getEntity() instanceof ItemEntity)) {
            return;
        }

        // The pattern binding supplies the ServerLevel that the entity and block queries below
        // need.
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        tryCraftFromItemDrop(level, event.getEntity().m_20183_());
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Filtering to the END phase makes the scan run once per tick rather than once per phase.
        if (event.phase != TickEvent.Phase.END || event.level.f_46443_) {
            return;
        }

        if (!(event.level instanceof ServerLevel level)) {
            return;
        }

        // Only scan item entities every 10 ticks.
        if (level.m_46467_() % 10L != 0L) {
            return;
        }

        // The loop returns on the first successful craft, so at most one recipe fires per scan.
        // Other ready altars wait for the next 10-tick scan.
        for (Entity entity : level.m_142646_().m_142273_()) {
            if (!(entity instanceof ItemEntity itemEntity)) {
                continue;
            }

            if (tryCraftFromItemDrop(level, itemEntity.m_20183_())) {
                return;
            }
        }
    }

    /**
     * Returns true only when a recipe was crafted. Ingredients are searched for around the altar,
     * not around the item.
     */
    private static boolean tryCraftFromItemDrop(ServerLevel level, BlockPos itemPos) {
        BlockPos altarPos = findAltarBelow(level, itemPos);
        if (altarPos == null) {
            return false;
        }

        for (MagicCraftingRecipe recipe : recipes()) {
            if (tryCraft(level, altarPos, recipe)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Order matters. Recipe three needs core, f_42590_ and f_42451_, and recipe four needs only
     * the first two of those. If four came first, a pile holding all three would always yield
     * bottled lightning and leave the f_42451_ item behind.
     */
    private static List<MagicCraftingRecipe> recipes() {
        return List.of(
                new MagicCraftingRecipe(
                        List.of(
                                new Ingredient(ModItems.MAGIC_ORE.get(), 1)
                        ),
                        new ItemStack(ModItems.MAGIC_DUST.get(), 4)
                ),
                new MagicCraftingRecipe(
                        List.of(
                                new Ingredient(ModItems.MAGIC_DUST.get(), 4),
                                new Ingredient(Items.f_151049_, 1),
                                new Ingredient(Items.f_42415_, 1)
                        ),
                        new ItemStack(ModItems.MAGIC_CORE.get())
                ),
                new MagicCraftingRecipe(
                        List.of(
                                new Ingredient(ModItems.MAGIC_CORE.get(), 1),
                                new Ingredient(Items.f_42590_, 1),
                                new Ingredient(Items.f_42451_, 1)
                        ),
                        new ItemStack(ModItems.CHARGED_LIGHTNING_BOTTLE.get())
                ),
                new MagicCraftingRecipe(
                        List.of(
                                new Ingredient(ModItems.MAGIC_CORE.get(), 1),
                                new Ingredient(Items.f_42590_, 1)
                        ),
                        new ItemStack(ModItems.BOTTLED_LIGHTNING.get())
                )
        );
    }

    /**
     * Accepts an altar in the item's own block or directly below it. For example, an item whose
     * block is y=65 resting on an altar at y=64 resolves to the altar at 64.
     */
    private static BlockPos findAltarBelow(ServerLevel level, BlockPos itemPos) {
        if (level.m_8055_(itemPos).m_60713_(ModBlocks.MAGIC_ALTAR.get())) {
            return itemPos;
        }

        BlockPos below = itemPos.m_7495_();
        if (level.m_8055_(below).m_60713_(ModBlocks.MAGIC_ALTAR.get())) {
            return below;
        }

        return null;
    }

    private static boolean tryCraft(ServerLevel level, BlockPos altarPos, MagicCraftingRecipe recipe) {
        // Items inside this 1.25 margin around the altar block count as ingredients, wherever they
        // were dropped.
        AABB area = new AABB(altarPos).m_82400_(1.25D);
        List<ItemEntity> nearby = level.m_45976_(ItemEntity.class, area);
        // Keyed by entity, so ingredients that draw on the same stack add up against that stack's
        // size instead of counting it twice. LinkedHashMap keeps the order in which stacks were
        // first reserved.
        Map<ItemEntity, Integer> consumes = new LinkedHashMap<>();

        for (Ingredient ingredient : recipe.ingredients()) {
            int needed = ingredient.count();

            for (ItemEntity itemEntity : nearby) {
                if (!itemEntity.m_32055_().m_150930_(ingredient.item())) {
                    continue;
                }

                int alreadyConsumed = consumes.getOrDefault(itemEntity, 0);
                // Example: recipe two needs 4 dust and a 5-dust stack lies nearby. available is 5
                // - 0 = 5, so take = min(5, 4) = 4, the map holds {stack: 4}, and needed drops to
                // 0.
                int available = itemEntity.m_32055_().m_41613_() - alreadyConsumed;
                if (available <= 0) {
                    continue;
                }

                int take = Math.min(available, needed);
                consumes.merge(itemEntity, take, Integer::sum);
                needed -= take;

                if (needed == 0) {
                    break;
                }
            }

            // A single short ingredient aborts here, before any stack has been changed.
            if (needed > 0) {
                return false;
            }
        }

        for (Map.Entry<ItemEntity, Integer> entry : consumes.entrySet()) {
            ItemEntity itemEntity = entry.getKey();
            int consume = entry.getValue();
            ItemStack stack = itemEntity.m_32055_();

            // A stack reserved in full is discarded rather than shrunk to zero. Otherwise m_41774_
            // removes just the reserved amount.
            if (stack.m_41613_() == consume) {
                itemEntity.m_146870_();
            } else {
                stack.m_41774_(consume);
            }
        }

        // If m_20615_ returns null, the craft still completes, only without a bolt.
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt != null) {
            bolt.m_20874_(true);
            // The bolt is centred horizontally on the altar block, at the altar's own y.
            bolt.m_6027_(altarPos.m_123341_() + 0.5D, altarPos.m_123342_(), altarPos.m_123343_() + 0.5D);
            level.m_7967_(bolt);
        }

        // The result spawns one block above the point from m_82512_. Copying recipe.result() keeps
        // the spawned stack separate from the recipe object.
        Vec3 output = Vec3.m_82512_(altarPos).m_82520_(0.0D, 1.0D, 0.0D);
        level.m_7967_(new ItemEntity(
                level,
                output.f_82479_,
                output.f_82480_,
                output.f_82481_,
                recipe.result().m_41777_()
        ));

        return true;
    }

    /**
     * count is the total needed, and it may be gathered from several stacks.
     */
    private record Ingredient(Item item, int count) {
    }

    private record MagicCraftingRecipe(List<Ingredient> ingredients, ItemStack result) {
    }
}
