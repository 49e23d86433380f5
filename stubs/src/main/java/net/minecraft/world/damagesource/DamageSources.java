/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269075_(Player player) {
        return new DamageSource(player);
    }

    public DamageSource m_269374_(Entity entity) {
        return new DamageSource(entity);
    }

    public DamageSource m_269425_() {
        return new DamageSource(null);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(mob);
    }

    public DamageSource fall() {
        return new DamageSource(null);
    }
}
