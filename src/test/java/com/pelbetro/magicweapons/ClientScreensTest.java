/*
 * Drives the client screens and the mana HUD from a joined player: each test opens a screen by
 * using an item or clicking a block, draws it into a GuiGraphics of known size, then checks the
 * strings it recorded and the colours of single pixels in its image. The helpers share the static
 * Minecraft instance MC, whose current screen is what draw, page and resultFrame read, so a screen
 * must be open before they are called. Expected colours are produced by the same painting helpers
 * rather than written as literals, so they follow the same alpha blending the screens use.
 */
package com.pelbetro.magicweapons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.pelbetro.magicweapons.block.ModBlocks;
import com.pelbetro.magicweapons.client.MagicAltarClient.MagicAltarScreen;
import com.pelbetro.magicweapons.client.MagicForgeClient.MagicForgeScreen;
import com.pelbetro.magicweapons.client.MagicRecipeScrollScreen;
import com.pelbetro.magicweapons.item.ModItems;
import com.pelbetro.magicweapons.mana.ManaManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class ClientScreensTest {
    static final Minecraft MC = Minecraft.m_91087_();

    /**
     * Starts a new server on each call, so every test begins from fresh mana, inventory and screen
     * state.
     */
    static ServerPlayer join() {
        return MinecraftServer.start().join("Steve");
    }

    /**
     * Draws the current screen onto a 480x270 canvas with the cursor at (x, y); the returned
     * GuiGraphics holds the drawn strings in order and the pixel image, and MC.screen must not be
     * null.
     */
    static GuiGraphics draw(int x, int y) {
        GuiGraphics g = new GuiGraphics(480, 270);
        MC.screen.m_88315_(g, x, y, 0);
        return g;
    }

    /**
     * The player just joined is expected to hold the scroll in the main hand, so using it opens
     * MagicRecipeScrollScreen (asserted in the first test).
     */
    static List<String> openScroll() {
        join();
        MC.useItem(InteractionHand.MAIN_HAND);
        return draw(0, 0).strings;
    }

    /**
     * get() throws if no drawn string starts with "Page ", so a screen without a page label fails
     * here.
     */
    static String page() {
        return draw(0, 0).strings.stream().filter(s -> s.startsWith("Page ")).findFirst().get();
    }

    /**
     * Fills the same single pixel with each colour in turn, so the result is their blend in that
     * order, the way layered bar colours stack on screen.
     */
    static int paint(int... colors) {
        GuiGraphics g = new GuiGraphics(1, 1);
        for (int c : colors) g.m_280509_(0, 0, 1, 1, c);
        return g.image.getRGB(0, 0);
    }

    /**
     * The top-left pixel of a 16x16 item icon serves as a fingerprint for telling which item a
     * grid cell shows.
     */
    static int icon(Item item) {
        GuiGraphics g = new GuiGraphics(16, 16);
        g.m_280480_(new ItemStack(item), 0, 0);
        return g.image.getRGB(0, 0);
    }

    /**
     * The block is placed first, then the main hand is used on the centre of its top face, which
     * reaches the block's use handler; MagicAltarBlock opens its menu from there on the server.
     */
    static void click(ServerPlayer p, BlockPos pos, Block block) {
        p.m_9236_().m_7731_(pos, block.m_49966_(), 3);
        p.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    @Test
    void j4ScrollOpensTheRecipeGuide() {
        List<String> s = openScroll();
        assertInstanceOf(MagicRecipeScrollScreen.class, MC.screen);
        assertTrue(s.containsAll(List.of("Magic Recipe Scroll", "Getting Started", "Page 1 / 7")), s.toString());
    }

    @Test
    void j11ManaHudShowsTheBar() {
        join();
        GuiGraphics g = new GuiGraphics(480, 270);
        MC.renderGui(g);
        assertEquals(List.of("100/100"), g.strings);
        // (328, 224) is the last filled column of the bar at full mana, as the 100 case in
        // manaHudFillFollowsMana also shows.
        assertEquals(paint(0xff4b3b5b, 0xc0161020, 0xe25c1da8), g.image.getRGB(328, 224));
    }

    @Test
    void altarAndForgeScreensOpenFromTheirBlocks() {
        ServerPlayer p = join();
        click(p, new BlockPos(1, 0, 0), ModBlocks.MAGIC_ALTAR.get());
        assertInstanceOf(MagicAltarScreen.class, MC.screen);
        assertTrue(draw(0, 0).strings.contains("Magic Altar"));
        click(p, new BlockPos(0, 0, 1), ModBlocks.MAGIC_FORGE.get());
        assertInstanceOf(MagicForgeScreen.class, MC.screen);
        assertTrue(draw(0, 0).strings.contains("Magic Forge"));
    }

    @Test
    void scrollPagesStayInBoundsAndTabsResetThePage() {
        openScroll();
        // A positive scroll turns back a page and a negative one turns forward, so +1 on page 1
        // stays on page 1.
        MC.scroll(1, 0, 0);
        assertEquals("Page 1 / 7", page());
        MC.scroll(-1, 0, 0);
        assertEquals("Page 2 / 7", page());
        // Nine more forward steps from page 2 would reach page 11, so landing on 7 shows the upper
        // bound holds.
        for (int i = 0; i < 9; i++) MC.scroll(-1, 0, 0);
        assertEquals("Page 7 / 7", page());
        // Clicking the tab at (330, 35) returns true and switches to a 5-page list starting at
        // page 1.
        assertTrue(MC.screen.m_6375_(330, 35, 0));
        assertEquals("Page 1 / 5", page());
        for (int i = 0; i < 9; i++) MC.scroll(-1, 0, 0);
        assertEquals("Page 5 / 5", page());
        // The first tab had been left on page 7, so coming back on page 1 shows that switching
        // tabs resets the page.
        assertTrue(MC.screen.m_6375_(255, 35, 0));
        assertEquals("Page 1 / 7", page());
    }

    @Test
    void recipesListTheScrollFirstThenById() {
        openScroll();
        List<String> titles = new ArrayList<>();
        // Six forward scrolls visit pages 2 to 7; on each, the first three and last two strings
        // are fixed screen text, and the rest are recipe titles.
        for (int i = 0; i < 6; i++) {
            MC.scroll(-1, 0, 0);
            List<String> s = draw(0, 0).strings;
            titles.addAll(s.subList(3, s.size() - 2));
        }
        // The scroll comes first, then the others in id order, which is why the Chain Lightning
        // book falls between the C and D staves instead of beside the other books.
        assertEquals(List.of("Magic Recipe Scroll", "A-Tier Staff", "B-Tier Staff", "C-Tier Staff", "Spell Book: Chain Lightning",
                "D-Tier Staff", "Fire Sword", "Spell Book: Firebolt", "Spell Book: Frost", "Lightning Staff", "Magic Basin",
                "Magic Forge", "Mana Bucket", "Mana Stew", "Spell Book: Meteor", "S-Tier Staff", "Spell Book: Spark"), titles);
    }

    @Test
    void gettingStartedShowsTheAltarGridAndHoverNames() {
        openScroll();
        // With the cursor at (295, 150) the hover name is drawn last, so the final string names
        // the hovered item.
        GuiGraphics g = draw(295, 150);
        List<String> s = g.strings;
        assertEquals("Magic Altar", s.get(s.size() - 1));
        assertEquals(icon(ModItems.MAGIC_ALTAR.get()), g.image.getRGB(290, 146));
        Item o = Items.f_41999_;
        // Grid cells in row order; null marks an empty cell, which must match none of the three
        // icons used.
        Item[] grid = {o, null, o, null, Items.f_151049_, null, o, Items.f_42517_, o};
        for (int i = 0; i < 9; i++) {
            // Cell i lies at column i % 3 and row i / 3 with a 17-pixel pitch from (142, 129), and
            // +8 samples the icon's middle; cell 4, for example, is read at (167, 154).
            int px = g.image.getRGB(142 + i % 3 * 17 + 8, 129 + i / 3 * 17 + 8);
            if (grid[i] != null) assertEquals(icon(grid[i]), px, "cell " + i);
            else assertTrue(px != icon(o) && px != icon(Items.f_151049_) && px != icon(Items.f_42517_), "cell " + i);
        }
        // Hovering (289, 146), the result icon pixel checked above, gives the page-turning hint as
        // the last string instead of an item name.
        s = draw(289, 146).strings;
        assertEquals("Scroll to turn pages", s.get(s.size() - 1));
    }

    @Test
    void manaHudOnlyAfterFoodLevelWithAClientPlayer() {
        join();
        GuiGraphics g = new GuiGraphics(480, 270);
        // The HUD is drawn only after the FOOD_LEVEL overlay; the PLAYER_HEALTH post event leaves
        // the graphics untouched.
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(MC.getWindow(), g, VanillaGuiOverlay.PLAYER_HEALTH));
        assertTrue(g.strings.isEmpty());
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(MC.getWindow(), g, VanillaGuiOverlay.FOOD_LEVEL));
        assertEquals(List.of("100/100"), g.strings);
        // With the client player field f_91074_ cleared, rendering the GUI draws no mana text, and
        // the bar pixel stays 0.
        MC.f_91074_ = null;
        g = new GuiGraphics(480, 270);
        MC.renderGui(g);
        assertTrue(g.strings.isEmpty());
        assertEquals(0, g.image.getRGB(260, 224));
    }

    @Test
    void manaHudFillFollowsMana() {
        ServerPlayer p = join();
        int fill = paint(0xff4b3b5b, 0xc0161020, 0xe25c1da8), empty = paint(0xff4b3b5b, 0xc0161020);
        // Each case is {mana, x of the last filled column, x of the first column that must not be
        // filled}; at 0 no column is filled, and at 100 column 329 lies past the bar, so only its
        // not-filled check applies.
        int[][] cases = {{0, 251, 252}, {50, 289, 291}, {100, 328, 329}};
        for (int[] c : cases) {
            ManaManager.set(p, c[0]);
            GuiGraphics g = new GuiGraphics(480, 270);
            MC.renderGui(g);
            assertEquals(c[0] + "/100", g.strings.get(0));
            if (c[0] > 0) assertEquals(fill, g.image.getRGB(c[1], 224), "mana " + c[0]);
            assertNotEquals(fill, g.image.getRGB(c[2], 224), "mana " + c[0]);
            // Below full mana the column after the fill shows just the two background layers
            // blended.
            if (c[0] < 100) assertEquals(empty, g.image.getRGB(c[2], 224), "mana " + c[0]);
        }
    }

    /**
     * Samples (288, 106) inside the result slot's frame with item drawing switched off, so the
     * frame colour is read whatever sits in the slot.
     */
    static int resultFrame() {
        GuiGraphics g = new GuiGraphics(480, 270) {
            @Override
            public void m_280480_(ItemStack stack, int x, int y) {
            } // no icons: real ones let the frame show
        };
        MC.screen.m_88315_(g, 0, 0, 0);
        return g.image.getRGB(152 + 136, 52 + 46 + 8);
    }

    @Test
    void forgeResultFrameFollowsSlot3() {
        ServerPlayer p = join();
        click(p, new BlockPos(0, 0, 1), ModBlocks.MAGIC_FORGE.get());
        AbstractContainerMenu m = p.containerMenu;
        Item[] in = {ModItems.D_STAFF.get(), ModItems.SPARK_BOOK.get(), ModItems.MAGIC_DUST.get()};
        for (int i = 0; i < 3; i++) {
            // The frame keeps its idle colour until all three inputs fill slots 0 to 2.
            assertEquals(0xFF718184, resultFrame());
            m.setCarried(new ItemStack(in[i]));
            m.clicked(i, 0, ClickType.PICKUP, p);
        }
        // A valid result in slot 3 changes the frame colour; taking it with a click on slot 3
        // brings the idle colour back.
        assertEquals(0xFFE1A061, resultFrame());
        m.clicked(3, 0, ClickType.PICKUP, p);
        assertEquals(0xFF718184, resultFrame());
    }
}
