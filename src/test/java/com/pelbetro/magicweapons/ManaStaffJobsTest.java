/*
 * Runs mana and staff features end to end through a joined player: mana regeneration and its sync
 * to the client player, refill items, stew raising the maximum, casting a bound spell,
 * shift-scroll spell cycling and staff tooltips. The static server set by join is shared by the
 * helpers here and by ManaStaffRulesTest, which imports them statically. A staff gets its spells
 * from a comma-separated list written under "magicweapons_spells" in its stack tag.
 */
package com.pelbetro.magicweapons;

import static com.pelbetro.magicweapons.mana.ManaManager.get;
import static com.pelbetro.magicweapons.mana.ManaManager.getMax;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.pelbetro.magicweapons.item.MagicStaffItem;
import com.pelbetro.magicweapons.item.ModItems;
import com.pelbetro.magicweapons.mana.ManaManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

class ManaStaffJobsTest {
    /**
     * Replaced on every join call; helpers that tick the server or read its level need join to
     * have run first.
     */
    static MinecraftServer server;

    static ServerPlayer join() {
        server = MinecraftServer.start();
        return server.join("Steve");
    }

    /**
     * Spell names are written exactly as given, so spacing and empty entries reach the staff's
     * parser unchanged.
     */
    static ItemStack staff(Item item, String spells) {
        ItemStack stack = new ItemStack(item);
        stack.m_41784_().m_128359_("magicweapons_spells", spells);
        return stack;
    }

    /**
     * The witch is moved with m_6027_(0, 0, 3) before being added to the player's level, giving
     * targeted spells something to hit.
     */
    static Witch witch(ServerPlayer player) {
        Witch witch = new Witch(player.m_9236_());
        witch.m_6027_(0, 0, 3);
        player.m_9236_().m_7967_(witch);
        return witch;
    }

    static LocalPlayer client() {
        return Minecraft.m_91087_().f_91074_;
    }

    @Test
    void j10ManaRegeneratesAndSyncs() {
        ServerPlayer player = join();
        // Joining already writes the mana key to the client player's persistent data, before any
        // mana change.
        assertTrue(client().getPersistentData().m_128441_("magicweapons_mana"));
        assertEquals(List.of(100, 100), List.of(get(player), getMax(player)));
        ManaManager.set(player, 50);
        assertEquals(50, get(client()));
        // Nineteen ticks leave mana at 50 and the twentieth adds one point on both server and
        // client, so regeneration is one point per 20 ticks.
        for (int i = 0; i < 19; i++) server.tick();
        assertEquals(50, get(player));
        server.tick();
        assertEquals(List.of(51, 51), List.of(get(player), get(client())));
        // At the maximum of 100, twenty ticks add nothing, so regeneration stops at the cap.
        ManaManager.set(player, 100);
        for (int i = 0; i < 20; i++) server.tick();
        assertEquals(100, get(player));
        // Writing the tag directly sends nothing to the client; the dimension change must resend
        // it for the client to read 40.
        player.getPersistentData().m_128405_("magicweapons_mana", 40);
        server.changeDimension(player);
        assertEquals(40, get(client()));
        // Raising the maximum by 30 lifts both values: 40 becomes 70 and 100 becomes 110, and
        // respawn keeps them on the client.
        ManaManager.increaseMax(player, 30);
        player = server.respawn(player, true);
        assertEquals(List.of(70, 110), List.of(get(client()), getMax(client())));
        // After a second respawn the maximum is expected back at 100.
        player = server.respawn(player, true);
        assertEquals(100, getMax(player));
    }

    @Test
    void j12ManaBottlesAndBuckets() {
        ServerPlayer player = join();
        // Each case is {item, mana after use from 0, item left in the hand}; bottles leave a glass
        // bottle (f_42590_) and buckets leave f_42446_.
        Object[][] cases = {{ModItems.MANA_BOTTLE, 25, Items.f_42590_}, {ModItems.WEAK_MANA_BOTTLE, 10, Items.f_42590_},
                {ModItems.MANA_BUCKET, 100, Items.f_42446_}, {ModItems.LOW_MANA_BUCKET, 30, Items.f_42446_},
                {ModItems.HIGH_MANA_BUCKET, 100, Items.f_42446_}};
        for (Object[] c : cases) {
            ManaManager.set(player, 0);
            player.m_21008_(MAIN_HAND, new ItemStack(((net.minecraftforge.registries.RegistryObject<Item>) c[0]).get()));
            player.gameMode.useItem(MAIN_HAND);
            assertEquals(c[1], get(player));
            assertTrue(player.m_21205_().m_150930_((Item) c[2]));
        }
        // From a stack of two, one bottle is used, the hand keeps one, and the glass bottle goes
        // into the inventory.
        player.m_21008_(MAIN_HAND, new ItemStack(ModItems.MANA_BOTTLE.get(), 2));
        player.gameMode.useItem(MAIN_HAND);
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(1, player.m_150109_().countItem(Items.f_42590_));
        // With f_35937_ set the bucket stays in the hand yet still grants its full 100.
        player.m_150110_().f_35937_ = true;
        ManaManager.set(player, 0);
        player.m_21008_(MAIN_HAND, new ItemStack(ModItems.MANA_BUCKET.get()));
        player.gameMode.useItem(MAIN_HAND);
        assertEquals(100, get(player));
        assertTrue(player.m_21205_().m_150930_(ModItems.MANA_BUCKET.get()));
    }

