/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.world.entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Health, armour, effects and the off hand. */
public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float maxHealth = 20.0F;
    private float health = 20.0F;
    private int armorValue;
    private ItemStack offhand = ItemStack.f_41583_;

    public LivingEntity(Level level, float width, float height) {
        super(level, width, height);
    }

    /**
     * A stronger or, at the same amplifier, longer effect replaces the one running. As in the game, a
     * replaced effect is taken off first, so health over the max without it comes down to that max.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance running = effects.get(effect.getEffect());
        if (running == null || effect.getAmplifier() > running.getAmplifier()
                || effect.getAmplifier() == running.getAmplifier() && effect.getDuration() > running.getDuration()) {
            m_21195_(effect.getEffect());
            effects.put(effect.getEffect(), effect);
            return true;
        }
        return false;
    }

    public boolean m_21195_(MobEffect effect) {
        boolean removed = effects.remove(effect) != null;
        m_21153_(health);
        return removed;
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffects() {
        return effects;
    }

    public void m_5634_(float amount) {
        if (health > 0.0F) health = Math.min(m_21233_(), health + amount);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(m_21233_(), health));
    }

    /** Health Boost adds 4 to the max a level while it runs. */
    public float m_21233_() {
        MobEffectInstance boost = effects.get(MobEffects.f_19616_);
        return maxHealth + (boost == null ? 0.0F : 4.0F * (boost.getAmplifier() + 1));
    }

    public int m_21230_() {
        return armorValue;
    }

    public void setArmorValue(int armorValue) {
        this.armorValue = armorValue;
    }

    public ItemStack m_21206_() {
        return offhand;
    }

    public void setOffhand(ItemStack offhand) {
        this.offhand = offhand;
    }

    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    /** Fires LivingHurtEvent on the server; a cancelled event means no damage. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        m_21153_(health - event.getAmount());
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext();) {
            if (!it.next().tick()) it.remove();
        }
        m_21153_(health);
    }
}
