// Stand-in for Minecraft's client
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    public Screen screen;
    public Connection connection;
    /**
     * A fixed 480 by 270 window, whereas the real client's window follows the actual game window.
     */
    private final Window window = new Window(480, 270);

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window getWindow() { return window; }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.m_85445_(), window.m_85446_());
        }
    }

    // As the client's game mode does: the item's use on the client, then on the server.
    public void useItem(InteractionHand hand) {
        f_91074_.m_21120_(hand).m_41720_().m_7203_(f_91073_, f_91074_, hand);
        connection.player.gameMode.useItem(hand);
    }

    /**
     * Posts only a Post event per overlay and draws nothing, unlike the real client.
     */
    public void renderGui(GuiGraphics graphics) {
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, overlay));
        }
    }

    public void scroll(double delta, double mouseX, double mouseY) {
        if (!MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta)) && screen != null) {
            screen.m_6050_(mouseX, mouseY, delta);
        }
    }
}
