/*
 * Pins down edge rules of the altar, basin, forge and bottled lightning using the helpers of
 * WorldJobsTest, with each test starting its own server. It checks that an altar recipe takes
 * whole item counts or nothing, that a basin's charges run out, that forge placement and breaking
 * leave the world consistent, and that the bottle's fifth use removes it.
 */
package com.pelbetro.magicweapons;

import static com.pelbetro.magicweapons.WorldJobsTest.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.pelbetro.magicweapons.block.ModBlocks;
import com.pelbetro.magicweapons.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class WorldRulesTest {
    @Test
    void altarTakesAllOrNothingGreedilyFromItsBlockOrBelowOncePerScan() {
        MinecraftServer s = MinecraftServer.start();
        Level l = s.level;
        Item dust = ModItems.MAGIC_DUST.get(), ore = ModItems.MAGIC_ORE.get();
        set(l, 0, 64, ModBlocks.MAGIC_ALTAR.get());
        // Dust stacks of 3 and 2 plus f_151049_ lack f_42415_, so the scan takes nothing and
        // strikes no bolt.
        ItemEntity three = drop(l, 0.5, 65.2, dust, 3), two = drop(l, 0.5, 65.2, dust, 2);
        drop(l, 0.5, 65.2, Items.f_151049_, 1);
        scan(s);
        assertEquals(List.of(3, 2, 1, 0), List.of(three.m_32055_().m_41613_(), two.m_32055_().m_41613_(), count(l, Items.f_151049_), bolts(l).size()));
        // With f_42415_ added, the 4 dust are taken greedily: all 3 from the first stack, then 1
        // from the second, leaving it at 1.
        drop(l, 0.5, 65.2, Items.f_42415_, 1);
        scan(s);
        assertEquals(List.of(true, 1, 1), List.of(three.isRemoved(), two.m_32055_().m_41613_(), count(l, ModItems.MAGIC_CORE.get())));
        set(l, 5, 64, ModBlocks.MAGIC_ALTAR.get());
        set(l, 10, 64, ModBlocks.MAGIC_ALTAR.get());
        set(l, 15, 64, ModBlocks.MAGIC_ALTAR.get());
        // The ores sit inside the altar at x 5, 1.1 above the top of the altar at x 10, and on top
        // of the altar at x 15.
        drop(l, 5.5, 64.2, ore, 1);
        drop(l, 10.5, 66.1, ore, 1);
        drop(l, 15.5, 65.2, ore, 1);
        // Only one ore is taken in the first scan; after two more scans 1 ore is left and dust is
        // 1 + 4 + 4 = 9.
        scan(s);
        assertEquals(2, count(l, ore));
        scan(s);
        scan(s);
        assertEquals(List.of(1, 9), List.of(count(l, ore), count(l, dust)));
    }

    @Test
    void basinChargesAndConversion() {
        MinecraftServer s = MinecraftServer.start();
        Level l = s.level;
        ServerPlayer p = s.join("Steve");
        set(l, 0, 64, ModBlocks.MAGIC_BASIN.get());
        set(l, 3, 64, ModBlocks.MAGIC_BASIN.get());
        // Dust dropped into the empty basin does nothing.
        drop(l, 0.5, 64.3, ModItems.MAGIC_DUST.get(), 1);
        assertEquals("EMPTY 0", basin(l, 0));
        click(p, 0, 64, Items.f_42447_);
        click(p, 3, 64, Items.f_42447_);
        // The core turns the water to HIGH_MANA 3, so the dust after it is not used: the level
        // still holds that dust and the one from before, 2.
        drop(l, 0.5, 64.3, ModItems.MAGIC_CORE.get(), 1);
        drop(l, 0.5, 64.3, ModItems.MAGIC_DUST.get(), 1);
        assertEquals("HIGH_MANA 3", basin(l, 0));
        assertEquals(2, count(l, ModItems.MAGIC_DUST.get()));
        click(p, 0, 64, Items.f_42590_);
        assertTrue(p.m_21205_().m_150930_(ModItems.MANA_BOTTLE.get()));
        // Once a charge is bottled, a f_42446_ click is refused and leaves 2 charges; two more
        // bottles empty the basin.
        assertFalse(click(p, 0, 64, Items.f_42446_));
        assertEquals("HIGH_MANA 2", basin(l, 0));
        click(p, 0, 64, Items.f_42590_);
        click(p, 0, 64, Items.f_42590_);
        assertEquals("EMPTY 0", basin(l, 0));
        drop(l, 3.5, 64.3, ModItems.MAGIC_CORE.get(), 1);
        click(p, 3, 64, Items.f_42446_);
        assertTrue(p.m_21205_().m_150930_(ModItems.HIGH_MANA_BUCKET.get()));
    }

    @Test
    void forgeRefusesAnOccupiedTopAndCreativeTopBreakLeavesNoDrop() {
        MinecraftServer s = MinecraftServer.start();
        Level l = s.level;
        ServerPlayer p = s.join("Steve");
        set(l, 0, 63, Blocks.f_50069_);
        set(l, 0, 65, Blocks.f_50069_);
        // The top position (0,65) is occupied, so placement fails, nothing is set at (0,64) and
        // the held stack keeps its 1 item.
        assertFalse(click(p, 0, 63, ModItems.MAGIC_FORGE.get()));
        assertTrue(l.m_8055_(new BlockPos(0, 64, 0)).isAir());
        assertEquals(1, p.m_21205_().m_41613_());
        set(l, 3, 63, Blocks.f_50069_);
        // With f_35937_ set, breaking the top clears both halves and drops no forge item.
        p.m_150110_().f_35937_ = true;
        click(p, 3, 63, ModItems.MAGIC_FORGE.get());
        p.gameMode.destroyBlock(new BlockPos(3, 65, 0));
        assertTrue(l.m_8055_(new BlockPos(3, 64, 0)).isAir() && l.m_8055_(new BlockPos(3, 65, 0)).isAir());
        assertEquals(0, count(l, ModItems.MAGIC_FORGE.get()));
    }

    @Test
    void bottledLightningFifthUseRemovesIt() {
        MinecraftServer s = MinecraftServer.start();
        ServerPlayer p = s.join("Steve");
        p.m_21008_(MAIN_HAND, new ItemStack(ModItems.BOTTLED_LIGHTNING.get()));
        // Damage reads 0 to 4 before each of the 5 uses, with 20 ticks between uses, the cooldown
        // seen in WorldJobsTest. After the fifth use the hand is empty and 5 bolts exist.
        for (int use = 1; use <= 5; use++) {
            assertEquals(use - 1, p.m_21205_().m_41773_());
            p.gameMode.useItem(MAIN_HAND);
            for (int i = 0; i < 20; i++) s.tick();
        }
        assertTrue(p.m_21205_().m_41619_());
        assertEquals(5, bolts(s.level).size());
    }
}
