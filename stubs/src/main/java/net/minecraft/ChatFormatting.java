// Stand-in for Minecraft's ChatFormatting
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA, GRAY, RED, LIGHT_PURPLE, YELLOW, GOLD, AQUA
}
