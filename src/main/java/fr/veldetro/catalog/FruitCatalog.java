/*
 * Builds a fixed table of 120 fruits once, in a static initializer, and serves it through
 * unmodifiable lookups by id or by wrapping index. Each fruit's grade, passive, effects and stats
 * are derived from its zero-based position i with modular formulas.
 */
package fr.veldetro.catalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FruitCatalog {
    public static final List<FruitDefinition> ALL;
    private static final Map<String, FruitDefinition> BY_ID;

    static {
        List<FruitDefinition> fruits = new ArrayList<>();
        Map<String, FruitDefinition> byId = new HashMap<>();
        EffectKind[] effects = EffectKind.values();
        PassiveKind[] passives = PassiveKind.values();
        for (int i = 0; i < 120; i++) {
            int number = i + 1;
            String id = String.format("abyssal_fruit_%03d", number);
            FruitGrade grade = gradeFor(number);
            // Picks passive and effects by stepping through the enum arrays: for i = 0 this gives
            // passive SWIFT, primary DASH and ultimate METEOR.
            PassiveKind passive = passives[Math.floorMod(i * 7 + 3, passives.length)];
            EffectKind primary = effects[Math.floorMod(i * 11 + 2, effects.length)];
            EffectKind ultimate = effects[Math.floorMod(i * 17 + 13, effects.length)];
            if (ultimate == primary) {
                ultimate = effects[(ultimate.ordinal() + 9) % effects.length];
            }
            double tier = grade.tier();
            double primaryDamage = 4.0 + tier * 1.15 + i % 4 * 0.55;
            double ultimateDamage = 8.0 + tier * 2.05 + i % 5 * 0.8;
            double radius = 3.0 + tier * 0.38 + i % 3 * 0.45;
            // Times are counted in ticks, hence the factor 20; integer division halves the tier
            // rounding down, and the Math.max floors keep cooldowns at no less than 40 and 220
            // ticks.
            int duration = (4 + grade.tier() + i % 4) * 20;
            double distance = 7.0 + tier * 1.0 + i % 6 * 0.8;
            int primaryCooldown = Math.max(40, (9 - grade.tier() / 2) * 20 + i % 4 * 5);
            int ultimateCooldown = Math.max(220, (42 - grade.tier() * 2) * 20 + i % 6 * 10);
            double force = 0.75 + tier * 0.1 + i % 4 * 0.1;
            int count = 2 + i % 4 + grade.tier() / 3;
            int amplifier = Math.min(4, grade.tier() / 2 + i % 2);
            FruitDefinition def = new FruitDefinition(id, number, grade, passive, primary, ultimate,
                    primaryDamage, ultimateDamage, radius, duration, distance, primaryCooldown,
                    ultimateCooldown, force, count, amplifier);
            fruits.add(def);
            byId.put(id, def);
        }
        ALL = Collections.unmodifiableList(fruits);
        BY_ID = Collections.unmodifiableMap(byId);
    }

    /**
     * Rules are tried from the highest grade down, so 80 is ABYSSAL though divisible by 4, 68 is
     * LEGENDARY rather than RARE, and 119 and 117 are special-cased to ABYSSAL and RELIC.
     */
    private static FruitGrade gradeFor(int n) {
        if (n % 40 == 0 || n == 119) return FruitGrade.ABYSSAL;
        if (n % 25 == 0 || n == 117) return FruitGrade.RELIC;
        if (n % 17 == 0) return FruitGrade.LEGENDARY;
        if (n % 11 == 0) return FruitGrade.MYTHIC;
        if (n % 7 == 0) return FruitGrade.EPIC;
        if (n % 4 == 0) return FruitGrade.RARE;
        if (n % 2 == 0) return FruitGrade.UNCOMMON;
        return FruitGrade.COMMON;
    }

    /**
     * Returns null for an id not in the table.
     */
    public static FruitDefinition byId(String id) {
        return BY_ID.get(id);
    }

    /**
     * Wraps any index into range, so -1 gives fruit 120.
     */
    public static FruitDefinition byIndex(int index) {
        return ALL.get(Math.floorMod(index, ALL.size()));
    }

    /**
     * Unknown ids fall back to 0, the first fruit's index, so the result is always valid for
     * byIndex.
     */
    public static int indexOf(String id) {
        FruitDefinition def = byId(id);
        return def == null ? 0 : def.number() - 1;
    }

    private FruitCatalog() {
    }
}