    @Test
    void j13ManaStewRaisesMaximum() {
        ServerPlayer player = join();
        ManaManager.set(player, 50);
        player.m_21008_(MAIN_HAND, new ItemStack(ModItems.MANA_STEW.get()));
        player.gameMode.useItem(MAIN_HAND);
        // Stew at 50 mana adds 10 to both current and maximum, giving 60 and 110, and the client's
        // maximum follows.
        assertEquals(List.of(60, 110, 110), List.of(get(player), getMax(player), getMax(client())));
        assertTrue(player.m_21205_().m_150930_(Items.BOWL));
    }

    @Test
    void j17StaffCastsSpark() {
        ServerPlayer player = join();
        Witch witch = witch(player);
        ItemStack stack = staff(ModItems.D_STAFF.get(), "spark");
        player.m_21008_(MAIN_HAND, stack);
        player.gameMode.useItem(MAIN_HAND);
        // Spark leaves the witch at 16, costs 8 mana (100 to 92), adds one point of damage to the
        // staff and starts a cooldown that ends within 10 ticks.
        assertEquals(16, witch.getHealth());
        assertEquals(92, get(player));
        assertEquals(1, stack.m_41773_());
        assertTrue(player.m_36335_().isOnCooldown(stack.m_41720_()));
        assertEquals("Cast Spark", player.lastMessage.getString());
        for (int i = 0; i < 10; i++) server.tick();
        assertFalse(player.m_36335_().isOnCooldown(stack.m_41720_()));
    }

    @Test
    void j18ShiftScrollCyclesSpell() {
        ServerPlayer player = join();
        ItemStack stack = staff(ModItems.B_STAFF.get(), "spark,frost,meteor");
        player.m_21008_(MAIN_HAND, stack);
        // Without shift, scrolling leaves the spell alone; with shift held, +1 moves to the next
        // spell and tells the player, and -1 moves back.
        Minecraft.m_91087_().scroll(1, 0, 0);
        assertEquals("spark", MagicStaffItem.activeSpell(stack));
        client().setShiftKeyDown(true);
        Minecraft.m_91087_().scroll(1, 0, 0);
        assertEquals("frost", MagicStaffItem.activeSpell(stack));
        assertEquals("Selected spell: Frost Nova", player.lastMessage.getString());
        Minecraft.m_91087_().scroll(-1, 0, 0);
        assertEquals("spark", MagicStaffItem.activeSpell(stack));
    }

    @Test
    void j19StaffTooltip() {
        ServerPlayer player = join();
        ItemStack stack = staff(ModItems.C_STAFF.get(), "spark,frost");
        // Index 1 picks the second bound spell, which the tooltip shows by its display name.
        stack.m_41784_().m_128405_("magicweapons_active_spell", 1);
        assertEquals(List.of("Tier C", "Spell slots: 2", "Active: Frost Nova", "- Spark", "- Frost Nova",
                "Shift + scroll: change spell", "Right-click: cast spell"), tooltip(stack, player));
        // An S staff with no spells lists its 5 slots, then only "No spells bound", without the
        // usage hints.
        assertEquals(List.of("Tier S", "Spell slots: 5", "No spells bound"), tooltip(new ItemStack(ModItems.S_STAFF.get()), player));
        assertEquals("Tier D", tooltip(new ItemStack(ModItems.D_STAFF.get()), player).get(0));
    }

    /**
     * Calls the item's m_7373_ with the player's level and TooltipFlag.NORMAL, then turns each
     * line into plain text.
     */
    static List<String> tooltip(ItemStack stack, ServerPlayer player) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, player.m_9236_(), lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
