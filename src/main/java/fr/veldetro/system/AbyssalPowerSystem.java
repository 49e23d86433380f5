/*
 * Gives players a bound power that refreshes a passive effect on a timer, reacts to fall and hurt
 * events, and runs one of many area, cone or ray abilities on request. The bound fruit id and two
 * cooldown-ready game ticks are kept in one compound under the player's persistent data. bindFruit
 * writes that compound, activate reads and updates it, and copyPersisted carries it over to a
 * replacement player object. Each path looks up the definition by the stored id and then the
 * tuning for the player's level, so a missing or unknown id ends in a message or does nothing.
 * executeEffect scales the tuning for ultimates, then runs the chosen ability through shared
 * targeting and particle helpers.
 */
package fr.veldetro.system;

import fr.veldetro.catalog.EffectKind;
import fr.veldetro.catalog.FruitCatalog;
import fr.veldetro.catalog.FruitDefinition;
import fr.veldetro.catalog.PassiveKind;
import fr.veldetro.config.FruitConfigData;
import fr.veldetro.config.FruitTuning;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Holds only static members and has a private constructor, so all state lives in each player's
 * persistent data and not in this class.
 */
public final class AbyssalPowerSystem {
    /**
     * Key of the bound fruit id inside the persisted compound. getBoundFruit reads it and
     * bindFruit writes it.
     */
    private static final String FRUIT_KEY = "TideboundFruit";
    /**
     * Key of the game tick at which the primary ability becomes usable again. activate compares it
     * with the current game time.
     */
    private static final String PRIMARY_COOLDOWN_KEY = "TideboundPrimaryCooldown";
    /**
     * Works like the primary key but for the ultimate ability, so the two abilities cool down
     * independently.
     */
    private static final String ULTIMATE_COOLDOWN_KEY = "TideboundUltimateCooldown";

