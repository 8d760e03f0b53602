// Stand-in for Minecraft's ItemStack
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static ItemStack of(CompoundTag saved) {
        if (!saved.m_128441_("id")) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id"))), saved.m_128451_("Count"));
        stack.damage = saved.m_128451_("Damage");
        stack.tag = saved.m_128441_("tag") ? saved.m_128469_("tag").copy() : null;
        return stack;
    }

    /**
     * Count is written as an int and damage as a top-level Damage key; Minecraft writes Count as a
     * byte and keeps Damage inside tag.
     */
    public CompoundTag save(CompoundTag saved) {
        saved.m_128359_("id", ForgeRegistries.ITEMS.getKey(m_41720_()).toString());
        saved.m_128405_("Count", m_41613_());
        saved.m_128405_("Damage", damage);
        if (tag != null) {
            saved.m_128365_("tag", tag.copy());
        }
        return saved;
    }

    /**
     * Two empty stacks give false here, while Minecraft returns true when both are empty.
     */
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return !a.m_41619_() && a.item == b.item && Objects.equals(a.tag, b.tag) && a.damage == b.damage;
    }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int amount) { count += amount; }

    public void m_41774_(int amount) {
        if (this != f_41583_) {
            count -= amount;
        }
    }

    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public ItemStack copyWithCount(int newCount) {
        ItemStack copy = m_41777_();
        if (copy != f_41583_) {
            copy.count = newCount;
        }
        return copy;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    /**
     * Ignores a custom display name in tag, unlike Minecraft.
     */
    public Component m_41786_() { return Component.m_237115_(m_41720_().getDescriptionId()); }

    public int m_41773_() { return damage; }

    public void m_41721_(int damage) { this.damage = Math.max(0, damage); }

    public int m_41776_() { return m_41720_().getMaxDamage(); }

    /**
     * Unlike Minecraft, damage applies on the client side too and ignores Unbreaking and the
     * Unbreakable tag.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (m_41776_() <= 0 || entity instanceof Player player && player.m_150110_().f_35937_) {
            return;
        }
        m_41721_(damage + amount);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    public boolean hurtEnemy(LivingEntity target, Player attacker) { return m_41720_().m_7579_(this, target, attacker); }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_().getDescriptionId(); }
}
