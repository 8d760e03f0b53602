/*
 * Exercises the mod inside a started MinecraftServer: each test starts its own server, sets blocks
 * in the z = 0 plane, drops item entities, clicks or uses items as a player, then checks basin
 * properties, item-entity counts in the level, lightning bolts and inventories. Altar work, and
 * basin work on items that arrive with a chunk reload, is checked only after scan, which ticks to
 * the next multiple of 10. A basin reacts to a hand-dropped item at once. WorldRulesTest reuses
 * these static helpers.
 */
package com.pelbetro.magicweapons;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.pelbetro.magicweapons.block.MagicBasinBlock;
import com.pelbetro.magicweapons.block.ModBlocks;
import com.pelbetro.magicweapons.item.ModItems;
import com.pelbetro.magicweapons.menu.MagicForgeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent;
import org.junit.jupiter.api.Test;

class WorldJobsTest {
    /**
     * Blocks go to (x, y, 0) and drop() spawns at z 0.5, so every helper works on the z = 0 column
     * of blocks.
     */
    static void set(Level l, int x, int y, Block b) { l.m_7731_(new BlockPos(x, y, 0), b.m_49966_(), 3); }

    /**
     * Puts a fresh stack of held in the main hand and uses it on the top face of (x, y, 0). Tests
     * treat the returned flag as success, e.g. it is false when a forge cannot be placed.
     */
    static boolean click(ServerPlayer p, int x, int y, Item held) {
        p.m_21008_(MAIN_HAND, new ItemStack(held));
        BlockPos pos = new BlockPos(x, y, 0);
        return p.gameMode.useItemOn(MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)).consumesAction();
    }

    /**
     * Returns the spawned entity so a test can move it or read its stack later; y 65.2 rests on a
     * block based at 64, while 64.3 or 64.5 lies inside it.
     */
    static ItemEntity drop(Level l, double x, double y, Item item, int n) {
        ItemEntity e = new ItemEntity(l, x, y, 0.5, new ItemStack(item, n));
        l.m_7967_(e);
        return e;
    }

    /**
     * Adds up the stack sizes of matching item entities in the level, so entities of 3 and 1 give
     * 4; items in inventories are not counted.
     */
    static int count(Level l, Item item) {
        return l.m_142646_().m_142273_().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(item))
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
    }

    static List<LightningBolt> bolts(Level l) {
        return l.m_142646_().m_142273_().stream().filter(e -> e instanceof LightningBolt).map(e -> (LightningBolt) e).toList();
    }

    /**
     * Ticks at least once, then until m_46467_ is a multiple of 10: from 7 it ticks 3 times, from
     * 10 it ticks 10 times, so two calls always cross two boundaries.
     */
    static void scan(MinecraftServer s) {
        do s.tick(); while (s.level.m_46467_() % 10 != 0);
    }

    /**
     * Gives "CONTENT CHARGES" of the basin at (x, 64, 0), e.g. "LOW_MANA 3".
     */
    static String basin(Level l, int x) {
        var b = l.m_8055_(new BlockPos(x, 64, 0));
        return b.m_61143_(MagicBasinBlock.CONTENT) + " " + b.m_61143_(MagicBasinBlock.CHARGES);
    }

    /**
     * Returns the position of the last bolt listed, to one decimal. It throws if the level has no
     * bolt, and a use that strikes nothing returns an older bolt, so such uses check bolts()
     * instead.
     */
    static String use(ServerPlayer p, Item item, float pitch) {
        p.xRot = pitch;
        p.m_21008_(MAIN_HAND, new ItemStack(item));
        p.gameMode.useItem(MAIN_HAND);
        List<LightningBolt> b = bolts(p.m_9236_());
        LightningBolt last = b.get(b.size() - 1);
        return String.format("%.1f %.1f %.1f", last.x, last.y, last.z);
    }

    @Test
    void j3StarterScrollOncePerPlayer() {
        MinecraftServer s = MinecraftServer.start();
        ServerPlayer p = s.join("Steve");
        Item scroll = ModItems.MAGIC_RECIPE_SCROLL.get();
        assertTrue(p.m_150109_().getItem(0).m_150930_(scroll));
        // A repeated login event must not give a second scroll, and the respawned copy below gets
        // none either.
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(p));
        assertEquals(1, p.m_150109_().countItem(scroll));
        ServerPlayer q = s.respawn(p, true);
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(q));
        assertEquals(0, q.m_150109_().countItem(scroll));
        ServerPlayer full = new ServerPlayer(s.level, "Alex");
        full.f_8906_ = q.f_8906_; // login syncs mana
        // With all 36 slots full the scroll cannot fit, so it is expected as one item entity in
        // the level.
        for (int i = 0; i < 36; i++) full.m_150109_().m_6836_(i, new ItemStack(Items.f_41999_, 64));
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(full));
        assertEquals(1, count(s.level, scroll));
    }

    @Test
    void j8AltarDropCrafting() {
        MinecraftServer s = MinecraftServer.start();
        Level l = s.level;
        s.join("Steve");
        set(l, 0, 64, ModBlocks.MAGIC_ALTAR.get());
        // One ore resting on the altar becomes 4 dust; those 4 plus the two items below make one
        // core, using up all the dust.
        drop(l, 0.5, 65.2, ModItems.MAGIC_ORE.get(), 1);
        scan(s);
        assertEquals(List.of(0, 4), List.of(count(l, ModItems.MAGIC_ORE.get()), count(l, ModItems.MAGIC_DUST.get())));
        drop(l, 0.5, 65.2, Items.f_151049_, 1);
        drop(l, 0.5, 65.2, Items.f_42415_, 1);
        scan(s);
        assertEquals(List.of(0, 1), List.of(count(l, ModItems.MAGIC_DUST.get()), count(l, ModItems.MAGIC_CORE.get())));
        drop(l, 0.5, 65.2, Items.f_42451_, 1);
        drop(l, 0.5, 65.2, Items.f_42590_, 1);
        scan(s);
        assertEquals(1, count(l, ModItems.CHARGED_LIGHTNING_BOTTLE.get()));
        // Drops at y 64.5, inside the altar block, are taken too; the four crafts leave four
        // visual-only bolts at the altar's base centre.
        drop(l, 0.5, 64.5, ModItems.MAGIC_CORE.get(), 1);
        drop(l, 0.5, 64.5, Items.f_42590_, 1);
        scan(s);
        assertEquals(List.of(1, 0, 0, 0), List.of(count(l, ModItems.BOTTLED_LIGHTNING.get()), count(l, ModItems.MAGIC_CORE.get()),
                count(l, Items.f_42590_), count(l, Items.f_42451_)));
        assertEquals(4, bolts(l).stream().filter(b -> b.isVisualOnly() && b.x == 0.5 && b.y == 64 && b.z == 0.5).count());
        for (int i = 0; i < 2; i++) drop(l, 0.5, 70, ModItems.MAGIC_ORE.get(), 1).m_6027_(0.5, 65.2, 0.5);
        s.reload(); // items loaded with their chunk wait for the scan
        assertEquals(2, count(l, ModItems.MAGIC_ORE.get()));
        scan(s);
        assertEquals(0, count(l, ModItems.MAGIC_ORE.get()));
    }

    @Test
    void j9MagicBasin() {
        MinecraftServer s = MinecraftServer.start();
        Level l = s.level;
        ServerPlayer p = s.join("Steve");
        set(l, 0, 63, Blocks.f_50069_);
        // Placing on (0,63) puts the basin at (0,64). Filling it leaves f_42446_ in hand, and one
        // dust turns the water into 3 charges without a scan.
        assertTrue(click(p, 0, 63, ModItems.MAGIC_BASIN.get()));
        assertEquals("EMPTY 0", basin(l, 0));
        assertTrue(click(p, 0, 64, Items.f_42447_));
        assertEquals("WATER 0", basin(l, 0));
        assertTrue(p.m_21205_().m_150930_(Items.f_42446_));
        drop(l, 0.5, 64.3, ModItems.MAGIC_DUST.get(), 1);
        assertEquals("LOW_MANA 3", basin(l, 0));
        // Each bottle click takes one charge, 3 to 2.
        assertTrue(click(p, 0, 64, Items.f_42590_));
        assertEquals("LOW_MANA 2", basin(l, 0));
        assertEquals(1, p.m_150109_().countItem(ModItems.WEAK_MANA_BOTTLE.get()));
        set(l, 3, 64, ModBlocks.MAGIC_BASIN.get());
        // With f_35937_ set the held item is not swapped. A dust at y 65.2 above the basin still
        // converts it, and a f_42446_ click then empties it into a LOW_MANA_BUCKET.
        p.m_150110_().f_35937_ = true;
        click(p, 3, 64, Items.f_42447_);
        assertTrue(p.m_21205_().m_150930_(Items.f_42447_));
        drop(l, 3.5, 65.2, ModItems.MAGIC_DUST.get(), 1);
        assertTrue(click(p, 3, 64, Items.f_42446_));
        assertEquals("EMPTY 0", basin(l, 3));
        assertEquals(1, p.m_150109_().countItem(ModItems.LOW_MANA_BUCKET.get()));
        click(p, 3, 64, Items.f_42447_);
        drop(l, 3.5, 70, ModItems.MAGIC_DUST.get(), 1).m_6027_(3.5, 65.2, 0.5);
        s.reload(); // items loaded with their chunk wait for the scan
        assertEquals("WATER 0", basin(l, 3));
        scan(s);
        assertEquals("LOW_MANA 3", basin(l, 3));
    }

    @Test
    void j14MagicForgeBlock() {
        MinecraftServer s = MinecraftServer.start();
        Level l = s.level;
        ServerPlayer p = s.join("Steve");
        set(l, 0, 63, Blocks.f_50069_);
        // The forge item fills (0,64) with the forge and (0,65) with its top, leaving the hand
        // empty.
        assertTrue(click(p, 0, 63, ModItems.MAGIC_FORGE.get()));
        assertTrue(p.m_21205_().m_41619_());
        assertTrue(l.m_8055_(new BlockPos(0, 65, 0)).m_60713_(ModBlocks.MAGIC_FORGE_TOP.get()));
        click(p, 0, 65, Items.AIR);
        assertInstanceOf(MagicForgeMenu.class, p.containerMenu);
        l.m_7471_(new BlockPos(0, 65, 0), false);
        // Clicking the base with the top gone is expected to restore it; destroying the top then
        // clears both halves and drops one forge item.
        click(p, 0, 64, Items.AIR);
        assertTrue(l.m_8055_(new BlockPos(0, 65, 0)).m_60713_(ModBlocks.MAGIC_FORGE_TOP.get()));
        p.gameMode.destroyBlock(new BlockPos(0, 65, 0));
        assertTrue(l.m_8055_(new BlockPos(0, 64, 0)).isAir() && l.m_8055_(new BlockPos(0, 65, 0)).isAir());
        assertEquals(1, count(l, ModItems.MAGIC_FORGE.get()));
        set(l, 3, 64, ModBlocks.MAGIC_FORGE.get());
        set(l, 3, 65, ModBlocks.MAGIC_FORGE_TOP.get());
        // A forge built by set() and broken at the base also clears its top and drops another
        // forge item, 2 in total.
        p.m_21008_(MAIN_HAND, new ItemStack(Items.f_42385_));
        p.gameMode.destroyBlock(new BlockPos(3, 64, 0));
        assertTrue(l.m_8055_(new BlockPos(3, 65, 0)).isAir());
        assertEquals(2, count(l, ModItems.MAGIC_FORGE.get()));
    }

    @Test
    void j20LightningBottles() {
        MinecraftServer s = MinecraftServer.start();
        ServerPlayer p = s.join("Steve");
        p.m_6027_(0.5, 64, 0.5);
        set(s.level, 0, 57, Blocks.f_50069_);
        Item bottle = ModItems.BOTTLED_LIGHTNING.get(), charged = ModItems.CHARGED_LIGHTNING_BOTTLE.get();
        // At pitch 0 the bottle strikes 5 blocks ahead, from z 0.5 to 5.5, and costs 1 of 5
        // durability and a 20-tick cooldown.
        assertEquals("0.5 65.6 5.5", use(p, bottle, 0));
        assertEquals(List.of(1, 5, 20), List.of(p.m_21205_().m_41773_(), p.m_21205_().m_41776_(), p.m_36335_().getRemaining(bottle)));
        // This use adds no bolt, so only the bolt count is checked.
        use(p, bottle, 90);
        assertEquals(1, bolts(s.level).size());
        // Straight down, the charged bottle strikes at y 58.0, atop the block at 57; after 20
        // ticks it reaches 10 blocks ahead, to z 10.5.
        assertEquals("0.5 58.0 0.5", use(p, charged, 90));
        assertEquals(List.of(1, 20), List.of(p.m_21205_().m_41773_(), p.m_21205_().m_41776_()));
        for (int i = 0; i < 20; i++) s.tick();
        assertEquals("0.5 65.6 10.5", use(p, charged, 0));
    }

    @Test
    void j21LightningStaff() {
        MinecraftServer s = MinecraftServer.start();
        ServerPlayer p = s.join("Steve");
        p.m_6027_(0.5, 64, 0.5);
        // The staff reaches 20 blocks, plays one sound, and costs 1 damage and a 40-tick cooldown.
        assertEquals("0.5 65.6 20.5", use(p, ModItems.LIGHTNING_STAFF.get(), 0));
        assertEquals(List.of(SoundEvents.f_12090_), s.level.sounds);
        assertEquals(List.of(1, 40), List.of(p.m_21205_().m_41773_(), p.m_36335_().getRemaining(ModItems.LIGHTNING_STAFF.get())));
    }

    @Test
    void j22FireSword() {
        MinecraftServer s = MinecraftServer.start();
        ServerPlayer p = s.join("Steve");
        Witch w = new Witch(s.level);
        s.level.m_7967_(w);
        ItemStack sword = new ItemStack(ModItems.FIRE_SWORD.get());
        // One hit sets 80 fire ticks and costs 1 of 2031 durability.
        sword.hurtEnemy(w, p);
        assertEquals(80, w.getRemainingFireTicks());
        assertEquals(List.of(1, 2031), List.of(sword.m_41773_(), sword.m_41776_()));
    }

    @Test
    void j23WitchDropsDust() {
        Set<Integer> amounts = new HashSet<>();
        // Each run uses a new server and kills a witch with 6-damage hits. Across 30 runs the dust
        // amounts must be exactly 1 and 2, so the test counts on both turning up.
        for (int i = 0; i < 30; i++) {
            Level l = MinecraftServer.start().level;
            Witch w = new Witch(l);
            l.m_7967_(w);
            while (!w.isDeadOrDying()) w.m_6469_(l.m_269111_().m_269104_(w, w), 6);
            amounts.add(count(l, ModItems.MAGIC_DUST.get()));
            assertTrue(count(l, Items.f_42590_) > 0);
        }
        assertEquals(Set.of(1, 2), amounts);
    }

    @Test
    void j24MagicOreFeedsTheAltar() {
        MinecraftServer s = MinecraftServer.start();
        Level l = s.level;
        ServerPlayer p = s.join("Steve");
        set(l, 0, 64, ModBlocks.MAGIC_ALTAR.get());
        set(l, 0, 65, ModBlocks.MAGIC_ORE.get());
        // Breaking the ore block above the altar drops one ore there, which the next scan turns
        // into 4 dust.
        p.m_21008_(MAIN_HAND, new ItemStack(Items.f_42385_));
        p.gameMode.destroyBlock(new BlockPos(0, 65, 0));
        assertEquals(1, count(l, ModItems.MAGIC_ORE.get()));
        scan(s);
        assertEquals(4, count(l, ModItems.MAGIC_DUST.get()));
    }
}
