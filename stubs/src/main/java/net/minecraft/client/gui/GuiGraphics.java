// Stand-in for Minecraft's GuiGraphics: paints into a BufferedImage and keeps the strings it drew
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
    public final BufferedImage image;
    public final List<String> strings = new ArrayList<>();
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.graphics = image.createGraphics();
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    public PoseStack m_280168_() { return pose; }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        int left = (int) Math.round(pose.x(Math.min(x1, x2)));
        int top = (int) Math.round(pose.y(Math.min(y1, y2)));
        int right = (int) Math.round(pose.x(Math.max(x1, x2)));
        int bottom = (int) Math.round(pose.y(Math.max(y1, y2)));
        graphics.setColor(new Color(color, true));
        graphics.fillRect(left, top, right - left, bottom - top);
    }

    /**
     * shadow is ignored here; the real method draws a drop shadow when it is true.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        strings.add(text);
        graphics.setColor(new Color(color | (color >>> 24 == 0 ? 0xFF000000 : 0), true));
        graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, Math.max(1, (int) Math.round(8 * pose.scale()))));
        graphics.drawString(text, (float) pose.x(x), (float) pose.y(y + 7));
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.text(), x, y, color, shadow);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            // Fills a square coloured by the registry key's hash instead of rendering the item
            // model as the real method does.
            m_280509_(x, y, x + 16, y + 16, 0xFF000000 | ForgeRegistries.ITEMS.getKey(stack.m_41720_()).hashCode() & 0xFFFFFF);
        }
    }

    /**
     * Draws only the count; the real method also draws the durability bar and cooldown.
     */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41613_() > 1) {
            String count = String.valueOf(stack.m_41613_());
            m_280056_(font, count, x + 17 - font.m_92895_(count), y + 9, 0xFFFFFFFF, true);
        }
    }

    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        String name = stack.m_41786_().getString();
        m_280509_(x + 9, y - 15, x + 15 + font.m_92895_(name), y - 1, 0xF0100010);
        m_280056_(font, name, x + 12, y - 12, 0xFFFFFFFF, true);
    }
}
