// Stand-in for Minecraft's ItemCooldowns
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new HashMap<>();

    public void m_41524_(Item item, int ticks) { remaining.put(item, ticks); }

    public boolean isOnCooldown(Item item) { return remaining.getOrDefault(item, 0) > 0; }

    public int getRemaining(Item item) { return remaining.getOrDefault(item, 0); }

    public void tick() { remaining.replaceAll((item, ticks) -> Math.max(0, ticks - 1)); }
}
