/*
 * Immutable record for one catalog fruit: its id and number, grade, passive, two effects, and
 * numeric stats, with durations and cooldowns counted in ticks.
 */
package fr.veldetro.catalog;

public record FruitDefinition(
        String id,
        int number,
        FruitGrade grade,
        PassiveKind passive,
        EffectKind primary,
        EffectKind ultimate,
        double primaryDamage,
        double ultimateDamage,
        double radius,
        int durationTicks,
        double distance,
        int primaryCooldownTicks,
        int ultimateCooldownTicks,
        double force,
        int count,
        int amplifier
) {
}
