/*
 * Checks fruit behaviour through Play scripts and the catalogue directly. Eating binds a fruit,
 * and a second one replaces it and resets cooldowns. It also checks the tooltip lines, the
 * creative tab order, the emptying of two GeckoLib tabs, the grade rules, and that each ultimate
 * differs from its primary.
 */
package fr.veldetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.veldetro.catalog.FruitCatalog;
import fr.veldetro.catalog.FruitDefinition;
import fr.veldetro.catalog.FruitGrade;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class FruitTest {
    /**
     * The persistent data expected right after binding, with both cooldowns at zero.
     */
    private static final String DATA_019 = "fruit data {TideboundFruit:\"abyssal_fruit_019\",TideboundPrimaryCooldown:0L,TideboundUltimateCooldown:0L}";
    private static final String DATA_024 = "fruit data {TideboundFruit:\"abyssal_fruit_024\",TideboundPrimaryCooldown:0L,TideboundUltimateCooldown:0L}";

    @Test
    void eatingBindsTheFruitAndASecondFruitReplacesIt() {
        // Food starts at 10. The fruit adds 2, the second eat finds the stack used up, fruit 024
        // adds 2 more, and the apple adds 4 while leaving the bound fruit alone. The primary press
        // between the two bindings starts a cooldown, which binding 024 clears.
        String out = Play.run("set food 10", "give veldetro:abyssal_fruit_019", "eat", "status", "eat",
                "key primary", "give veldetro:abyssal_fruit_024", "eat", "status",
                "give minecraft:apple", "eat", "status");
        assertTrue(out.contains("[chat] <gold>Abyssal fruit bound: <white>Abyssal Fruit 019</white></gold>\n"
                + "[actionbar] <dark_aqua>Press R for your primary power, V for your ultimate</dark_aqua>"), out);
        assertTrue(Play.player(out, 0).endsWith("food 12, " + DATA_019), out);
        assertTrue(out.contains("> eat\nnothing to eat"), "the stack is used");
        assertTrue(out.contains("[chat] <gold>Abyssal fruit bound: <blue>Abyssal Fruit 024</blue></gold>"), out);
        assertTrue(Play.player(out, 1).endsWith("food 14, " + DATA_024), "binding resets the running cooldown: " + out);
        assertTrue(Play.player(out, 2).endsWith("food 18, " + DATA_024), "an apple binds nothing: " + out);
    }

    @Test
    void tooltipListsGradePassiveEffectsAndCooldowns() {
        assertEquals(List.of(
                "[tooltip] Abyssal Fruit 019",
                "[tooltip]   <dark_aqua>A fruit from the abyss. Eat it to bind its powers to you.</dark_aqua>",
                "[tooltip]   Grade: <white>Common</white>",
                "[tooltip]   <gray>Passive: Might</gray>",
                "[tooltip]   <aqua>Primary: Force Burst (9 s cooldown)</aqua>",
                "[tooltip]   <light_purple>Ultimate: Starfall (40 s cooldown)</light_purple>",
                "[tooltip]   <dark_gray>R: primary - V: ultimate</dark_gray>"),
                Play.lines(Play.run("tooltip veldetro:abyssal_fruit_019"), "[tooltip]"));
    }

    @Test
    void creativeTabHoldsTheFruitsInOrderAndGeckoLibTabsAreEmptied() {
        // The 120 ids, zero-padded to three digits, in catalogue order.
        String fruits = IntStream.rangeClosed(1, 120).mapToObj(n -> String.format("veldetro:abyssal_fruit_%03d", n))
                .collect(Collectors.joining(" "));
        // Each tab is given the listed items. Both GeckoLib tabs come out empty while another
        // mod's tab keeps its apple, and the mod's own tab shows fruit 120 as its icon.
        assertEquals(List.of(
                "[tab] veldetro:main \"Abyssal Fruits\" icon veldetro:abyssal_fruit_120, 120 entries: " + fruits,
                "[tab] geckolib:examples, 0 entries: ",
                "[tab] geckolib_examples:main, 0 entries: ",
                "[tab] othermod:main, 1 entries: minecraft:apple"),
                Play.lines(Play.run("tab veldetro:main", "tab geckolib:examples minecraft:apple veldetro:abyssal_fruit_001",
                        "tab geckolib_examples:main minecraft:apple", "tab othermod:main minecraft:apple"), "[tab]"));
    }

    @Test
    void firstMatchingGradeRuleWins() {
        // byIndex is zero-based, so these check fruits 100, 119, 120, 44, 28, 2 and 1.
        assertEquals(FruitGrade.RELIC, FruitCatalog.byIndex(99).grade(), "100 is RELIC though divisible by 4");
        assertEquals(FruitGrade.ABYSSAL, FruitCatalog.byIndex(118).grade());
        assertEquals(FruitGrade.ABYSSAL, FruitCatalog.byIndex(119).grade());
        assertEquals(FruitGrade.MYTHIC, FruitCatalog.byIndex(43).grade(), "44 is MYTHIC though divisible by 4");
        assertEquals(FruitGrade.EPIC, FruitCatalog.byIndex(27).grade(), "28 is EPIC though divisible by 4");
        assertEquals(FruitGrade.UNCOMMON, FruitCatalog.byIndex(1).grade());
        assertEquals(FruitGrade.COMMON, FruitCatalog.byIndex(0).grade());
    }

    @Test
    void everyFruitsUltimateDiffersFromItsPrimary() {
        for (FruitDefinition fruit : FruitCatalog.ALL) {
            // The fruit id labels any failure.
            assertNotEquals(fruit.primary(), fruit.ultimate(), fruit.id());
        }
    }
}
