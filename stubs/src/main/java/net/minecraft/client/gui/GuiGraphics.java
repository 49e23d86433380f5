/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Draws nothing: records each fill, blit, item and text where it lands on screen. */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<String> drawn = new ArrayList<>();

    public PoseStack m_280168_() {
        return pose;
    }

    public List<String> drawn() {
        return drawn;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Nothing is drawn; the classpath lookup under assets/<namespace>/<path> only marks
        // textures that are absent.
        boolean present = GuiGraphics.class.getClassLoader().getResource("assets/" + texture.m_135827_() + "/" + texture.getPath()) != null;
        drawn.add("blit " + texture + place(x, y, width, height) + (present ? "" : " MISSING"));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill" + place(x1, y1, x2 - x1, y2 - y1) + String.format(" color %08x", color));
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        drawn.add("item " + stack.itemId() + place(x, y, 16, 16));
    }

    /**
     * Only the stack count is drawn; the game also draws a durability bar for damaged items and
     * the cooldown overlay.
     */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.getCount() > 1) m_280056_(font, Integer.toString(stack.getCount()), x + 17 - font.m_92895_(Integer.toString(stack.getCount())), y + 9, 0xFFFFFFFF, true);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text \"" + text + "\"" + place(x, y, font.m_92895_(text), 9) + String.format(" color %08x", color));
        return x + font.m_92895_(text);
    }

    private String place(float x, float y, float width, float height) {
        float[] from = pose.apply(x, y);
        float[] to = pose.apply(x + width, y + height);
        return String.format(Locale.ROOT, " at %d,%d size %dx%d", Math.round(from[0]), Math.round(from[1]),
                Math.round(to[0] - from[0]), Math.round(to[1] - from[1]));
    }
}
