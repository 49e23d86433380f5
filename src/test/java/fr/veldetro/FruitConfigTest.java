/*
 * Works the /fruitconfig editor through Play scripts and checks the printed slots. It covers who
 * may run the command and the fruit browser, paged 45 at a time over three pages. It also covers
 * the editor's raise, lower, clamp and reset, and its fruit-to-fruit stepping, which wraps at both
 * ends of the catalogue. Tuning must survive a restart and change a power's damage. Two tests call
 * FruitTuning directly, one for range clamping and one for loading partial saved data.
 */
package fr.veldetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.veldetro.catalog.EffectKind;
import fr.veldetro.catalog.FruitCatalog;
import fr.veldetro.catalog.FruitDefinition;
import fr.veldetro.config.FruitTuning;

import java.util.List;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

class FruitConfigTest {
    /**
     * Line prefix for the Primary Damage button in editor slot 14; each check appends the value
     * and the hint.
     */
    private static final String DAMAGE = "[show] slot 14: veldetro:config_primary_damage x1 \"Primary Damage\" | <yellow>Current: ";

    /**
     * Callers pass prefixes ending in a colon and a space, so slot 1 doesn't also match slots 10
     * to 19.
     */
    private static List<String> shown(String out, String prefix) {
        return Play.lines(out, "[show] slot " + prefix);
    }

    @Test
    void commandNeedsOpLevelTwoAndAPlayer() {
        // Without op the command is unknown, from the console it is refused as player-only, and at
        // op level 2 the screen opens.
        String out = Play.run("/fruitconfig", "console fruitconfig", "set op 2", "/fruitconfig");
        assertEquals(List.of("[failure] Unknown or incomplete command", "[failure] Only a player can open the fruit config"),
                Play.lines(out, "[failure]"));
        assertTrue(out.endsWith("[screen] FruitConfigScreen \"Fruit Config\"\n"), out);
    }

    @Test
    void browsingShowsFortyFiveFruitsAPageWithPageButtonsOnlyWhereAPageExists() {
        // Page 1 has no previous button at 45, so that click changes nothing; the third next
        // click, on page 3, likewise has no button to hit.
        String out = Play.run("set op 2", "/fruitconfig", "click 45", "show", "click 53", "click 53", "click 53", "show");
        List<String> first = Play.lines(out.substring(0, out.indexOf("> click 53")), "[show] slot");
        // 45 fruits, plus the page info at 49 and next at 53, with nothing at 45.
        assertEquals(47, first.size(), out);
        assertEquals("[show] slot 0: veldetro:abyssal_fruit_001 x1 \"<white>Abyssal Fruit 001</white>\" | Grade: Common | <gray>Click to edit</gray>", first.get(0));
        assertTrue(first.get(44).startsWith("[show] slot 44: veldetro:abyssal_fruit_045 x1 "), out);
        assertEquals("[show] slot 49: veldetro:config_info x1 \"Abyssal Fruit Browser\" | <gray>Page 1 of 3</gray>", first.get(45));
        assertEquals("[show] slot 53: veldetro:config_next x1 \"Next Page\"", first.get(46));
        List<String> last = Play.lines(out.substring(out.lastIndexOf("> show")), "[show] slot");
        // Page 3 holds fruits 91 to 120, thirty of them in slots 0 to 29, plus previous and info.
        assertEquals(32, last.size(), out);
        assertTrue(last.get(0).startsWith("[show] slot 0: veldetro:abyssal_fruit_091 "), out);
        assertTrue(last.get(29).startsWith("[show] slot 29: veldetro:abyssal_fruit_120 "), out);
        assertEquals("[show] slot 45: veldetro:config_previous x1 \"Previous Page\"", last.get(30));
        assertTrue(last.get(31).endsWith("Page 3 of 3</gray>"), "no next page: " + out);
    }

