// Stand-in for Minecraft's DamageSources
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource m_269104_(Entity source, Entity cause) { return new DamageSource("indirectMagic", source, cause); }

    public DamageSource explosion(Entity source) { return new DamageSource("explosion", source, source); }
}
