// Stand-in for Minecraft's LivingEntity
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class LivingEntity extends Entity {
    /**
     * Every living entity here starts at 20 health, while Minecraft starts it at the max-health
     * attribute, which differs by type.
     */
    private float health = 20.0F;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;

    public LivingEntity(Level level) { super(level); }

    public float getHealth() { return health; }

    public boolean isDeadOrDying() { return health <= 0; }

    public boolean m_6469_(DamageSource source, float amount) {
        // Damage here goes straight to health. Minecraft also applies armor, resistance and
        // invulnerability time.
        if (level.f_46443_ || isDeadOrDying() || amount <= 0) {
            return false;
        }
        health = Math.max(0, health - amount);
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    protected void die(DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : getOwnDrops()) {
            drops.add(new ItemEntity(level, x, y, z, stack));
        }
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) {
            drops.forEach(level::m_7967_);
        }
        m_146870_();
    }

    protected List<ItemStack> getOwnDrops() { return List.of(); }

    public boolean m_7292_(MobEffectInstance effect) {
        // A new effect replaces an existing one outright. Minecraft merges it with the current
        // instance and checks whether the entity can receive it.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    public RandomSource m_217043_() { return random; }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    public void m_21190_(InteractionHand hand) {
    }
}
