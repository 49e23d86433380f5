/*
 * With no input lines the host only loads the mod and prints a summary, which pins the counts of
 * items, menus, tabs, key mappings, commands and network messages.
 */
package fr.veldetro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void hostLoadsTheModAndEndsAtTheEndOfInput() {
        assertEquals("loaded veldetro: 140 items, 2 menus, 1 creative tabs, key mappings Primary Power (Abyssal Fruits) on R, "
                + "Ultimate Power (Abyssal Fruits) on V, commands fruitconfig, 2 network messages", Play.run().strip());
    }
}
