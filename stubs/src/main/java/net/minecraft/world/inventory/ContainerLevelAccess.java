// Stand-in for Minecraft's ContainerLevelAccess
package net.minecraft.world.inventory;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    <T> T m_39299_(BiFunction<Level, BlockPos, T> getter, T defaultValue);

    default void m_39292_(BiConsumer<Level, BlockPos> action) {
        m_39299_((level, pos) -> {
            action.accept(level, pos);
            return null;
        }, null);
    }

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            @Override
            public <T> T m_39299_(BiFunction<Level, BlockPos, T> getter, T defaultValue) {
                return getter.apply(level, pos);
            }
        };
    }
}