    @Test
    void editingRaisesLowersStaysInRangeResetsAndWraps() {
        // Slot 18 on page 1 is fruit 019. A left click on 14 adds 0.5 and a shift right click
        // takes off 2.5, so 6.25 goes to 6.75, then 4.25, then clamps at 0 within five more. A
        // right click on 10 changes the grade and 8 resets. 81 is the hotbar slot holding the
        // apple, 45 and 53 step to the previous and next fruit, and 0 returns to the list.
        String out = Play.run("set op 2", "give minecraft:apple", "/fruitconfig", "click 53", "click 53", "click 45", "click 45", "click 18", "show",
                "click 14", "show", "click 14 1 quick_move", "show", "click 14 1 quick_move", "click 14 1 quick_move", "click 14 1 quick_move",
                "click 14 1 quick_move", "click 14 1 quick_move", "show", "click 10 1", "click 8", "show",
                "click 4", "show", "click 81", "show", "click 81", "click 45", "show", "click 53", "click 53", "show", "click 0", "show");
        assertTrue(shown(out, "4: ").get(0).startsWith("[show] slot 4: veldetro:abyssal_fruit_019 x1 \"<white>Abyssal Fruit 019</white>\""), out);
        assertTrue(out.contains("\"Primary Cooldown\" | <yellow>Current: 9.5s</yellow>"), out);
        // Values print with one decimal, so 6.25 shows as 6.3 and 6.75 as 6.8.
        assertEquals(List.of(DAMAGE + "6.3</yellow> | <gray>Left click to increase, right click to decrease</gray>",
                DAMAGE + "6.8</yellow> | <gray>Left click to increase, right click to decrease</gray>",
                DAMAGE + "4.3</yellow> | <gray>Left click to increase, right click to decrease</gray>",
                DAMAGE + "0.0</yellow> | <gray>Left click to increase, right click to decrease</gray>",
                DAMAGE + "6.3</yellow> | <gray>Left click to increase, right click to decrease</gray>"),
                shown(out, "14: ").subList(0, 5));
        assertTrue(shown(out, "10: ").get(4).contains("Current: Common"), "reset restores the grade: " + out);
        // Only the clicks on 81 pick anything up; the earlier click on display slot 4 left nothing
        // carried.
        assertTrue(Play.lines(out, "[show] carried").get(0).startsWith("[show] carried: minecraft:apple x1"), "player slots still work: " + out);
        assertEquals(1, Play.lines(out, "[show] carried").size(), "display slots can't be taken: " + out);
        // Shows 8 and 9: 45 stepped from 019 to 018, then two clicks on 53 reached 020.
        assertTrue(shown(out, "4: ").get(7).contains("abyssal_fruit_018"), out);
        assertTrue(shown(out, "4: ").get(8).contains("abyssal_fruit_020"), out);
        // The tenth show comes after clicking 0, the back button, and lists fruit 001 in that
        // slot.
        assertTrue(shown(out, "0: ").get(9).contains("abyssal_fruit_001"), "back returns to the list: " + out);
    }

    @Test
    void nextAndPreviousWrapAroundTheCatalogue() {
        // Slot 29 on page 3 is fruit 120, so next from there wraps to 001 and previous wraps back
        // to 120.
        String out = Play.run("set op 2", "/fruitconfig", "click 53", "click 53", "click 29", "click 53", "show", "click 45", "show");
        assertTrue(shown(out, "4: ").get(0).contains("abyssal_fruit_001"), out);
        assertTrue(shown(out, "4: ").get(1).contains("abyssal_fruit_120"), out);
    }

    @Test
    void tuningIsSavedWithTheWorldAndUsedByThePowers() {
        String out = Play.run("set op 2", "/fruitconfig", "click 18", "click 14", "close", "restart", "/fruitconfig", "click 18", "show", "close",
                "give veldetro:abyssal_fruit_019", "eat", "spawn 0 64 2", "key primary", "status");
        assertTrue(shown(out, "14: ").get(0).contains("Current: 6.8"), out);
        // The saved damage is 6.75, shown as 6.8; a 20-health mob left at 13.25 proves the power
        // used it.
        assertTrue(Play.lines(out, "[status] mob 1").get(0).startsWith("[status] mob 1 health 13.25/20.0"), "6.75 damage: " + out);
    }

    @Test
    void sanitizeKeepsEveryNumberInRange() {
        FruitTuning t = FruitTuning.fromDefault(FruitCatalog.byIndex(0));
        t.primaryDamage = 101;
        t.ultimateDamage = 250;
        t.radius = 0.5;
        t.durationTicks = 5;
        t.distance = 65;
        t.primaryCooldownTicks = -1;
        t.ultimateCooldownTicks = 12001;
        t.force = 0;
        t.count = 25;
        t.amplifier = -3;
        t.sanitize();
        // Each value sits just past a bound, so the expected list reads off the bounds: damage 100
        // and 200, radius 1, duration 20 ticks, distance 64, cooldowns 0 and 12000 ticks, force
        // 0.1, count 24 and amplifier 0. The ints are widened to double so that one list compares
        // them all.
        assertEquals(List.of(100.0, 200.0, 1.0, 20.0, 64.0, 0.0, 12000.0, 0.1, 24.0, 0.0), List.of(t.primaryDamage, t.ultimateDamage, t.radius,
                (double) t.durationTicks, t.distance, (double) t.primaryCooldownTicks, (double) t.ultimateCooldownTicks, t.force, (double) t.count,
                (double) t.amplifier));
    }

    @Test
    void loadKeepsCatalogueValuesForUnknownNamesAndMissingKeys() {
        // byIndex counts from 0, so 18 is fruit 019.
        FruitDefinition def = FruitCatalog.byIndex(18);
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("grade", "LOST");
        tag.m_128359_("primary", "DASH");
        tag.m_128347_("radius", 9.0);
        // The unknown grade name falls back to the catalogue grade. Absent keys such as passive
        // and primary damage keep their catalogue values, and present ones override them.
        FruitTuning t = FruitTuning.load(tag, def);
        assertEquals(def.grade(), t.grade);
        assertEquals(def.passive(), t.passive);
        assertEquals(EffectKind.DASH, t.primaryEffect);
        assertEquals(9.0, t.radius);
        assertEquals(def.primaryDamage(), t.primaryDamage);
    }
}
