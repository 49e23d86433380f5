/*
 * Lists the 40 power effects a fruit can use, each paired with a lowercase string id, and lets
 * callers step through them in a cycle. FruitCatalog picks effects by ordinal, so reordering or
 * inserting constants changes which effects every generated fruit gets.
 */
package fr.veldetro.catalog;

public enum EffectKind {
    FORCE_BURST("force_burst"),
    GRAVITY_PULL("gravity_pull"),
    DASH("dash"),
    BLINK("blink"),
    FIRE_CONE("fire_cone"),
    FROST_NOVA("frost_nova"),
    CHAIN_LIGHTNING("chain_lightning"),
    POISON_CLOUD("poison_cloud"),
    HEALING_WAVE("healing_wave"),
    STONE_GUARD("stone_guard"),
    WIND_CUT("wind_cut"),
    WATER_CANNON("water_cannon"),
    EARTH_LAUNCH("earth_launch"),
    METEOR("meteor"),
    SONIC_WAVE("sonic_wave"),
    ROOT_SNARE("root_snare"),
    SMOKE_VEIL("smoke_veil"),
    SANDSTORM("sandstorm"),
    SHADOW_STEP("shadow_step"),
    SOLAR_BEAM("solar_beam"),
    MOON_FIELD("moon_field"),
    LIFESTEAL("lifesteal"),
    TIME_WARP("time_warp"),
    MAGNETIC_SURGE("magnetic_surge"),
    VOID_RIFT("void_rift"),
    ACID_SPLASH("acid_splash"),
    PHASE_STEP("phase_step"),
    SKY_LEAP("sky_leap"),
    THUNDER_STRIKE("thunder_strike"),
    CRYSTAL_PRISON("crystal_prison"),
    BLOOD_RUSH("blood_rush"),
    MIRROR_SWAP("mirror_swap"),
    ARCANE_BARRAGE("arcane_barrage"),
    PLASMA_RING("plasma_ring"),
    SPIRIT_DRAIN("spirit_drain"),
    TIDAL_VORTEX("tidal_vortex"),
    ECHO_PULSE("echo_pulse"),
    PHANTOM_PULL("phantom_pull"),
    BLOOM_RESTORE("bloom_restore"),
    STARFALL("starfall");

    private final String id;

    EffectKind(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    /**
     * Math.floorMod keeps the index in range for any delta, including negatives: STARFALL.next(1)
     * gives FORCE_BURST and FORCE_BURST.next(-1) gives STARFALL.
     */
    public EffectKind next(int delta) {
        EffectKind[] all = values();
        return all[Math.floorMod(ordinal() + delta, all.length)];
    }
}
