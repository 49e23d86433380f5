package fr.veldetro.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws a whole high-resolution GUI texture shrunk by a divisor, so a 1254-pixel texture at 4.5
 * covers about 279 GUI pixels.
 */
final class ContainerGuiBackground {
    private ContainerGuiBackground() {
    }

    static void render(GuiGraphics graphics, ResourceLocation texture, int x, int y, int textureWidth, int textureHeight, float scale) {
        // The push and pop keep the shrink from carrying into the slots drawn after the background.
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(x, y, 0.0F);
        graphics.m_280168_().m_85841_(1.0F / scale, 1.0F / scale, 1.0F);
        graphics.m_280163_(texture, 0, 0, 0, 0, textureWidth, textureHeight, textureWidth, textureHeight);
        graphics.m_280168_().m_85849_();
    }
}
