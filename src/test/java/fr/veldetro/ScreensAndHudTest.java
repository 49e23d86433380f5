/*
 * Renders screens and the HUD through Play's draw command at several window sizes and reads the
 * recorded blits, fills and text. Backgrounds are centred and shrunk to fit but never enlarged,
 * and a mouse click lands on the slot drawn there. The survival HUD replaces all five vanilla
 * overlays, with half icons for odd values, and other modes cancel only what the mod draws. Every
 * texture's PNG header must match the size the code assumes.
 */
package fr.veldetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ScreensAndHudTest {
    /**
     * Prefix of every HUD texture blit.
     */
    private static final String HUD = "[draw]   blit veldetro:textures/gui/hud/";

    /**
     * Counts matching lines, for checks on how often one texture is drawn.
     */
    private static long count(String out, String entry) {
        return out.lines().filter(line -> line.startsWith(entry)).count();
    }

    @Test
    void backgroundsAreCentredAndShrunkEvenlyToFitButNeverEnlarged() {
        // At 960 by 540 the 279-pixel inventory fits and is centred with halves rounded down: (960
        // - 279) / 2 = 340 and (540 - 279) / 2 = 130. At 427 by 240 it shrinks to 230, and at 1920
        // by 1080 it stays at 279.
        String out = Play.run("key inventory", "draw 960 540", "draw 427 240", "draw 1920 1080", "close", "set op 2", "/fruitconfig", "draw 427 240");
        assertEquals(List.of("[draw]   blit veldetro:textures/gui/abyssal_inventory_gui.png at 340,130 size 279x279",
                "[draw]   blit veldetro:textures/gui/abyssal_inventory_gui.png at 98,5 size 230x230",
                "[draw]   blit veldetro:textures/gui/abyssal_inventory_gui.png at 820,400 size 279x279",
                "[draw]   blit veldetro:textures/gui/fruit_config_gui.png at 120,4 size 185x232"),
                Play.lines(out, "[draw]   blit veldetro:textures/gui/").stream().filter(line -> !line.contains("/hud/")).toList());
        // Every texture must resolve, and every push of the pose stack must be popped.
        assertFalse(out.contains("MISSING") || out.contains("pose stack left pushed"), out);
    }

    @Test
    void aClickAtAWindowPositionReachesTheSlotDrawnThere() {
        // A first run finds where the moved apple is drawn. The second run clicks 6 pixels into
        // the 13-pixel item, and the stack must end up carried.
        String out = Play.run("give minecraft:apple 3", "key inventory", "click 54", "click 0", "draw 427 240");
        Matcher drawn = Pattern.compile("item minecraft:apple at (\\d+),(\\d+) size 13x13").matcher(out);
        assertTrue(drawn.find(), out);
        String click = "mouse " + (Integer.parseInt(drawn.group(1)) + 6) + " " + (Integer.parseInt(drawn.group(2)) + 6);
        out = Play.run("give minecraft:apple 3", "key inventory", "click 54", "click 0", "draw 427 240", click, "show");
        assertTrue(out.endsWith("[show] carried: minecraft:apple x3 \"Apple\"\n"), out);
    }

    @Test
    void survivalHudReplacesEveryVanillaPartWithHalfIconsForOddValues() {
        // Health 13 is six full hearts and a half, food 7 is three full and a half, and armour 5
        // is two and a half, each half being a 7x14 full icon; all 10 empty hearts are drawn as
        // well. Experience 0.5 fills half the bar, 102 pixels.
        String out = Play.run("set health 13", "set armor 0", "set food 7", "set xp 0.5", "set level 12", "draw 960 540", "set armor 5", "draw 960 540");
        String first = out.substring(0, out.indexOf("> set armor 5"));
        assertEquals(5, count(first, "[draw] overlay"), out);
        assertEquals(5, Play.lines(first, "[draw] overlay").stream().filter(line -> line.endsWith(" cancelled")).count(), out);
        // The 388-pixel hotbar is centred at (960 - 388) / 2 = 286.
        assertTrue(first.contains(HUD + "hotbar.png at 286,458 size 388x82\n"), out);
        assertEquals(7, count(first, HUD + "health_full_hd.png at"), "six full hearts and a half: " + out);
        assertEquals(1, count(first, HUD + "health_full_hd.png at 405,423 size 7x14"), out);
        assertEquals(10, count(first, HUD + "health_empty_hd.png"), out);
        assertEquals(4, count(first, HUD + "food_full_hd.png"), "three full and a half: " + out);
        assertEquals(1, count(first, HUD + "food_full_hd.png at 586,423 size 7x14"), out);
        assertEquals(0, count(first, HUD + "armor"), "no armour row without armour");
        assertTrue(first.contains("[draw]   fill at 378,449 size 102x10 color ff17b8c9\n"), "half the experience bar: " + out);
        assertTrue(first.contains("[draw]   text \"12\" at 474,433"), out);
        String second = out.substring(out.indexOf("> set armor 5"));
        assertEquals(3, count(second, HUD + "armor_full_hd.png"), out);
        assertEquals(1, count(second, HUD + "armor_full_hd.png at 345,408 size 7x14"), out);
    }

    @Test
    void eachGameModeCancelsOnlyWhatTheModDraws() {
        // In creative the mod cancels only the hotbar and the experience bar, leaving health,
        // armour and food to the game. At 427 by 240 the hotbar scales to 172x36, centred at (427
        // - 172) / 2 = 127 rounded down. Spectator mode and a hidden GUI leave all ten overlay
        // lines to the game.
        String out = Play.run("set gamemode creative", "draw 427 240", "set gamemode spectator", "draw 427 240",
                "set gamemode survival", "set hidegui 1", "draw 427 240");
        List<String> overlays = Play.lines(out, "[draw] overlay");
        // substring(25) drops the fixed start of each overlay line, leaving the overlay's name and
        // outcome.
        assertEquals(List.of("hotbar cancelled", "experience_bar cancelled", "player_health drawn by the game", "armor_level drawn by the game",
                "food_level drawn by the game"), overlays.subList(0, 5).stream().map(line -> line.substring(25)).toList());
        assertTrue(out.contains(HUD + "hotbar.png at 127,204 size 172x36"), "scaled from 960x540: " + out);
        assertEquals(0, count(out, HUD + "health"), out);
        assertTrue(overlays.subList(5, 15).stream().allMatch(line -> line.endsWith("drawn by the game")), out);
        assertEquals(1, count(out, HUD + "hotbar.png"), "nothing drawn in spectator or with the GUI hidden: " + out);
    }

    @Test
    void everyTextureExistsAtTheSizeTheCodeStates() throws IOException {
        Map<String, int[]> sizes = Map.of("abyssal_inventory_gui.png", new int[] {1254, 1254}, "fruit_config_gui.png", new int[] {1122, 1402},
                "hud/hotbar.png", new int[] {2018, 445}, "hud/health_full_hd.png", new int[] {128, 128}, "hud/health_empty_hd.png", new int[] {128, 128},
                "hud/food_full_hd.png", new int[] {128, 128}, "hud/food_empty_hd.png", new int[] {128, 128}, "hud/armor_full_hd.png", new int[] {128, 128},
                "hud/armor_empty_hd.png", new int[] {128, 128}, "hud/xp_frame.png", new int[] {190, 13});
        for (Map.Entry<String, int[]> texture : sizes.entrySet()) {
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("assets/veldetro/textures/gui/" + texture.getKey())) {
                DataInputStream png = new DataInputStream(in);
                // The 8-byte PNG signature plus the first chunk's 4-byte length and 4-byte type
                // come before the IHDR data, which starts with width and then height as big-endian
                // ints.
                png.skipBytes(16);
                assertEquals(texture.getValue()[0], png.readInt(), texture.getKey());
                assertEquals(texture.getValue()[1], png.readInt(), texture.getKey());
            }
        }
    }
}
