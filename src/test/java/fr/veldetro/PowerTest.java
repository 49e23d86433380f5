/*
 * Exercises the bound fruit's powers through Play scripts and reads the action bar and status
 * lines. It covers the R and V keys, whose cooldowns are separate and rounded up to whole seconds,
 * and key presses being dropped while a screen is open. It also covers ultimate scaling, area,
 * cone, ray and self effects, passives refreshed every 20 ticks, thornskin, fall immunity, and
 * cooldowns kept through a respawn. Fruit 019 is the usual fixture: a Force Burst primary dealing
 * 6.25 damage on a 190-tick cooldown, and a Starfall ultimate.
 */
package fr.veldetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class PowerTest {
    /**
     * Always followed by eat, which binds it.
     */
    private static final String BIND_019 = "give veldetro:abyssal_fruit_019";

    @Test
    void keysUseTheBoundFruitsPowersWithSeparateRoundedUpCooldowns() {
        // The mob at z 2 is within Force Burst's reach and the one at z 30 is not. Right after use
        // the 190-tick cooldown shows 10 s, and after 180 more ticks the 10 left still round up to
        // 1 s. Ten further ticks free the primary, while the ultimate runs its own 40 s.
        String out = Play.run("key primary", BIND_019, "eat", "spawn 0 64 2", "spawn 0 64 30", "key primary", "status",
                "key primary", "tick 180", "key primary", "key ultimate", "key ultimate", "tick 10", "key primary");
        // The binding hint is filtered out, so only the power messages remain.
        assertEquals(List.of(
                "[actionbar] <gray>You have no abyssal fruit bound</gray>",
                "[actionbar] <aqua>Primary: Force Burst</aqua>",
                "[actionbar] <red>On cooldown: 10 s</red>",
                "[actionbar] <red>On cooldown: 1 s</red>",
                "[actionbar] <light_purple>Ultimate: Starfall</light_purple>",
                "[actionbar] <red>On cooldown: 40 s</red>",
                "[actionbar] <aqua>Primary: Force Burst</aqua>"),
                Play.lines(out, "[actionbar]").stream().filter(line -> !line.contains("Press R")).toList());
        // 20 minus 6.25 damage, with the mob pushed up and away along z.
        assertTrue(out.contains("[status] mob 1 health 13.75/20.0, pos 0.00 64.00 2.00, motion 0.00 0.41 1.05"), out);
        assertTrue(out.contains("[status] mob 2 health 20.0/20.0, pos 0.00 64.00 30.00, motion 0.00 0.00 0.00"), out);
    }

    @Test
    void noKeyPressIsSentWhileAScreenIsOpen() {
        // While the inventory screen is open the primary key sends nothing, so no message appears
        // and the cooldown stays at zero.
        String out = Play.run(BIND_019, "eat", "key inventory", "key primary", "key inventory", "tick", "status");
        assertTrue(Play.lines(out, "[actionbar]").stream().noneMatch(line -> line.contains("Primary")), out);
        assertTrue(Play.player(out, 0).endsWith("TideboundPrimaryCooldown:0L,TideboundUltimateCooldown:0L}"), out);
    }

    @Test
    void ultimateScalesRadiusAndUsesItsOwnDamage() {
        // Fruit 019's ultimate tuned to Force Burst: radius 3.38 reaches a mob at z 4 only as an ultimate (x1.2).
        String out = Play.run("set op 2", "/fruitconfig", "click 18", "click 13", "close", BIND_019, "eat",
                "spawn 0 64 4", "key primary", "status", "key ultimate", "status");
        // The first line follows the primary and the second the ultimate. The primary misses,
        // while the ultimate takes 12.45 off, its own damage rather than the primary's 6.25.
        List<String> mob = Play.lines(out, "[status] mob 1");
        assertTrue(mob.get(0).startsWith("[status] mob 1 health 20.0/20.0"), out);
        assertTrue(mob.get(1).startsWith("[status] mob 1 health 7.55"), out);
    }

    @Test
    void effectsReachAreaConeRayAndSelfTargets() {
        // Mob 1 is in front at z 3, mob 2 behind at z -3, and mob 3 off to the side at 3,3. Each
        // status prints all three mobs, so indices 0 to 2, 3 to 5 and 6 to 8 belong to the three
        // fruits in turn.
        String out = Play.run("spawn 0 64 3", "spawn 0 64 -3", "spawn 3 64 3",
                "give veldetro:abyssal_fruit_023", "eat", "key primary", "status",
                "give veldetro:abyssal_fruit_024", "eat", "look -45 0", "key primary", "status",
                "give veldetro:abyssal_fruit_038", "eat", "key primary", "status");
        assertTrue(out.contains("[actionbar] <aqua>Primary: Fire Cone</aqua>"), out);
        List<String> mobs = Play.lines(out, "[status] mob");
        assertTrue(mobs.get(0).matches("\\[status] mob 1 health 13.75/20.0, .* fire 3 s, .*"), "in front: " + out);
        assertTrue(mobs.get(1).startsWith("[status] mob 2 health 20.0/20.0"), "behind: " + out);
        assertTrue(mobs.get(2).startsWith("[status] mob 3 health 20.0/20.0"), "outside the cone: " + out);
        assertTrue(out.contains("[actionbar] <aqua>Primary: Root Snare</aqua>"), out);
        // Turning to yaw -45 points the ray at mob 3, so mob 1 keeps the health Fire Cone left it.
        assertTrue(mobs.get(3).startsWith("[status] mob 1 health 13.75/20.0"), "off the ray: " + out);
        assertTrue(mobs.get(5).matches("\\[status] mob 3 health 15\\.9.*effects \\[Slowness 7 \\(200 ticks\\), Jump Boost 128 \\(200 ticks\\)]"), out);
        assertTrue(out.contains("[actionbar] <aqua>Primary: Stone Guard</aqua>"), out);
        // Stone Guard acts on the player, as seen in the third player status.
        assertTrue(Play.player(out, 2).contains("effects [Resistance 2 (140 ticks), Absorption 2 (140 ticks)]"), out);
    }

    @Test
    void passiveAppliesEverySecondWithItsAmplifierCapped() {
        // The status after 19 ticks shows no effect and the one after the 20th shows Strength, so
        // the passive lands on a 20-tick period. The amplifier is then raised to 9 in editor slot
        // 25.
        String out = Play.run(BIND_019, "eat", "tick 19", "status", "tick", "status",
                "set op 2", "/fruitconfig", "click 18", "click 25 0 quick_move", "click 25 0 quick_move", "show", "close", "tick 20", "status");
        assertTrue(Play.player(out, 0).contains("effects []"), out);
        assertTrue(Play.player(out, 1).contains("effects [Strength 0 (50 ticks)]"), out);
        assertTrue(out.contains("\"Amplifier\" | <yellow>Current: 9</yellow>"), out);
        // The tuned 9 is still applied as 2, the cap for Might.
        assertTrue(Play.player(out, 2).contains("effects [Strength 2 (50 ticks)]"), "Might caps at 2: " + out);
    }

    @Test
    void healthBoostPassiveKeepsTheExtraHealthOnEachRefresh() {
        // The refresh after health is set to 24 must leave it at 24 of 24.
        String out = Play.run("give veldetro:abyssal_fruit_023", "eat", "tick 20", "set health 24", "tick 20", "status");
        assertTrue(Play.player(out, 0).contains("health 24.0/24.0"), out);
    }

    @Test
    void thornskinReflectsAndFallImmunityCancelsFallDamage() {
        // Mob 1 attacks the player for 3. With fruit 024 the player drops to 17 and the mob loses
        // 4. Fruit 007 cancels fall 10. With 019 the same fall deals 7 and the next attack 3 more,
        // so 17 - 7 - 3 = 7, and nothing is reflected.
        String out = Play.run("spawn 0 64 2", "give veldetro:abyssal_fruit_024", "eat", "attack 1 3", "status",
                "give veldetro:abyssal_fruit_007", "eat", "fall 10", BIND_019, "eat", "fall 10", "attack 1 3", "status");
        assertTrue(Play.player(out, 0).contains("health 17.0/20.0"), out);
        assertTrue(Play.lines(out, "[status] mob 1").get(0).startsWith("[status] mob 1 health 16.0/20.0"), out);
        assertEquals(List.of("[fall] cancelled", "[fall] 7.0 damage"), Play.lines(out, "[fall]"));
        assertTrue(Play.player(out, 1).contains("health 7.0/20.0"), out);
        assertTrue(Play.lines(out, "[status] mob 1").get(1).startsWith("[status] mob 1 health 16.0/20.0"), "only thornskin reflects: " + out);
    }

    @Test
    void respawnKeepsTheFruitAndRunningCooldowns() {
        String out = Play.run(BIND_019, "eat", "tick 5", "key primary", "respawn", "status", "key primary");
        // Pressed after 5 ticks, the primary's stored end is 5 + 190 = 195, kept through the
        // respawn, and a press right after still reports 10 s.
        assertTrue(Play.player(out, 0).endsWith(
                "fruit data {TideboundFruit:\"abyssal_fruit_019\",TideboundPrimaryCooldown:195L,TideboundUltimateCooldown:0L}"), out);
        assertTrue(out.endsWith("[actionbar] <red>On cooldown: 10 s</red>\n"), out);
    }
}
