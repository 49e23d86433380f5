/*
 * Lists the 24 passive traits a fruit can carry, each with a lowercase string id. FruitCatalog
 * selects passives by ordinal, so changing the constant order reshuffles every fruit's passive.
 */
package fr.veldetro.catalog;

public enum PassiveKind {
    FIREBORN("fireborn"),
    AQUATIC("aquatic"),
    FEATHERSTEP("featherstep"),
    SWIFT("swift"),
    BULWARK("bulwark"),
    REGENERATION("regeneration"),
    NIGHT_EYE("night_eye"),
    MINER("miner"),
    FORTUNE("fortune"),
    MIGHT("might"),
    TIDEBORN("tideborn"),
    LEAPER("leaper"),
    CONDUIT("conduit"),
    HEALTHY("healthy"),
    VEILED("veiled"),
    LOW_HEALTH_RAGE("low_health_rage"),
    DAYLIGHT_RENEWAL("daylight_renewal"),
    NIGHTSTALKER("nightstalker"),
    WATER_FURY("water_fury"),
    IRON_LUNGS("iron_lungs"),
    THORNSKIN("thornskin"),
    FALL_IMMUNITY("fall_immunity"),
    HUNGERLESS("hungerless"),
    ARCANE_SENSE("arcane_sense");

    private final String id;

    PassiveKind(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    /**
     * Steps in a cycle with floorMod, so ARCANE_SENSE.next(1) is FIREBORN.
     */
    public PassiveKind next(int delta) {
        PassiveKind[] all = values();
        return all[Math.floorMod(ordinal() + delta, all.length)];
    }
}
