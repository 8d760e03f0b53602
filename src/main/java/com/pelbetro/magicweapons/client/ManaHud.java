/*
 * Draws a mana bar for the local player after each food-level overlay. It reads current and
 * maximum mana from ManaManager, fills the inner bar in proportion to their ratio, marks every
 * tenth with a faint tick, and centres a "mana/max" label above the bar.
 */
package com.pelbetro.magicweapons.client;

import com.pelbetro.magicweapons.mana.ManaManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "magicweapons", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ManaHud {
    @SubscribeEvent
    public static void render(RenderGuiOverlayEvent.Post event) {
        // Tying the bar to this one overlay means it is drawn once per frame, right after the food
        // level.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.FOOD_LEVEL.id())) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return;
        }

        int mana = ManaManager.get(minecraft.f_91074_);
        int maximum = ManaManager.getMax(minecraft.f_91074_);
        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();
        int barWidth = 81;
        int barHeight = 6;
        // Anchored to the screen's centre and bottom edge, 10 pixels right of centre and 49 pixels
        // up.
        int x = width / 2 + 10;
        int y = height - 49;
        int innerWidth = barWidth - 4;
        // Rounded share of the 77-pixel inner width, e.g. 50 of 100 mana gives round(38.5) = 39
        // pixels.
        int filled = Math.round(innerWidth * ((float) mana / maximum));

        GuiGraphics graphics = event.getGuiGraphics();
        graphics.m_280509_(x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, 0x70000000);
        graphics.m_280509_(x, y, x + barWidth, y + barHeight, 0xff0d0914);
        graphics.m_280509_(x + 1, y + 1, x + barWidth - 1, y + barHeight - 1, 0xff4b3b5b);
        graphics.m_280509_(x + 2, y + 2, x + barWidth - 2, y + barHeight - 2, 0xc0161020);
        // A zero fill skips the three fill layers entirely.
        if (filled > 0) {
            graphics.m_280509_(x + 2, y + 2, x + 2 + filled, y + barHeight - 2, 0xe25c1da8);
            graphics.m_280509_(x + 2, y + 2, x + 2 + filled, y + 3, 0xf0c98bff);
            graphics.m_280509_(x + 2, y + 4, x + 2 + filled, y + barHeight - 2, 0xa838126e);
        }
        for (int i = 1; i < 10; i++) {
            // Nine ticks at tenths of the inner width, e.g. i = 5 puts one at x + 2 + 38 = x + 40.
            int marker = x + 2 + innerWidth * i / 10;
            graphics.m_280509_(marker, y + 2, marker + 1, y + barHeight - 2, 0x55201035);
        }

        String label = mana + "/" + maximum;
        // Centred over the bar by subtracting the label's pixel width from the bar width.
        int textX = x + (barWidth - minecraft.f_91062_.m_92895_(label)) / 2;
        graphics.m_280056_(minecraft.f_91062_, label, textX, y - 9, 0xffe3d5ff, true);
    }
}