    /**
     * Binds a catalog fruit to the player, replacing any earlier one, and announces it with chat,
     * sound and particles.
     */
    public static void bindFruit(ServerPlayer player, String fruitId) {
        FruitDefinition def = FruitCatalog.byId(fruitId);
        // An id the catalog does not know leaves the stored fruit and cooldowns untouched and
        // sends no message.
        if (def == null) return;

        // persisted creates the sub-compound on first use, so these writes work on a player that
        // never held a fruit.
        CompoundTag data = persisted(player);
        data.m_128359_(FRUIT_KEY, fruitId);
        // Resetting both ready ticks to 0 makes them no later than the current game time, so a
        // newly bound fruit can be used at once even if the previous one was still cooling down.
        data.m_128356_(PRIMARY_COOLDOWN_KEY, 0L);
        data.m_128356_(ULTIMATE_COOLDOWN_KEY, 0L);

        // The fruit name is tinted with its grade colour, and the whole message is gold. The false
        // flag sends it as a chat line.
        player.m_5661_(Component.m_237110_("message.veldetro.fruit_bound",
                Component.m_237115_("item.veldetro." + fruitId).m_130940_(def.grade().color()))
                .m_130940_(ChatFormatting.GOLD), false);
        // The true flag sends this hint in the action-bar style, not as a chat line, as the other
        // status messages in this class do.
        player.m_5661_(Component.m_237115_("message.veldetro.power_hint")
                .m_130940_(ChatFormatting.DARK_AQUA), true);
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 0.9F, 1.15F);
        // The particles rise from one block above the player's feet, about body height.
        burst(player.m_284548_(), player.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), ParticleTypes.f_123810_, 36, 0.9D, 0.08D);
    }

    /**
     * Runs the bound fruit's primary or ultimate ability if its cooldown has passed, then stores
     * the new ready tick. The cooldown is checked before the effect runs and written only after
     * it.
     */
    public static void activate(ServerPlayer player, boolean ultimate) {
        FruitDefinition def = getBoundFruit(player);
        if (def == null) {
            player.m_5661_(Component.m_237115_("message.veldetro.no_fruit")
                    .m_130940_(ChatFormatting.GRAY), true);
            return;
        }

        // Tuning is fetched again on every activation, so config changes for the level apply at
        // the next use without rebinding.
        FruitTuning tuning = FruitConfigData.get(player.m_284548_()).getOrCreate(def);
        CompoundTag data = persisted(player);
        long now = player.m_284548_().m_46467_();
        String key = ultimate ? ULTIMATE_COOLDOWN_KEY : PRIMARY_COOLDOWN_KEY;
        // A key that was never written reads as 0 here, which counts as ready.
        long ready = data.m_128454_(key);
        if (ready > now) {
            // The game time counts 20 ticks per second, and the remainder is rounded up. For
            // example, 45 ticks left gives 45 / 20 = 2.25, shown as 3 seconds, so the message
            // never shows 0 while the ability is still blocked.
            int seconds = (int) Math.ceil((ready - now) / 20.0D);
            player.m_5661_(Component.m_237110_("message.veldetro.cooldown", seconds)
                    .m_130940_(ChatFormatting.RED), true);
            return;
        }

        // The ultimate flag chooses both the effect kind and its damage. executeEffect then
        // applies its own ultimate multipliers on top.
        EffectKind effect = ultimate ? tuning.ultimateEffect : tuning.primaryEffect;
        double damage = ultimate ? tuning.ultimateDamage : tuning.primaryDamage;
        executeEffect(player, effect, tuning, damage, ultimate);

        int cooldown = ultimate ? tuning.ultimateCooldownTicks : tuning.primaryCooldownTicks;
        // Stores an absolute tick, not a countdown, so the cooldown keeps running while the player
        // is offline or the chunk is unloaded. For example, now 1000 and a cooldown of 200 store
        // 1200.
        data.m_128356_(key, now + cooldown);

        // The message names the effect through its id, so each EffectKind needs a matching
        // translation key.
        player.m_5661_(Component.m_237110_(ultimate ? "message.veldetro.used_ultimate" : "message.veldetro.used_primary",
                Component.m_237115_("effect.veldetro." + effect.id())).m_130940_(ultimate ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.AQUA), true);
    }

    /**
     * Expected to be called every tick. Most passive effects last 50 ticks, longer than the
     * 20-tick refresh gap, so they stay on without lapsing between refreshes.
     */
    public static void tickPlayer(ServerPlayer player) {
        // Passives are refreshed once per second
        if (player.f_19797_ % 20 != 0) return;
        FruitDefinition def = getBoundFruit(player);
        if (def == null) return;
        FruitTuning tuning = FruitConfigData.get(player.m_284548_()).getOrCreate(def);
        applyPassive(player, tuning.passive, tuning.amplifier);
    }

    /**
     * Cancels all fall handling for a player whose tuned passive is fall immunity. Clearing the
     * fall value keeps an old accumulated fall from counting on a later landing.
     */
    public static void handleFall(LivingFallEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            FruitTuning tuning = tuning(player);
            if (tuning != null && tuning.passive == PassiveKind.FALL_IMMUNITY) {
                event.setCanceled(true);
                player.f_19789_ = 0.0F;
            }
        }
    }

    /**
     * With the thornskin passive, hits from another living attacker deal 2 + amplifier back to it
     * as player-caused damage. For example, amplifier 1 returns 3.
     */
    public static void handleHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            FruitTuning tuning = tuning(player);
            if (tuning == null) return;
            if (tuning.passive == PassiveKind.THORNSKIN) {
                Entity attacker = event.getSource().m_7639_();
                // The check against the player itself stops self-inflicted damage sources from
                // reflecting back onto the player.
                if (attacker instanceof LivingEntity living && living != player) {
                    living.m_6469_(player.m_269291_().m_269374_(player), 2.0F + tuning.amplifier);
                    burst(player.m_284548_(), living.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), ParticleTypes.f_123797_, 8, 0.3D, 0.08D);
                }
            }
        }
    }

    /**
     * Gives null when no valid fruit is bound, which the event handlers use to skip all passive
     * logic.
     */
    private static FruitTuning tuning(ServerPlayer player) {
        FruitDefinition def = getBoundFruit(player);
        return def == null ? null : FruitConfigData.get(player.m_284548_()).getOrCreate(def);
    }

    private static FruitDefinition getBoundFruit(Player player) {
        // A player who never bound a fruit reads the key as missing, and the catalog lookup of
        // that value is what decides whether a definition comes back.
        return FruitCatalog.byId(persisted(player).m_128461_(FRUIT_KEY));
    }

    /**
     * Applies one refresh of a passive. Most effects are short and ambient without icons, and
     * amplifiers are capped per kind, so a high tuning amplifier cannot go past these limits.
     */
    private static void applyPassive(ServerPlayer player, PassiveKind passive, int amplifier) {
        // A 50-tick duration covers the 20-tick refresh gap with room to spare, which keeps
        // effects from flickering.
        int shortTicks = 50;
        switch (passive) {
            case FIREBORN -> player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, shortTicks, 0, false, false));
            case AQUATIC -> player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, shortTicks, 0, false, false));
            case FEATHERSTEP -> player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, shortTicks, 0, false, false));
            // The cap works like this: a tuning amplifier of 5 becomes level index 2 here, and an
            // amplifier of 1 stays 1.
            case SWIFT -> player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, shortTicks, Math.min(2, amplifier), false, false));
            case BULWARK -> player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, shortTicks, Math.min(1, amplifier), false, false));
            case REGENERATION -> player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, shortTicks, Math.min(1, amplifier), false, false));
            // This effect gets 260 ticks instead of the short duration, so a refresh never lets it
            // drop low enough to end.
            case NIGHT_EYE -> player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 260, 0, false, false));
            case MINER -> player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, shortTicks, Math.min(2, amplifier), false, false));
            case FORTUNE -> player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, shortTicks, Math.min(4, amplifier), false, false));
            case MIGHT -> player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, shortTicks, Math.min(2, amplifier), false, false));
            case TIDEBORN -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, shortTicks, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, shortTicks, 0, false, false));
            }
            case LEAPER -> player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, shortTicks, Math.min(2, amplifier), false, false));
            case CONDUIT -> player.m_7292_(new MobEffectInstance(MobEffects.f_19592_, shortTicks, 0, false, false));
            case HEALTHY -> {
                // A refresh takes the boost off and back on, which caps health at the max without it.
                float health = player.m_21223_();
                player.m_7292_(new MobEffectInstance(MobEffects.f_19616_, shortTicks, Math.min(2, amplifier), false, false));
                player.m_21153_(health);
            }
            // Applied only while the player is in the state this check reads. Once that stops, the
            // effect ends within 50 ticks.
            case VEILED -> { if (player.m_6047_()) player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, shortTicks, 0, false, false)); }
            case LOW_HEALTH_RAGE -> {
                // Triggers at or below 35 % of max health. For example, with a max of 20, health 7
                // qualifies and 7.5 does not.
                if (player.m_21223_() <= player.m_21233_() * 0.35F) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, shortTicks, 1, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, shortTicks, 1, false, false));
                }
            }
            // Depends on the level's day check, and NIGHTSTALKER below uses the opposite result,
            // so the two passives never both trigger in the same level at the same time.
            case DAYLIGHT_RENEWAL -> { if (player.m_9236_().m_46461_()) player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, shortTicks, 0, false, false)); }
            case NIGHTSTALKER -> {
                if (!player.m_9236_().m_46461_()) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, shortTicks, 1, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 260, 0, false, false));
                }
            }
            case WATER_FURY -> { if (player.m_20070_()) player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, shortTicks, 1, false, false)); }
            case IRON_LUNGS -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, shortTicks, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, shortTicks, 0, false, false));
            }
            case HUNGERLESS -> {
                // Raises food to at least 18 and saturation to at least 4.0. Higher current values
                // are kept because of the max.
                player.m_36324_().m_38705_(Math.max(18, player.m_36324_().m_38702_()));
                player.m_36324_().m_38717_(Math.max(4.0F, player.m_36324_().m_38722_()));
            }
            case ARCANE_SENSE -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 260, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, shortTicks, 1, false, false));
            }
            // Passives without a case here add nothing on the tick, including any that only the
            // fall and hurt handlers act on.
            default -> {}
        }
    }

    /**
     * Runs one ability. It first builds the scaled values once, then each case combines the
     * targeting helpers, damage, effects, motion and particles. An ultimate raises radius by 20 %,
     * distance by 15 %, force by 20 %, count by 2 and amplifier by 1.
     */
    private static void executeEffect(ServerPlayer player, EffectKind effect, FruitTuning t, double damage, boolean ultimate) {
        ServerLevel level = player.m_284548_();
        // Duration is at least 20 ticks, so a zero or negative tuning still gives effects one
        // second.
        int duration = Math.max(20, t.durationTicks);
        // For example, a tuned radius of 5 becomes 6 for an ultimate.
        double radius = t.radius * (ultimate ? 1.20D : 1.0D);
        double distance = t.distance * (ultimate ? 1.15D : 1.0D);
        double force = t.force * (ultimate ? 1.20D : 1.0D);
        // At least 1, so chain, barrage and starfall always get at least one hit or impact even
        // with a zero or negative tuned count.
        int count = Math.max(1, t.count + (ultimate ? 2 : 0));
        // The amplifier is capped at 9 after the ultimate bonus. A tuning of 9 stays 9 for
        // ultimates.
        int amp = Math.min(9, t.amplifier + (ultimate ? 1 : 0));
        // Many visuals use this point, 0.8 above the feet, so rings and bursts sit around the body
        // and not on the ground.
        Vec3 center = player.m_20182_().m_82520_(0.0D, 0.8D, 0.0D);

        switch (effect) {
            case FORCE_BURST -> {
                for (LivingEntity target : nearby(player, radius)) {
                    // The knock-back direction is horizontal from the player outward. Vertical
                    // lift grows with force: force 1 gives 0.28 + 0.12 = 0.40.
                    Vec3 away = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    target.m_5997_(away.f_82479_ * force, 0.28D + force * 0.12D, away.f_82481_ * force);
                    hurt(player, target, damage);
                }
                burst(level, center, ParticleTypes.f_123813_, count + 5, radius * 0.35D, 0.02D);
                sound(level, player.m_20183_(), SoundEvents.f_11913_, 0.8F, 1.2F);
            }
            case GRAVITY_PULL -> {
                for (LivingEntity target : nearby(player, radius)) {
                    Vec3 pull = player.m_20182_().m_82520_(0.0D, 0.5D, 0.0D).m_82546_(target.m_20182_());
                    // The squared-length guard skips a target at almost the same point as the
                    // player, where the pull direction has no meaning.
                    if (pull.m_82556_() > 0.01D) target.m_20256_(target.m_20184_().m_82549_(pull.m_82541_().m_82490_(force * 0.45D)));
                    hurt(player, target, damage * 0.55D);
                }
                ring(level, center, ParticleTypes.f_123760_, radius, 48);
                sound(level, player.m_20183_(), SoundEvents.f_11852_, 0.8F, 0.65F);
            }
            case DASH -> {
                Vec3 look = player.m_20154_().m_82541_();
                // Motion is added along the look direction, limited to 3.5, plus a small upward
                // nudge. For example, force 1.2 and distance 10 give 1.2 + 0.8 = 2.0.
                player.m_20256_(player.m_20184_().m_82549_(look.m_82490_(Math.min(3.5D, force + distance * 0.08D))).m_82520_(0.0D, 0.18D, 0.0D));
                player.f_19864_ = true;
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 2));
                burst(level, player.m_20182_(), ParticleTypes.f_123796_, 25, 0.5D, 0.06D);
            }
            case BLINK -> {
                Vec3 dest = rayEnd(player, distance);
                // The destination is where the view ray first hits a block collider, lifted 0.1 so
                // the player does not start inside the surface.
                player.m_6021_(dest.f_82479_, dest.f_82480_ + 0.1D, dest.f_82481_);
                burst(level, dest, ParticleTypes.f_123760_, 45, 0.7D, 0.15D);
                sound(level, BlockPos.m_274446_(dest), SoundEvents.f_11852_, 1.0F, 1.0F);
            }
            case FIRE_CONE -> {
                for (LivingEntity target : inCone(player, distance, 0.55D)) {
                    hurt(player, target, damage);
                    // Fire time is duration / 40 with a floor of 2. For example, 200 ticks gives
                    // 5.
                    target.m_20254_(Math.max(2, duration / 40));
                }
                lineParticles(level, player.m_146892_(), player.m_20154_(), distance, ParticleTypes.f_123744_, 18);
                sound(level, player.m_20183_(), SoundEvents.f_11705_, 1.0F, 0.9F);
            }
            case FROST_NOVA -> {
                for (LivingEntity target : nearby(player, radius)) {
                    hurt(player, target, damage * 0.7D);
                    // The first effect's amplifier is at least 1, so even amplifier 0 applies
                    // level index 1.
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, Math.max(1, amp)));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, duration, amp));
                }
                ring(level, center, ParticleTypes.f_175821_, radius, 64);
            }
            // Passes distance as the search radius and the ultimate-boosted count as the number of
            // hops.
            case CHAIN_LIGHTNING -> chainLightning(player, distance, count, damage);
            case POISON_CLOUD -> {
                for (LivingEntity target : nearby(player, radius)) {
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, duration, Math.min(3, amp)));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, Math.min(2, amp)));
                }
                burst(level, center, ParticleTypes.f_175833_, 60, radius * 0.6D, 0.02D);
            }
            case HEALING_WAVE -> {
                // Heals at least 2 even when tuning damage is small or zero.
                player.m_5634_((float) Math.max(2.0D, damage));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, Math.min(3, amp)));
                ring(level, center, ParticleTypes.f_123748_, radius, 44);
            }
            case STONE_GUARD -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, Math.min(3, amp)));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, duration, Math.min(4, amp)));
                burst(level, center, ParticleTypes.f_123783_, 45, 0.8D, 0.02D);
            }
            case WIND_CUT -> {
                // A narrower cone than FIRE_CONE: a 0.32 minimum dot allows about 71 degrees off
                // the look direction, against about 57 degrees for 0.55.
                for (LivingEntity target : inCone(player, distance, 0.32D)) {
                    hurt(player, target, damage);
                    Vec3 away = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    target.m_5997_(away.f_82479_ * force * 0.45D, 0.10D, away.f_82481_ * force * 0.45D);
                }
                lineParticles(level, player.m_146892_(), player.m_20154_(), distance, ParticleTypes.f_123796_, 24);
            }
            case WATER_CANNON -> {
                for (LivingEntity target : inCone(player, distance, 0.26D)) {
                    hurt(player, target, damage * 0.8D);
                    Vec3 push = player.m_20154_().m_82541_().m_82490_(force);
                    // Push follows the player's look and not the line to the target. The vertical
                    // part is a fixed 0.25, replacing the look's own vertical part.
                    target.m_20256_(target.m_20184_().m_82520_(push.f_82479_, 0.25D, push.f_82481_));
                }
                lineParticles(level, player.m_146892_(), player.m_20154_(), distance, ParticleTypes.f_123769_, 28);
                sound(level, player.m_20183_(), SoundEvents.f_12517_, 0.8F, 1.1F);
            }
            case EARTH_LAUNCH -> {
                for (LivingEntity target : nearby(player, radius)) {
                    hurt(player, target, damage);
                    // Lift is at least 0.6, so a low force still lifts targets off the ground.
                    target.m_5997_(0.0D, Math.max(0.6D, force), 0.0D);
                }
                ring(level, center, ParticleTypes.f_123759_, radius, 42);
            }
            case METEOR -> {
                Vec3 dest = rayEnd(player, distance);
                // The blast is centred on the block the view ray reaches. If no block is hit, it
                // is centred at the full distance in the air.
                areaDamage(player, dest, radius, damage);
                level.m_8767_(ParticleTypes.f_123756_, dest.f_82479_, dest.f_82480_ + 1.0D, dest.f_82481_, 35, radius * 0.4D, 1.2D, radius * 0.4D, 0.08D);
                burst(level, dest, ParticleTypes.f_123813_, 8, radius * 0.3D, 0.02D);
                sound(level, BlockPos.m_274446_(dest), SoundEvents.f_11913_, 1.2F, 0.75F);
            }
            case SONIC_WAVE -> {
                for (LivingEntity target : inCone(player, distance, 0.70D)) {
                    hurt(player, target, damage * 0.7D);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, Math.min(2, amp)));
                    Vec3 away = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    target.m_5997_(away.f_82479_ * force, 0.15D, away.f_82481_ * force);
                }
                ring(level, center, ParticleTypes.f_123758_, radius, 40);
            }
            case ROOT_SNARE -> {
                // Picks a single target close to the view ray within a 1.3 perpendicular
                // tolerance. With no match, nothing happens and the cooldown still applies.
                LivingEntity target = rayTarget(player, distance, 1.3D);
                if (target != null) {
                    hurt(player, target, damage * 0.45D);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, 7));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19603_, duration, 128));
                    burst(level, target.m_20182_().m_82520_(0.0D, 0.6D, 0.0D), ParticleTypes.f_123748_, 24, 0.5D, 0.05D);
                }
            }
            case SMOKE_VEIL -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, duration, 0));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 1));
                // The effect on bystanders lasts at most 100 ticks however long the tuned duration
                // is.
                for (LivingEntity target : nearby(player, radius)) target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, Math.min(duration, 100), 0));
                burst(level, center, ParticleTypes.f_123755_, 55, radius * 0.45D, 0.03D);
            }
            case SANDSTORM -> {
                for (LivingEntity target : nearby(player, radius)) {
                    hurt(player, target, damage * 0.35D);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, duration, 0));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, Math.min(2, amp)));
                }
                burst(level, center, ParticleTypes.f_123783_, 80, radius * 0.7D, 0.06D);
            }
            case SHADOW_STEP -> {
                LivingEntity target = rayTarget(player, distance, 1.4D);
                if (target != null) {
                    // The landing point is 1.6 behind the target, opposite to where the target
                    // faces, and not behind it from the player's side.
                    Vec3 behind = target.m_20182_().m_82546_(target.m_20154_().m_82541_().m_82490_(1.6D));
                    player.m_6021_(behind.f_82479_, behind.f_82480_, behind.f_82481_);
                    hurt(player, target, damage);
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 30, 0));
                    burst(level, behind, ParticleTypes.f_123760_, 32, 0.5D, 0.12D);
                }
            }
            case SOLAR_BEAM -> {
                for (LivingEntity target : inCone(player, distance, 0.22D)) {
                    hurt(player, target, damage);
                    // Fire time is duration / 50 with a floor of 2. For example, 200 ticks gives
                    // 4.
                    target.m_20254_(Math.max(2, duration / 50));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, duration, 0));
                }
                lineParticles(level, player.m_146892_(), player.m_20154_(), distance, ParticleTypes.f_123810_, 30);
            }
            case MOON_FIELD -> {
                for (LivingEntity target : nearby(player, radius)) {
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, Math.min(4, amp + 1)));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, Math.min(3, amp)));
                }
                ring(level, center, ParticleTypes.f_123809_, radius, 56);
            }
            case LIFESTEAL -> {
                LivingEntity target = rayTarget(player, distance, 1.5D);
                if (target != null) {
                    hurt(player, target, damage);
                    // Heals 55 % of damage with a floor of 1. For example, damage 8 heals 4.4.
                    player.m_5634_((float) Math.max(1.0D, damage * 0.55D));
                    lineBetween(level, target.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), player.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), ParticleTypes.f_123798_, 16);
                }
            }
            case TIME_WARP -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, Math.min(3, amp + 1)));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, duration, Math.min(3, amp)));
                for (LivingEntity target : nearby(player, radius)) {
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, Math.min(5, amp + 2)));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, duration, Math.min(4, amp + 1)));
                }
                ring(level, center, ParticleTypes.f_123789_, radius, 52);
            }
            case MAGNETIC_SURGE -> {
                // Items are pulled toward a point 0.7 above the player at 0.25 × force, while
                // living targets below use the feet and a weaker 0.18 × force.
                for (ItemEntity item : level.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(radius))) {
                    Vec3 pull = player.m_20182_().m_82520_(0.0D, 0.7D, 0.0D).m_82546_(item.m_20182_());
                    if (pull.m_82556_() > 0.01D) item.m_20256_(item.m_20184_().m_82549_(pull.m_82541_().m_82490_(force * 0.25D)));
                }
                for (LivingEntity target : nearby(player, radius)) {
                    Vec3 pull = player.m_20182_().m_82546_(target.m_20182_());
                    if (pull.m_82556_() > 0.01D) target.m_20256_(target.m_20184_().m_82549_(pull.m_82541_().m_82490_(force * 0.18D)));
                }
                ring(level, center, ParticleTypes.f_175830_, radius, 50);
            }
            case VOID_RIFT -> {
                Vec3 dest = rayEnd(player, distance);
                // Targets are searched in a box around the ray's end and not around the player,
                // which lets the rift act at range.
                for (LivingEntity target : level.m_6443_(LivingEntity.class, new AABB(dest, dest).m_82400_(radius), e -> e != player && e.m_6084_())) {
                    hurt(player, target, damage * 0.65D);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, duration, 0));
                    Vec3 pull = dest.m_82546_(target.m_20182_());
                    if (pull.m_82556_() > 0.01D) target.m_20256_(target.m_20184_().m_82549_(pull.m_82541_().m_82490_(force * 0.35D)));
                }
                burst(level, dest, ParticleTypes.f_123789_, 70, radius * 0.6D, 0.12D);
            }
            case ACID_SPLASH -> {
                Vec3 dest = rayEnd(player, distance);
                for (LivingEntity target : level.m_6443_(LivingEntity.class, new AABB(dest, dest).m_82400_(radius), e -> e != player && e.m_6084_())) {
                    hurt(player, target, damage * 0.45D);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, duration, Math.min(3, amp)));
                    // This second effect is capped at 100 ticks and amplifier 1, whatever the
                    // tuning says.
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, Math.min(duration, 100), Math.min(1, amp)));
                }
                burst(level, dest, ParticleTypes.f_123753_, 55, radius * 0.5D, 0.07D);
            }
            case PHASE_STEP -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, duration, 0));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, Math.min(3, amp + 1)));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, Math.min(3, amp + 1)));
                burst(level, center, ParticleTypes.f_123760_, 45, 0.8D, 0.10D);
            }
            case SKY_LEAP -> {
                Vec3 look = player.m_20154_();
                // Horizontal push is 60 % of force along the look, and vertical lift is at least
                // 0.75.
                player.m_20256_(player.m_20184_().m_82520_(look.f_82479_ * force * 0.60D, Math.max(0.75D, force), look.f_82481_ * force * 0.60D));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, duration, 0));
                player.f_19864_ = true;
                burst(level, player.m_20182_(), ParticleTypes.f_123796_, 35, 0.7D, 0.08D);
            }
            case THUNDER_STRIKE -> {
                Vec3 dest = rayEnd(player, distance);
                // The spawn can return null, which the check below handles. Area damage still runs
                // whether or not the bolt was created.
                Entity lightning = EntityType.f_20465_.m_20615_(level);
                if (lightning != null) {
                    lightning.m_7678_(dest.f_82479_, dest.f_82480_, dest.f_82481_, 0.0F, 0.0F);
                    level.m_7967_(lightning);
                }
                areaDamage(player, dest, radius, damage);
            }
            case CRYSTAL_PRISON -> {
                LivingEntity target = rayTarget(player, distance, 1.4D);
                if (target != null) {
                    hurt(player, target, damage * 0.35D);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, 9));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, duration, 9));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, Math.min(4, amp)));
                    burst(level, target.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), ParticleTypes.f_123810_, 42, 0.55D, 0.04D);
                }
            }
            case BLOOD_RUSH -> {
                // The caster pays max(0, min(6, 0.18 × damage)) health. For example, damage 20
                // costs 3.6 and damage 40 costs the cap of 6.
                player.m_6469_(player.m_269291_().m_269425_(), (float) Math.min(6.0D, damage * 0.18D));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, duration, Math.min(4, amp + 1)));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, Math.min(3, amp + 1)));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration / 2, 0));
                burst(level, center, ParticleTypes.f_123798_, 35, 0.6D, 0.08D);
            }
            case MIRROR_SWAP -> {
                LivingEntity target = rayTarget(player, distance, 1.5D);
                if (target != null) {
                    // Both positions are read before either teleport, because moving the player
                    // first would otherwise give the target the player's new spot.
                    Vec3 a = player.m_20182_();
                    Vec3 b = target.m_20182_();
                    player.m_6021_(b.f_82479_, b.f_82480_, b.f_82481_);
                    target.m_6021_(a.f_82479_, a.f_82480_, a.f_82481_);
                    hurt(player, target, damage * 0.4D);
                    burst(level, a, ParticleTypes.f_123760_, 24, 0.5D, 0.10D);
                    burst(level, b, ParticleTypes.f_123760_, 24, 0.5D, 0.10D);
                }
            }
            case ARCANE_BARRAGE -> {
                // Uses distance as a box radius around the player, not a cone, so targets behind
                // the player can be hit.
                List<LivingEntity> targets = nearby(player, distance);
                targets.sort(Comparator.comparingDouble(player::m_20280_));
                int used = 0;
                for (LivingEntity target : targets) {
                    // The post-increment stops after exactly count targets. For example, count 3
                    // hits the three nearest.
                    if (used++ >= count) break;
                    hurt(player, target, damage * 0.7D);
                    lineBetween(level, player.m_146892_(), target.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), ParticleTypes.f_123808_, 12);
                }
            }
            case PLASMA_RING -> {
                for (LivingEntity target : nearby(player, radius)) {
                    hurt(player, target, damage * 0.8D);
                    target.m_20254_(2);
                    Vec3 away = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    target.m_5997_(away.f_82479_ * force * 0.7D, 0.18D, away.f_82481_ * force * 0.7D);
                }
                ring(level, center, ParticleTypes.f_175830_, radius, 70);
            }
            case SPIRIT_DRAIN -> {
                float healed = 0.0F;
                for (LivingEntity target : nearby(player, radius)) {
                    hurt(player, target, damage * 0.35D);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, Math.min(3, amp)));
                    // Healing grows by 0.12 × damage per target hit and is capped at 12 in total.
                    // For example, damage 10 and 5 targets heal 6.
                    healed += (float) (damage * 0.12D);
                }
                player.m_5634_(Math.min(12.0F, healed));
                burst(level, center, ParticleTypes.f_123746_, 50, radius * 0.5D, 0.05D);
            }
            case TIDAL_VORTEX -> {
                for (LivingEntity target : nearby(player, radius)) {
                    Vec3 pull = player.m_20182_().m_82546_(target.m_20182_());
                    if (pull.m_82556_() > 0.01D) {
                        Vec3 n = pull.m_82541_();
                        // Horizontal pull toward the player is 0.32 × force, and the vertical part
                        // is a fixed 0.12, so targets are drawn in and lifted slightly.
                        target.m_20256_(target.m_20184_().m_82520_(n.f_82479_ * force * 0.32D, 0.12D, n.f_82481_ * force * 0.32D));
                    }
                    hurt(player, target, damage * 0.4D);
                }
                ring(level, center, ParticleTypes.f_123769_, radius, 64);
            }
            case ECHO_PULSE -> {
                for (LivingEntity target : nearby(player, radius)) {
                    hurt(player, target, damage * 0.6D);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, duration, 0));
                }
                // Three rings at one third, two thirds and the full radius, each with 24 points.
                for (int r = 1; r <= 3; r++) ring(level, center, ParticleTypes.f_123758_, radius * r / 3.0D, 24);
            }
            case PHANTOM_PULL -> {
                LivingEntity target = rayTarget(player, distance, 1.8D);
                if (target != null) {
                    Vec3 pull = player.m_20182_().m_82520_(0.0D, 0.5D, 0.0D).m_82546_(target.m_20182_()).m_82541_();
                    // Replaces the target's motion instead of adding to it, so its current
                    // momentum is lost before being pulled toward the player.
                    target.m_20256_(pull.m_82490_(force).m_82520_(0.0D, 0.28D, 0.0D));
                    hurt(player, target, damage * 0.65D);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, Math.min(duration, 80), 0));
                }
            }
            case BLOOM_RESTORE -> {
                player.m_5634_((float) Math.max(4.0D, damage));
                // Clears three harmful effects before granting regeneration, so the new effect is
                // not fighting any that are still active.
                player.m_21195_(MobEffects.f_19614_);
                player.m_21195_(MobEffects.f_19615_);
                player.m_21195_(MobEffects.f_19613_);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, Math.min(2, amp)));
                burst(level, center, ParticleTypes.f_123748_, 60, 1.2D, 0.08D);
            }
            case STARFALL -> {
                Vec3 dest = rayEnd(player, distance);
                for (int i = 0; i < count; i++) {
                    // Impacts are spaced evenly on a circle of 0.55 × radius around the ray end.
                    // For example, count 4 and radius 6 put one every 90 degrees, 3.3 from the
                    // centre.
                    double angle = Math.PI * 2.0D * i / count;
                    Vec3 impact = dest.m_82520_(Math.cos(angle) * radius * 0.55D, 0.0D, Math.sin(angle) * radius * 0.55D);
                    // Each impact has its own small area of max(1.6, 0.35 × radius) dealing 55 %
                    // damage, so a target near several impacts can be hit more than once.
                    areaDamage(player, impact, Math.max(1.6D, radius * 0.35D), damage * 0.55D);
                    level.m_8767_(ParticleTypes.f_123810_, impact.f_82479_, impact.f_82480_ + 2.0D, impact.f_82481_, 18, 0.25D, 1.2D, 0.25D, 0.08D);
                }
                sound(level, BlockPos.m_274446_(dest), SoundEvents.f_11913_, 0.8F, 1.45F);
            }
            default -> {}
        }
    }

    /**
     * Hits up to count living targets, ordered from nearest to the player, drawing a chain of
     * particles from each target to the next.
     */
    private static void chainLightning(ServerPlayer player, double range, int count, double damage) {
        ServerLevel level = player.m_284548_();
        // Copies the query result into a new list before sorting, so the sort works on a list this
        // method owns.
        List<LivingEntity> candidates = new ArrayList<>(nearby(player, range));
        candidates.sort(Comparator.comparingDouble(player::m_20280_));
        Vec3 previous = player.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
        int used = 0;
        for (LivingEntity target : candidates) {
            if (used++ >= count) break;
            // Each jump deals a bit less damage, down to 35 %
            hurt(player, target, damage * Math.max(0.35D, 1.0D - used * 0.08D));
            lineBetween(level, previous, target.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), ParticleTypes.f_175830_, 16);
            // The next segment starts from this target, so particles trace the jump path and not a
            // fan of lines from the player.
            previous = target.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
        }
        sound(level, player.m_20183_(), SoundEvents.f_12090_, 0.7F, 1.35F);
    }

    /**
     * Damages every living entity except the caster inside a cube of half-width radius around a
     * point. Because it is a box, corners reach about 1.73 × radius.
     */
    private static void areaDamage(ServerPlayer player, Vec3 center, double radius, double damage) {
        ServerLevel level = player.m_284548_();
        AABB box = new AABB(center, center).m_82400_(radius);
        for (LivingEntity target : level.m_6443_(LivingEntity.class, box, e -> e != player && e.m_6084_())) hurt(player, target, damage);
    }

    private static void hurt(ServerPlayer player, LivingEntity target, double amount) {
        // Damage is credited to the player as attacker. A negative scaled amount is clamped to 0
        // and never heals the target.
        target.m_6469_(player.m_269291_().m_269075_(player), (float) Math.max(0.0D, amount));
    }

    /**
     * Uses the player's own bounding box grown by radius, so the reach is slightly more than
     * radius and square, not round. Dead entities and the player are excluded.
     */
    private static List<LivingEntity> nearby(ServerPlayer player, double radius) {
        return player.m_284548_().m_6443_(LivingEntity.class, player.m_20191_().m_82400_(radius), e -> e != player && e.m_6084_());
    }

    /**
     * Returns targets whose mid-height lies within distance of the eyes and whose direction has a
     * dot product with the look of at least minDot. For example, 0.70 allows about 46 degrees off
     * the look direction.
     */
    private static List<LivingEntity> inCone(ServerPlayer player, double distance, double minDot) {
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_().m_82541_();
        // A coarse box swept from the player along the look and padded by 2 limits the candidates
        // before the exact distance and angle test.
        AABB area = player.m_20191_().m_82369_(look.m_82490_(distance)).m_82400_(2.0D);
        List<LivingEntity> result = new ArrayList<>();
        for (LivingEntity target : player.m_284548_().m_6443_(LivingEntity.class, area, e -> e != player && e.m_6084_())) {
            Vec3 to = target.m_20182_().m_82520_(0.0D, target.m_20206_() * 0.5D, 0.0D).m_82546_(eye);
            double len = to.m_82553_();
            // The length floor skips a target whose centre sits on the eye point, where
            // normalizing the direction would be meaningless.
            if (len <= distance && len > 0.01D && to.m_82541_().m_82526_(look) >= minDot) result.add(target);
        }
        return result;
    }

    /**
     * Returns the living target whose mid-height is nearest the view ray, within radius of it and
     * between 0 and distance along it, or null if none qualifies.
     */
    private static LivingEntity rayTarget(ServerPlayer player, double distance, double radius) {
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_().m_82541_();
        AABB area = player.m_20191_().m_82369_(look.m_82490_(distance)).m_82400_(radius);
        LivingEntity best = null;
        double bestScore = Double.MAX_VALUE;
        for (LivingEntity target : player.m_284548_().m_6443_(LivingEntity.class, area, e -> e != player && e.m_6084_())) {
            Vec3 center = target.m_20182_().m_82520_(0.0D, target.m_20206_() * 0.5D, 0.0D);
            Vec3 rel = center.m_82546_(eye);
            double along = rel.m_82526_(look);
            // Targets behind the eye or past the end of the ray are dropped, since the projection
            // gives their position along the ray.
            if (along < 0.0D || along > distance) continue;
            Vec3 closest = eye.m_82549_(look.m_82490_(along));
            double off = center.m_82557_(closest);
            // Prefer targets closest to the view ray, with a slight bias towards nearer ones
            if (off <= radius * radius && off + along * 0.01D < bestScore) {
                bestScore = off + along * 0.01D;
                best = target;
            }
        }
        return best;
    }

    /**
     * Casts from the eyes along the look against block collision shapes, ignoring fluids, and
     * returns the hit location, or the ray's far end when nothing is hit.
     */
    private static Vec3 rayEnd(ServerPlayer player, double distance) {
        Vec3 start = player.m_146892_();
        Vec3 end = start.m_82549_(player.m_20154_().m_82541_().m_82490_(distance));
        BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        return hit.m_82450_();
    }

    /**
     * Spreads particles with the same value on all three axes, so bursts are roughly cubic clouds.
     */
    private static void burst(ServerLevel level, Vec3 pos, ParticleOptions particle, int count, double spread, double speed) {
        level.m_8767_(particle, pos.f_82479_, pos.f_82480_, pos.f_82481_, count, spread, spread, spread, speed);
    }

    /**
     * Places points single particles evenly on a horizontal circle at the centre's height, with
     * zero spread and speed so the ring keeps its shape.
     */
    private static void ring(ServerLevel level, Vec3 center, ParticleOptions particle, double radius, int points) {
        for (int i = 0; i < points; i++) {
            double angle = Math.PI * 2.0D * i / points;
            level.m_8767_(particle, center.f_82479_ + Math.cos(angle) * radius, center.f_82480_, center.f_82481_ + Math.sin(angle) * radius, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Starts at i = 1, so no particle appears at the start itself, and the last one lands exactly
     * at distance.
     */
    private static void lineParticles(ServerLevel level, Vec3 start, Vec3 direction, double distance, ParticleOptions particle, int points) {
        Vec3 dir = direction.m_82541_();
        for (int i = 1; i <= points; i++) {
            Vec3 p = start.m_82549_(dir.m_82490_(distance * i / points));
            level.m_8767_(particle, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.02D, 0.02D, 0.02D, 0.0D);
        }
    }

    /**
     * Goes from 0 to points inclusive, drawing points + 1 particles with both ends covered.
     */
    private static void lineBetween(ServerLevel level, Vec3 a, Vec3 b, ParticleOptions particle, int points) {
        Vec3 delta = b.m_82546_(a);
        for (int i = 0; i <= points; i++) {
            Vec3 p = a.m_82549_(delta.m_82490_(i / (double) points));
            level.m_8767_(particle, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.01D, 0.01D, 0.01D, 0.0D);
        }
    }

    /**
     * Plays at a block position under the players sound category, with no player excluded from
     * hearing it.
     */
    private static void sound(ServerLevel level, BlockPos pos, SoundEvent sound, float volume, float pitch) {
        level.m_5594_(null, pos, sound, SoundSource.PLAYERS, volume, pitch);
    }

    /**
     * Carries the persisted compound over from one player object to another. If the old player has
     * none, the new player's data is left as it was.
     */
    public static void copyPersisted(Player oldPlayer, Player newPlayer) {
        CompoundTag oldRoot = oldPlayer.getPersistentData();
        if (oldRoot.m_128425_("PlayerPersisted", 10)) {
            newPlayer.getPersistentData().m_128365_("PlayerPersisted", oldRoot.m_128469_("PlayerPersisted").m_6426_());
        }
    }

    /**
     * Returns the compound under the player's persistent data, creating an empty one first if it
     * is missing or not a compound, so callers can write into it directly.
     */
    private static CompoundTag persisted(Player player) {
        CompoundTag root = player.getPersistentData();
        if (!root.m_128425_("PlayerPersisted", 10)) root.m_128365_("PlayerPersisted", new CompoundTag());
        return root.m_128469_("PlayerPersisted");
    }

    /**
     * Blocks instantiation, since every member is static.
     */
    private AbyssalPowerSystem() {}
}
