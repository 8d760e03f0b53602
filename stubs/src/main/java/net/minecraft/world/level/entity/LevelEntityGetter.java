// Stand-in for Minecraft's LevelEntityGetter
package net.minecraft.world.level.entity;

import java.util.List;

public interface LevelEntityGetter<T> {
    List<T> m_142273_();
}
