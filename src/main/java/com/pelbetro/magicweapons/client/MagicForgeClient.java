/*
 * Client-side screen for the magic forge menu. On client setup, enqueueWork queues the binding of
 * MAGIC_FORGE to MagicForgeScreen. The background is painted from m_280509_ rectangles: three
 * input slots labelled staff, book and dust, a result slot, the player's inventory slots, and
 * copper connectors leading into an arrow. Each frame, the result slot's frame switches to bright
 * copper whenever menu slot 3 returns true from m_6657_.
 */
package com.pelbetro.magicweapons.client;

import com.pelbetro.magicweapons.menu.MagicForgeMenu;
import com.pelbetro.magicweapons.menu.ModMenus;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "magicweapons", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class MagicForgeClient {
    @SubscribeEvent
    public static void screens(FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.MAGIC_FORGE.get(), MagicForgeScreen::new));
    }

    public static class MagicForgeScreen extends AbstractContainerScreen<MagicForgeMenu> {
        public MagicForgeScreen(MagicForgeMenu menu, Inventory inventory, Component title) {
            super(menu, inventory, title);
            // The size matches the altar screen, and the inset offsets 174, 164, 172 and 162 below
            // depend on it.
            this.f_97726_ = 176;
            this.f_97727_ = 166;
        }

        @Override
        protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
            int x = f_97735_, y = f_97736_;
            int copper = 0xFFC27B45;

            graphics.m_280509_(x, y, x + f_97726_, y + f_97727_, 0xFF08060C);
            graphics.m_280509_(x + 2, y + 2, x + 174, y + 164, 0xFF4B4A43);
            graphics.m_280509_(x + 4, y + 4, x + 172, y + 162, 0xFF171A1A);

            graphics.m_280509_(x + 7, y + 7, x + 169, y + 24, 0xFF293032);
            graphics.m_280509_(x + 7, y + 24, x + 169, y + 26, copper);

            // The upper panel, y 28..83, holds the forge slots. The lower panel starts at y 84,
            // with the inventory grid beginning at y 90.
            graphics.m_280509_(x + 8, y + 28, x + 168, y + 83, 0xFF1B2223);
            graphics.m_280509_(x + 8, y + 84, x + 168, y + 162, 0xFF0D1213);

            // The label positions place STAFF above (28,46), BOOK above (80,34) and DUST beside
            // (80,64). The result slot sits at (136,46).
            drawSlot(graphics, x + 28, y + 46, false);
            drawSlot(graphics, x + 80, y + 34, false);
            drawSlot(graphics, x + 80, y + 64, false);
            // Menu slot 3 is read on every frame, so the highlight tracks it live. If the menu's
            // slot order changes, this index must change with it.
            boolean ready = f_97732_.m_38853_(3).m_6657_();
            drawSlot(graphics, x + 136, y + 46, ready);

            drawInventorySlots(graphics, x, y);

            // The horizontal line at y+54 runs from x+49 to x+98, which is where the arrow shaft
            // begins on the same row (50+4). The vertical line at x+88 drops from y+55 to y+64,
            // reaching the dust slot's top edge.
            int flowY = y + 54;
            graphics.m_280509_(x + 49, flowY, x + 98, flowY + 1, copper);
            graphics.m_280509_(x + 88, y + 55, x + 89, y + 64, copper);
            drawFurnaceArrow(graphics, x + 98, y + 50, copper, 36);
        }

        /**
         * Same layering as the altar's slot. Here the output flag alone selects between the copper
         * and steel frame and highlight.
         */
        private void drawSlot(GuiGraphics graphics, int x, int y, boolean output) {
            int frame = output ? 0xFFE1A061 : 0xFF718184;
            graphics.m_280509_(x - 1, y - 1, x + 17, y + 17, 0xFF070407);
            graphics.m_280509_(x, y, x + 16, y + 16, frame);
            graphics.m_280509_(x + 1, y + 1, x + 15, y + 15, 0xFF0D1213);
            graphics.m_280509_(x + 2, y + 2, x + 14, y + 3, output ? 0xFF875338 : 0xFF354447);
        }

        /**
         * Three rows at y+90, 108 and 126, then a row at y+144 that follows directly.
         */
        private void drawInventorySlots(GuiGraphics graphics, int x, int y) {
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 9; col++) {
                    drawInventorySlot(graphics, x + 8 + col * 18, y + 90 + row * 18);
                }
            }
            for (int col = 0; col < 9; col++) {
                drawInventorySlot(graphics, x + 8 + col * 18, y + 144);
            }
        }

        /**
         * Matches the altar's inventory slot except for the outline colour.
         */
        private void drawInventorySlot(GuiGraphics graphics, int x, int y) {
            graphics.m_280509_(x - 1, y - 1, x + 17, y + 17, 0xFF080507);
            graphics.m_280509_(x, y, x + 16, y + 16, 0xFF202A2C);
            graphics.m_280509_(x + 1, y + 1, x + 15, y + 2, 0xFF4D5D60);
        }

        @Override
        protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
            drawSmallLabel(graphics, "Magic Forge", 10, 9, 0xFFFFD8BB);
            drawSmallLabel(graphics, "STAFF", 25, 30, 0xFFD8B18E);
            drawSmallLabel(graphics, "BOOK", 80, 28, 0xFFD8B18E);
            drawSmallLabel(graphics, "DUST", 101, 67, 0xFFD8B18E);
            drawSmallLabel(graphics, "RESULT", 133, 30, 0xFFFFC58E);
        }

        /**
         * Positions are divided by the scale before drawing. For example, STAFF at x=25 becomes
         * round(40.32)=40, which is 24.8 after the 0.62 scale.
         */
        private void drawSmallLabel(GuiGraphics graphics, String text, int x, int y, int color) {
            graphics.m_280168_().m_85836_();
            graphics.m_280168_().m_85841_(0.62F, 0.62F, 1.0F);
            graphics.m_280056_(f_96547_, text, Math.round(x / 0.62F), Math.round(y / 0.62F), color, false);
            graphics.m_280168_().m_85849_();
        }

        /**
         * With left 98 and width 36, lineEnd is 134 and arrowStart is 129. The shaft covers
         * 98..129 and the head 129..134, one pixel short of the result slot's border at 135.
         */
        private void drawFurnaceArrow(GuiGraphics graphics, int left, int top, int color, int width) {
            int lineEnd = left + width;
            int arrowStart = lineEnd - 5;
            graphics.m_280509_(left, top + 4, arrowStart, top + 5, color);
            graphics.m_280509_(arrowStart, top + 1, arrowStart + 1, top + 8, color);
            graphics.m_280509_(arrowStart + 1, top + 2, arrowStart + 3, top + 7, color);
            graphics.m_280509_(arrowStart + 3, top + 3, lineEnd, top + 6, color);
        }

        /**
         * m_280273_ precedes the inherited render and m_280072_ follows it, so m_280072_'s output
         * is drawn last.
         */
        @Override
        public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            m_280273_(graphics);
            super.m_88315_(graphics, mouseX, mouseY, partialTick);
            m_280072_(graphics, mouseX, mouseY);
        }
    }
}
