/*
 * Client-side screen for the magic altar menu. On client setup, enqueueWork queues the binding of
 * the MAGIC_ALTAR menu type to MagicAltarScreen. The screen paints its background with m_280509_
 * calls, each given two corners and an opaque ARGB colour: a frame, a title bar, two panels, a 3x3
 * grid, one result slot, the player's inventory slots and an arrow. It then draws three labels at
 * reduced scale.
 */
package com.pelbetro.magicweapons.client;

import com.pelbetro.magicweapons.menu.MagicAltarMenu;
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
public final class MagicAltarClient {
    private MagicAltarClient() {
    }

    @SubscribeEvent
    public static void registerScreens(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenus.MAGIC_ALTAR.get(), MagicAltarScreen::new);
        });
    }

    public static class MagicAltarScreen extends AbstractContainerScreen<MagicAltarMenu> {
        public MagicAltarScreen(MagicAltarMenu menu, Inventory inventory, Component title) {
            super(menu, inventory, title);
            // The panel is 176 by 166. The insets below (174, 164, 172, 162) are hard-coded from
            // these values, so they must change together.
            this.f_97726_ = 176;
            this.f_97727_ = 166;
        }

        @Override
        protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
            int x = this.f_97735_;
            int y = this.f_97736_;
            int steelDark = 0xFF718184;
            int copper = 0xFFC27B45;

            // Three layers, each inset 2 pixels from the last, span x 0..176, 2..174 and 4..172.
            // This gives a dark outer edge and a lighter 2-pixel rim.
            graphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFF070A0C);
            graphics.m_280509_(x + 2, y + 2, x + 174, y + 164, 0xFF394548);
            graphics.m_280509_(x + 4, y + 4, x + 172, y + 162, 0xFF111719);

            graphics.m_280509_(x + 7, y + 7, x + 169, y + 24, 0xFF202A2C);
            graphics.m_280509_(x + 7, y + 24, x + 169, y + 26, copper);

            // The grid panel spans x 8..111 and the result panel x 116..168, both from y 28 to 87.
            // The area from y 88 down holds the player inventory.
            graphics.m_280509_(x + 8, y + 28, x + 111, y + 87, 0xFF192124);
            graphics.m_280509_(x + 116, y + 28, x + 168, y + 87, 0xFF192124);
            graphics.m_280509_(x + 8, y + 88, x + 168, y + 162, 0xFF0D1214);

            // Slot origins step 18 pixels. For example, row 1, column 2 lands at (x+66, y+50), the
            // same height as the result slot.
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 3; col++) {
                    drawSlot(graphics, x + 30 + col * 18, y + 32 + row * 18, false, steelDark);
                }
            }
            drawSlot(graphics, x + 124, y + 50, true, copper);
            drawInventorySlots(graphics, x, y);
            // The arrow starts at x+94 and is 29 wide, so it ends at x+123, exactly where the
            // result slot's outer border begins.
            drawFurnaceArrow(graphics, x + 94, y + 54, copper, 29);
        }

        /**
         * Draws a 1-pixel dark outline, a frame, a dark fill inset by 1 and a 1-pixel highlight
         * along the top. When output is true, the accent argument is ignored in favour of fixed
         * copper tones.
         */
        private void drawSlot(GuiGraphics graphics, int x, int y, boolean output, int accent) {
            graphics.m_280509_(x - 1, y - 1, x + 17, y + 17, 0xFF050708);
            graphics.m_280509_(x, y, x + 16, y + 16, output ? 0xFFE1A061 : accent);
            graphics.m_280509_(x + 1, y + 1, x + 15, y + 15, 0xFF0D1214);
            graphics.m_280509_(x + 2, y + 2, x + 14, y + 3, output ? copperShade() : 0xFF354447);
        }

        private int copperShade() {
            return 0xFF875338;
        }

        /**
         * Three rows of nine start at y+90, 108 and 126. The last row at y+144 directly follows
         * the third, with no gap.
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

        private void drawInventorySlot(GuiGraphics graphics, int x, int y) {
            graphics.m_280509_(x - 1, y - 1, x + 17, y + 17, 0xFF050708);
            graphics.m_280509_(x, y, x + 16, y + 16, 0xFF202A2C);
            graphics.m_280509_(x + 1, y + 1, x + 15, y + 2, 0xFF4D5D60);
        }

        @Override
        protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
            drawSmallLabel(graphics, "Magic Altar", 10, 9, 0xFFFFD8BB);
            drawSmallLabel(graphics, "CRAFT", 8, 31, 0xFFD8B18E);
            drawSmallLabel(graphics, "RESULT", 129, 27, 0xFFFFC58E);
        }

        /**
         * Scales by 0.62 and divides the coordinates by the same factor, so text lands near the
         * unscaled position. For example, x=129 becomes round(208.06)=208, which is about 129 once
         * scaled.
         */
        private void drawSmallLabel(GuiGraphics graphics, String text, int x, int y, int color) {
            graphics.m_280168_().m_85836_();
            graphics.m_280168_().m_85841_(0.62F, 0.62F, 1.0F);
            graphics.m_280056_(this.f_96547_, text, Math.round(x / 0.62F), Math.round(y / 0.62F), color, false);
            graphics.m_280168_().m_85849_();
        }

        /**
         * Draws a 1-pixel shaft ending 5 pixels short of left+width, then three head columns 7, 5
         * and 3 pixels tall, centred on the shaft. For left 94 and width 29, the shaft spans
         * 94..118 and the head spans 118..123.
         */
        private void drawFurnaceArrow(GuiGraphics graphics, int left, int top, int color, int width) {
            int lineEnd = left + width;
            int arrowStart = lineEnd - 5;
            graphics.m_280509_(left, top + 4, arrowStart, top + 5, color);
            graphics.m_280509_(arrowStart, top + 1, arrowStart + 1, top + 8, color);
            graphics.m_280509_(arrowStart + 1, top + 2, arrowStart + 3, top + 7, color);
            graphics.m_280509_(arrowStart + 3, top + 3, lineEnd, top + 6, color);
        }

        @Override
        public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            // m_280273_ runs before the inherited render and m_280072_ after it, so whatever
            // m_280072_ draws sits above the slots and items.
            this.m_280273_(graphics);
            super.m_88315_(graphics, mouseX, mouseY, partialTick);
            this.m_280072_(graphics, mouseX, mouseY);
        }
    }
}
