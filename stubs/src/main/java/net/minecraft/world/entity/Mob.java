/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A plain mob: 20 health, 0.6 wide and 1.95 high. */
public class Mob extends LivingEntity {
    public Mob(Level level) {
        super(level, 0.6F, 1.95F);
    }
}
