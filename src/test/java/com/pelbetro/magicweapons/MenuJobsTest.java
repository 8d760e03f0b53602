/*
 * Exercises the altar and forge menus and the anvil binding path through a joined player. open
 * places a block at POS and uses it, put drops a carried stack into a slot with a pickup click,
 * counts reads slot stack sizes, and the tests check opening and closing rules, crafting, recipe
 * loading and client sync, spell binding, shift-click moves and refusals. The static server s and
 * player p are replaced by each start call, and every helper relies on them.
 */
package com.pelbetro.magicweapons;

import static com.pelbetro.magicweapons.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import com.pelbetro.magicweapons.block.ModBlocks;
import com.pelbetro.magicweapons.client.MagicAltarClient;
import com.pelbetro.magicweapons.crafting.MagicAltarRecipe;
import com.pelbetro.magicweapons.crafting.ModRecipes;
import com.pelbetro.magicweapons.menu.MagicAltarMenu;
import com.pelbetro.magicweapons.menu.MagicForgeMenu;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class MenuJobsTest {
    /**
     * open places its block here and use aims at it.
     */
    static final BlockPos POS = new BlockPos(0, 0, 0);
    static MinecraftServer s;
    static ServerPlayer p;

    static void start() {
        s = MinecraftServer.start();
        p = s.join("Steve");
    }

    /**
     * The block is placed with flag 3 and then used; the menu returned is the one that use leaves
     * open on the player.
     */
    static AbstractContainerMenu open(RegistryObject<Block> b) {
        start();
        s.level.m_7731_(POS, b.get().m_49966_(), 3);
        return use();
    }

    /**
     * The click hits the centre of the block's top face at POS.
     */
    static AbstractContainerMenu use() {
        p.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false));
        return p.containerMenu;
    }

    /**
     * A slot that refuses the stack leaves it carried, which is how forgeSlotRulesAndRefusals
     * reads a count of 0.
     */
    static void put(AbstractContainerMenu m, int i, ItemStack st) {
        m.setCarried(st);
        m.clicked(i, 0, ClickType.PICKUP, p);
    }

    static ItemStack st(RegistryObject<Item> r, int n) { return new ItemStack(r.get(), n); }

    static ItemStack staff(RegistryObject<Item> r, String spells) {
        ItemStack st = st(r, 1);
        if (spells != null) st.m_41784_().m_128359_("magicweapons_spells", spells);
        return st;
    }

    static String spells(ItemStack st) { return st.m_41784_().m_128461_("magicweapons_spells"); }

    /**
     * Reads slots from to to-1; an empty slot counts 0.
     */
    static List<Integer> counts(AbstractContainerMenu m, int from, int to) {
        return IntStream.range(from, to).map(i -> m.m_38853_(i).m_7993_().m_41613_()).boxed().toList();
    }

    /**
     * Posts the event with an empty name and base cost 0, then returns it so its output and costs
     * can be checked.
     */
    static AnvilUpdateEvent anvil(ItemStack left, ItemStack right) {
        AnvilUpdateEvent e = new AnvilUpdateEvent(left, right, "", 0, p);
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }

    /**
     * Matches on the id's path only; get() throws if missing, and the cast fails for a recipe of
     * another class.
     */
    static MagicAltarRecipe rec(String id) {
        return (MagicAltarRecipe) s.level.m_7465_().getRecipes().stream().filter(r -> r.m_6423_().m_135815_().equals(id)).findFirst().get();
    }

    /**
     * Summarises shape, size, result and each ingredient's items as one string, so recipes from
     * the server, the client and a network round trip can be compared.
     */
    static String desc(MagicAltarRecipe r) {
        return r.isShaped() + " " + r.width() + "x" + r.height() + " " + r.m_8043_(null)
                + r.m_7527_().stream().map(i -> Arrays.toString(i.m_43908_())).toList();
    }

    @Test
    void j5AltarOpensMenuAndScreenUntilGoneOrAway() {
        AbstractContainerMenu m = open(ModBlocks.MAGIC_ALTAR);
        assertTrue(m instanceof MagicAltarMenu);
        // 46 slots: result slot 0, grid slots 1 to 9, and 36 inventory slots; slot 10 maps to
        // inventory index 9, as altarMenuShiftClicksAndStillValidDistance shows.
        assertEquals(46, m.f_38839_.size());
        assertTrue(Minecraft.m_91087_().screen instanceof MagicAltarClient.MagicAltarScreen);
        s.tick();
        assertSame(m, p.containerMenu);
        // Moving 20 blocks away closes the menu on the next tick; removing the block at POS does
        // the same.
        p.m_6027_(20, 0, 0);
        s.tick();
        assertNull(p.containerMenu);
        p.m_6027_(0, 0, 0);
        assertNotNull(use());
        s.level.m_7471_(POS, false);
        s.tick();
        assertNull(p.containerMenu);
    }

    @Test
    void j6AltarCraftsTakesOneOfEachAndReturnsGrid() {
        AbstractContainerMenu m = open(ModBlocks.MAGIC_ALTAR);
        Inventory inv = p.m_150109_();
        // Slots 1 to 3 hold 2, 3 and 2 items and show a spark book in slot 0.
        put(m, 1, new ItemStack(Items.f_42517_, 2));
        put(m, 2, st(MAGIC_DUST, 3));
        put(m, 3, new ItemStack(Items.f_42451_, 2));
        assertTrue(m.m_38853_(0).m_7993_().m_150930_(SPARK_BOOK.get()));
        m.clicked(0, 0, ClickType.PICKUP, p);
        assertTrue(m.getCarried().m_150930_(SPARK_BOOK.get()));
        // Taking one result removes one item from each grid slot: 2, 3, 2 becomes 1, 2, 1.
        assertEquals(List.of(1, 2, 1), counts(m, 1, 4));
        // Quick-move crafts once more (1, 2, 1 becomes 0, 1, 0) and then stops, since slots 1 and
        // 3 are empty.
        m.clicked(0, 0, ClickType.QUICK_MOVE, p);
        assertEquals(1, inv.countItem(SPARK_BOOK.get()));
        assertEquals(List.of(0, 0, 1, 0), counts(m, 0, 4));
        // Closing the menu hands the dust left in the grid back to the inventory.
        p.closeContainer();
        assertEquals(1, inv.countItem(MAGIC_DUST.get()));
    }

    @Test
    void j7AltarRecipesLoadAndReachTheClient() {
        start();
        // Seventeen altar recipes load, and the client lists the same descriptions in the same
        // order.
        List<String> sv = s.level.m_7465_().m_44013_(ModRecipes.MAGIC_ALTAR_TYPE).stream().map(MenuJobsTest::desc).toList();
        assertEquals(17, sv.size());
        assertEquals(sv, Minecraft.m_91087_().f_91073_.m_7465_().m_44013_(ModRecipes.MAGIC_ALTAR_TYPE).stream().map(MenuJobsTest::desc).toList());
    }

    @Test
    void j15ForgeBindsSpell() {
        AbstractContainerMenu m = open(ModBlocks.MAGIC_FORGE);
        assertTrue(m instanceof MagicForgeMenu);
        // Forge slots: 0 staff, 1 book, 2 dust, 3 result.
        put(m, 0, staff(D_STAFF, null));
        put(m, 1, st(SPARK_BOOK, 2));
        put(m, 2, st(MAGIC_DUST, 2));
        m.clicked(3, 0, ClickType.PICKUP, p);
        assertTrue(m.getCarried().m_150930_(D_STAFF.get()));
        assertEquals("spark", spells(m.getCarried()));
        // Taking the bound staff uses the staff, one book (2 to 1) and one dust (2 to 1).
        assertEquals(List.of(0, 1, 1, 0), counts(m, 0, 4));
        put(m, 0, staff(D_STAFF, "spark"));
        s.reload(); // the forge keeps its items
        // Slot 3 stays empty after the reload because the staff in slot 0 already has spark.
        assertEquals(List.of(1, 1, 1, 0), counts(use(), 0, 4));
        assertEquals("spark", spells(p.containerMenu.m_38853_(0).m_7993_()));
    }

    @Test
    void j16AnvilBindsSpell() {
        start();
        // One spark book binds spark with a level cost of 1 and a material cost of 1, and the left
        // input stays unbound.
        AnvilUpdateEvent e = anvil(staff(D_STAFF, null), st(SPARK_BOOK, 1));
        assertEquals("spark", spells(e.getOutput()));
        assertEquals(1, e.getCost());
        assertEquals(1, e.getMaterialCost());
        assertEquals("", spells(e.getLeft()));
    }

    @Test
    void altarMenuShiftClicksAndStillValidDistance() {
        AbstractContainerMenu m = open(ModBlocks.MAGIC_ALTAR);
        Inventory inv = p.m_150109_();
        inv.items.set(9, new ItemStack(Items.f_41999_, 5));
        // Quick-moving slot 10 (inventory index 9) puts all 5 items into grid slot 1, and
        // quick-moving slot 1 returns them to the same inventory slot.
        m.clicked(10, 0, ClickType.QUICK_MOVE, p);
        assertEquals(List.of(5, 0), counts(m, 1, 3));
        assertTrue(inv.items.get(9).m_41619_());
        m.clicked(1, 0, ClickType.QUICK_MOVE, p);
        assertEquals(5, inv.items.get(9).m_41613_());
        // With every main inventory slot full, quick-moving the result has nowhere to go, so
        // nothing is crafted and each slot keeps one item.
        for (int i = 0; i < 36; i++) inv.items.set(i, new ItemStack(Items.f_41999_, 64));
        put(m, 1, new ItemStack(Items.f_42517_));
        put(m, 2, st(MAGIC_DUST, 1));
        put(m, 3, new ItemStack(Items.f_42451_));
        m.clicked(0, 0, ClickType.QUICK_MOVE, p);
        assertEquals(List.of(1, 1, 1, 1), counts(m, 0, 4));
        // Measured from the block centre (0.5, 0.5, 0.5), 8.0 blocks away still passes m_6875_ and
        // 8.1 does not.
        p.m_6027_(8.5, 0.5, 0.5);
        assertTrue(m.m_6875_(p));
        p.m_6027_(8.6, 0.5, 0.5);
        assertFalse(m.m_6875_(p));
    }

    @Test
    void altarCraftLeavesTheRecipesRemainingItems() {
        AbstractContainerMenu m = open(ModBlocks.MAGIC_ALTAR);
        put(m, 1, new ItemStack(Items.f_42517_));
        put(m, 2, st(MAGIC_DUST, 2));
        put(m, 3, st(MAGIC_DUST, 1));
        // The frost book recipe leaves f_42446_ in slot 4 in place of the f_42447_ it used.
        put(m, 4, new ItemStack(Items.f_42447_));
        m.clicked(0, 0, ClickType.PICKUP, p);
        assertTrue(m.getCarried().m_150930_(FROST_BOOK.get()));
        assertEquals(List.of(0, 1, 0, 1), counts(m, 1, 5));
        assertTrue(m.m_38853_(4).m_7993_().m_150930_(Items.f_42446_));
    }

    @Test
    void craftingTableRecipeDoesNotCraftAtAltar() {
        AbstractContainerMenu m = open(ModBlocks.MAGIC_ALTAR);
        // Corners, centre and bottom middle hold the altar's own grid from the scroll's Getting
        // Started page; the altar must not craft it, and no MagicAltarRecipe with id "magic_altar"
        // exists.
        for (int i : new int[] {1, 3, 7, 9}) put(m, i, new ItemStack(Items.f_41999_));
        put(m, 5, new ItemStack(Items.f_151049_));
        put(m, 8, new ItemStack(Items.f_42517_));
        assertFalse(m.m_38853_(0).m_6657_());
        assertFalse(s.level.m_7465_().getRecipes().stream().anyMatch(r -> r.m_6423_().m_135815_().equals("magic_altar") && r instanceof MagicAltarRecipe));
    }

    @Test
    void altarRecipeShapesSizesIngredientsAndNetwork() {
        start();
        MagicAltarRecipe sw = rec("fire_sword"), sb = rec("spark_book");
        // Fire sword is shaped 1x3, its index 2 accepts a core, and indexes 3 and -1, outside the
        // grid, return the Ingredient.f_43901_ instance itself.
        assertEquals("true 1x3", desc(sw).substring(0, 8));
        assertTrue(sw.ingredientAt(2).test(st(MAGIC_CORE, 1)));
        assertSame(Ingredient.f_43901_, sw.ingredientAt(3));
        assertSame(Ingredient.f_43901_, sw.ingredientAt(-1));
        // Spark book is shapeless, described as 3x3, with three ingredients.
        assertEquals("false 3x3", desc(sb).substring(0, 9));
        assertEquals(3, sb.m_7527_().size());
        for (MagicAltarRecipe r : List.of(sw, sb)) {
            // Writing with m_6178_ and reading back with m_8005_ must give the same description.
            FriendlyByteBuf b = new FriendlyByteBuf(Unpooled.buffer());
            MagicAltarRecipe.SERIALIZER.m_6178_(b, r);
            assertEquals(desc(r), desc(MagicAltarRecipe.SERIALIZER.m_8005_(r.m_6423_(), b)));
        }
    }

    @Test
    void forgeSlotRulesAndRefusals() {
        AbstractContainerMenu m = open(ModBlocks.MAGIC_FORGE);
        // Slots 2 and 3 refuse f_41999_, so both stay empty.
        put(m, 2, new ItemStack(Items.f_41999_));
        put(m, 3, new ItemStack(Items.f_41999_));
        assertEquals(List.of(0, 0), counts(m, 2, 4));
        put(m, 2, st(MAGIC_DUST, 1));
        put(m, 0, staff(C_STAFF, "spark"));
        put(m, 1, st(SPARK_BOOK, 1));
        // A C staff already bound to spark gets no result from a second spark book.
        assertFalse(m.m_38853_(3).m_6657_());
        put(m, 1, new ItemStack(Items.f_42517_));
        // A right-hand item that isn't a spell book gives no result.
        assertFalse(m.m_38853_(3).m_6657_());
        put(m, 0, staff(D_STAFF, "spark"));
        put(m, 1, st(FROST_BOOK, 1));
        // A D staff already holding one spell counts as full, so the frost book is refused.
        assertFalse(m.m_38853_(3).m_6657_());
        put(m, 0, staff(C_STAFF, "spark"));
        // A C staff has room for a second spell, and the new one is appended after the existing
        // list.
        assertEquals("spark,frost", spells(m.m_38853_(3).m_7993_()));
    }

    @Test
    void anvilRefusesFullStaffBoundSpellUnknownBookAndNonStaff() {
        start();
        // A C staff bound to spark takes frost on the anvil, the same as in the forge.
        assertEquals("spark,frost", spells(anvil(staff(C_STAFF, "spark"), st(FROST_BOOK, 1)).getOutput()));
        for (AnvilUpdateEvent e : List.of(anvil(staff(D_STAFF, "spark"), st(FROST_BOOK, 1)),
                anvil(staff(C_STAFF, "spark"), st(SPARK_BOOK, 1)), anvil(staff(C_STAFF, null), new ItemStack(Items.f_42517_)),
                anvil(new ItemStack(Items.f_41999_), st(SPARK_BOOK, 1)))) {
            // Each refusal (full staff, spell already bound, non-book right input, non-staff left
            // input) leaves an empty output and a material cost of 0.
            assertTrue(e.getOutput().m_41619_());
            assertEquals(0, e.getMaterialCost());
        }
    }
}
