// Stand-in for Minecraft's Player
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    protected Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final String name;
    public Component lastMessage;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public Inventory m_150109_() { return inventory; }

    public Abilities m_150110_() { return abilities; }

    public ItemCooldowns m_36335_() { return cooldowns; }

    @Override
    public float getEyeHeight() { return 1.62F; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.selected : 36, stack);
    }

    /**
     * The second argument is ignored, and the item gets no motion or pickup delay as Minecraft's
     * dropped items do.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean withThrower) {
        ItemEntity item = new ItemEntity(level, x, y + getEyeHeight() - 0.3, z, stack);
        level.m_7967_(item);
        return item;
    }

    public void m_5661_(Component message, boolean actionBar) { this.lastMessage = message; }
}
