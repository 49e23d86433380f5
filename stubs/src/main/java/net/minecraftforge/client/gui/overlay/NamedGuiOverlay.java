/* Stand-in for Forge 47 (the mod loader), not Forge: the plain part the mod calls. */
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id) {
}
