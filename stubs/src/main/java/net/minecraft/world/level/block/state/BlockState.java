// Stand-in for Minecraft's BlockState: a block with its property values
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block m_60734_, Map<Property<?>, Object> values) {
    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " of " + m_60734_);
        }
        return (T) values.get(property);
    }

    /**
     * Builds a new state on every call, so states are equal by value but not by identity, unlike
     * Minecraft, which returns a shared instance.
     */
    public <T, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value);
        }
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(m_60734_, changed);
    }

    public boolean m_60713_(Block block) { return m_60734_ == block; }

    public boolean isAir() { return m_60734_ == Blocks.AIR; }

    public boolean requiresCorrectToolForDrops() { return m_60734_.properties.requiresCorrectToolForDrops; }

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return m_60734_.m_6227_(this, level, hit.getBlockPos(), player, hand, hit);
    }

    public boolean m_60629_(BlockPlaceContext context) { return isAir(); }

    public boolean m_247087_() { return isAir(); }
}
