// Stand-in for Minecraft's BlockPlaceContext
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Holds only a level and a position, unlike Minecraft's full use context.
 */
public record BlockPlaceContext(Level m_43725_, BlockPos m_8083_) {
}
