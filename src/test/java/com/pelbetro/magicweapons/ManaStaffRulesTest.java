/*
 * Checks the edge rules behind mana and staves: clamping, overflow and copying in ManaManager, the
 * dropped glass bottle when the inventory is full, parsing and cycling a staff's spell list, each
 * spell's mana cost and effect, refusals that keep mana, a staff breaking on its last durability,
 * and packet encode and decode. Reuses ManaStaffJobsTest's join, witch and staff helpers and the
 * server they share, so join must run before level access.
 */
package com.pelbetro.magicweapons;

import static com.pelbetro.magicweapons.ManaStaffJobsTest.*;
import static com.pelbetro.magicweapons.mana.ManaManager.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.pelbetro.magicweapons.item.MagicStaffItem;
import com.pelbetro.magicweapons.item.ModItems;
import com.pelbetro.magicweapons.network.CycleSpellPacket;
import com.pelbetro.magicweapons.network.ManaSyncPacket;
import com.pelbetro.magicweapons.spell.MagicSpellHandler;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class ManaStaffRulesTest {
    @Test
    void manaManagerRules() {
        join();
        // Players built directly, not joined to the server, still get mana; both values start at
        // 100.
        Player a = new Player(server.level, "a");
        Player b = new Player(server.level, "b");
        assertEquals(100, get(a));
        assertEquals(100, a.getPersistentData().m_128451_("magicweapons_max_mana"));
        set(a, 500);
        // Setting 500 clamps to the maximum of 100; the -5 above it clamps to 0.
        assertEquals(100, get(a));
        set(a, -5);
        // With 0 mana a cost of 1 is refused and nothing is subtracted.
        assertFalse(use(a, 1));
        assertEquals(0, get(a));
        add(a, 10);
        // With 10 mana a cost of 8 succeeds and leaves 2.
        assertTrue(use(a, 8));
        assertEquals(2, get(a));
        set(a, 80);
        // Raising the maximum by 50 raises current mana by the same amount (80 to 130, 100 to
        // 150); a negative amount changes nothing.
        increaseMax(a, 50);
        assertEquals(List.of(130, 150), List.of(get(a), getMax(a)));
        increaseMax(a, -5);
        assertEquals(150, getMax(a));
        // With false both values are copied as they are; with true b gets 130 for both current and
        // maximum instead of 150.
        copy(a, b, false);
        assertEquals(List.of(130, 150), List.of(get(b), getMax(b)));
        copy(a, b, true);
        assertEquals(List.of(130, 130), List.of(get(b), getMax(b)));
        // Adding Integer.MAX_VALUE to 150 does not wrap: the maximum stops at Integer.MAX_VALUE
        // and current mana keeps its 20-point gap below it.
        increaseMax(a, Integer.MAX_VALUE);
        assertEquals(List.of(Integer.MAX_VALUE - 20, Integer.MAX_VALUE), List.of(get(a), getMax(a)));
        // A maximum of 10 is read back as 100, and a current of -3 as 0.
        setClient(b, 50, 10);
        assertEquals(List.of(50, 100), List.of(get(b), getMax(b)));
        setClient(b, -3, 120);
        assertEquals(List.of(0, 120), List.of(get(b), getMax(b)));
    }

    @Test
    void manaBottleDropsItsGlassBottleWhenTheInventoryIsFull() {
        ServerPlayer player = join();
        // Every one of the 36 main inventory slots gets a full stack, so no slot can take the
        // glass bottle.
        for (int i = 0; i < 36; i++) player.m_150109_().items.set(i, new ItemStack(Items.f_42415_, 64));
        player.m_21008_(MAIN_HAND, new ItemStack(ModItems.MANA_BOTTLE.get(), 2));
        set(player, 0);
        // One of the two bottles is used, and the glass bottle that doesn't fit is dropped as an
        // item into the world, where count finds it.
        player.gameMode.useItem(MAIN_HAND);
        assertEquals(25, get(player));
        assertEquals(1, WorldJobsTest.count(player.m_9236_(), Items.f_42590_));
    }

    @Test
    void staffSpellListRules() {
        join();
        // Empty and blank entries are skipped when the list is parsed.
        ItemStack stack = staff(ModItems.B_STAFF.get(), "spark,, ,frost");
        assertEquals(List.of("spark", "frost"), MagicStaffItem.spells(stack));
        // An index past the end reads the last spell and a negative one reads the first, clamped
        // rather than wrapped.
        stack.m_41784_().m_128405_("magicweapons_active_spell", 5);
        assertEquals("frost", MagicStaffItem.activeSpell(stack));
        stack.m_41784_().m_128405_("magicweapons_active_spell", -2);
        assertEquals("spark", MagicStaffItem.activeSpell(stack));
        stack = staff(ModItems.B_STAFF.get(), "spark,frost,meteor");
        // Cycling +1 from the out-of-range index 7 leaves index 2 of three spells.
        stack.m_41784_().m_128405_("magicweapons_active_spell", 7);
        assertTrue(MagicStaffItem.cycleSpell(stack, 1));
        assertEquals(2, stack.m_41784_().m_128451_("magicweapons_active_spell"));
        stack.m_41784_().m_128405_("magicweapons_active_spell", 0);
        // Going back from index 0 wraps around to the last spell.
        assertTrue(MagicStaffItem.cycleSpell(stack, -1));
        assertEquals("meteor", MagicStaffItem.activeSpell(stack));
        ItemStack single = staff(ModItems.B_STAFF.get(), "spark");
        // A single spell can't be cycled: false is returned and no index is written.
        assertFalse(MagicStaffItem.cycleSpell(single, 1));
        assertFalse(single.m_41784_().m_128441_("magicweapons_active_spell"));
        // A stack with no tag has an empty list, a null active spell, and can't cycle.
        ItemStack bare = new ItemStack(ModItems.B_STAFF.get());
        assertEquals(List.of(), MagicStaffItem.spells(bare));
        assertNull(MagicStaffItem.activeSpell(bare));
        assertFalse(MagicStaffItem.cycleSpell(bare, 1));
    }

    /**
     * Refills to 100, binds the spell to an S staff in the main hand, casts through the handler,
     * and returns the mana spent; spark, for example, returns 8.
     */
    static int cast(ServerPlayer player, String spell) {
        set(player, 100);
        ItemStack stack = staff(ModItems.S_STAFF.get(), spell);
        player.m_21008_(MAIN_HAND, stack);
        MagicSpellHandler.cast(player.m_9236_(), player, MAIN_HAND, stack);
        return 100 - get(player);
    }

    /**
     * Takes the first entity of the given type in the player's level and throws if there is none.
     */
    static <T> T added(ServerPlayer player, Class<T> type) {
        List<Entity> all = player.m_9236_().m_142646_().m_142273_();
        return type.cast(all.stream().filter(type::isInstance).findFirst().orElseThrow());
    }

    @Test
    void eachSpellCostAndEffect() {
        ServerPlayer player = join();
        Witch witch = witch(player);
        assertEquals(8, cast(player, "spark"));
        // Spark takes the witch to 16, and chain lightning below takes it from 16 to 9.
        assertEquals(16, witch.getHealth());
        assertEquals(12, cast(player, "firebolt"));
        // The fireball belongs to the caster and starts at height 1.62 and z 0.6.
        SmallFireball fireball = added(player, SmallFireball.class);
        assertEquals(player, fireball.getOwner());
        assertEquals(1.62, fireball.m_20186_(), 1e-6);
        assertEquals(0.6, fireball.m_20189_(), 1e-6);
        assertEquals(15, cast(player, "frost"));
        assertEquals(2, witch.getEffect(MobEffects.f_19597_).getAmplifier());
        assertEquals(22, cast(player, "chain_lightning"));
        assertEquals(9, witch.getHealth());
        LightningBolt bolt = added(player, LightningBolt.class);
        assertTrue(bolt.isVisualOnly());
        assertEquals(2.7, bolt.m_20189_(), 1e-6);
        // Meteor costs 35 and hurts the witch further, while the caster's health stays at 20.
        assertEquals(35, cast(player, "meteor"));
        assertTrue(witch.getHealth() < 9);
        assertEquals(20, player.getHealth());
    }

    @Test
    void castRefusalsRefundAndBreak() {
        ServerPlayer player = join();
        ItemStack stack = new ItemStack(ModItems.D_STAFF.get());
        player.m_21008_(MAIN_HAND, stack);
        // A staff with no spells is refused with a message before any mana check.
        player.gameMode.useItem(MAIN_HAND);
        assertEquals("This staff has no bound spells", player.lastMessage.getString());
        stack.m_41784_().m_128359_("magicweapons_spells", "spark");
        player.gameMode.useItem(MAIN_HAND);
        // With no target spark costs nothing, adds no damage and starts no cooldown; frost, chain
        // lightning and meteor likewise cost 0.
        assertEquals(List.of(100, 0), List.of(get(player), stack.m_41773_()));
        assertEquals("No valid target", player.lastMessage.getString());
        assertFalse(player.m_36335_().isOnCooldown(stack.m_41720_()));
        assertEquals(List.of(0, 0, 0), List.of(cast(player, "frost"), cast(player, "chain_lightning"), cast(player, "meteor")));
        player.m_21008_(MAIN_HAND, stack);
        witch(player);
        set(player, 5);
        player.gameMode.useItem(MAIN_HAND);
        assertEquals(5, get(player));
        assertEquals("Not enough mana (need 8)", player.lastMessage.getString());
        set(player, 100);
        // Damage is set one short of m_41776_(), so one more cast breaks the staff and empties the
        // main hand.
        stack.m_41721_(stack.m_41776_() - 1);
        player.gameMode.useItem(MAIN_HAND);
        assertTrue(player.m_21205_().m_41619_());
    }

    @Test
    void packetsRoundTrip() {
        // Both packets share one buffer and are decoded in the order they were written; 70000
        // needs more than 16 bits, so its round trip shows the value is not narrowed.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        ManaSyncPacket.encode(new ManaSyncPacket(300, 70000), buffer);
        CycleSpellPacket.encode(new CycleSpellPacket(-1), buffer);
        assertEquals(new ManaSyncPacket(300, 70000), ManaSyncPacket.decode(buffer));
        assertEquals(new CycleSpellPacket(-1), CycleSpellPacket.decode(buffer));
    }
}
