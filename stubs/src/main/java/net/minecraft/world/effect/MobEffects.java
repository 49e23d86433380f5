/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.world.effect;

/**
 * Only the name is kept in this stub, so none of these effects does anything while it runs, except
 * Health Boost, which LivingEntity reads for the max health; in the game each one applies its own
 * change.
 */
public final class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("Speed");
    public static final MobEffect f_19597_ = new MobEffect("Slowness");
    public static final MobEffect f_19598_ = new MobEffect("Haste");
    public static final MobEffect f_19599_ = new MobEffect("Mining Fatigue");
    public static final MobEffect f_19600_ = new MobEffect("Strength");
    public static final MobEffect f_19603_ = new MobEffect("Jump Boost");
    public static final MobEffect f_19605_ = new MobEffect("Regeneration");
    public static final MobEffect f_19606_ = new MobEffect("Resistance");
    public static final MobEffect f_19607_ = new MobEffect("Fire Resistance");
    public static final MobEffect f_19608_ = new MobEffect("Water Breathing");
    public static final MobEffect f_19609_ = new MobEffect("Invisibility");
    public static final MobEffect f_19610_ = new MobEffect("Blindness");
    public static final MobEffect f_19611_ = new MobEffect("Night Vision");
    public static final MobEffect f_19613_ = new MobEffect("Weakness");
    public static final MobEffect f_19614_ = new MobEffect("Poison");
    public static final MobEffect f_19615_ = new MobEffect("Wither");
    public static final MobEffect f_19616_ = new MobEffect("Health Boost");
    public static final MobEffect f_19617_ = new MobEffect("Absorption");
    public static final MobEffect f_19619_ = new MobEffect("Glowing");
    public static final MobEffect f_19621_ = new MobEffect("Luck");
    public static final MobEffect f_19591_ = new MobEffect("Slow Falling");
    public static final MobEffect f_19592_ = new MobEffect("Conduit Power");
    public static final MobEffect f_19593_ = new MobEffect("Dolphins Grace");

    private MobEffects() {
    }
}
