/*
 * Shows the abyssal inventory menu as a textured panel that the FittedContainerScreen base shrinks
 * to fit small windows, with the panel size and the drawn texture both taken from the HdGuiLayout
 * inventory constants.
 */
package fr.veldetro.client.screen;

import fr.veldetro.menu.AbyssalInventoryMenu;
import fr.veldetro.menu.HdGuiLayout;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public final class AbyssalInventoryScreen extends FittedContainerScreen<AbyssalInventoryMenu> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("veldetro",
			"textures/gui/abyssal_inventory_gui.png");

	public AbyssalInventoryScreen(AbyssalInventoryMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		// Texture size divided by its render scale
		this.f_97726_ = (int) Math.ceil(HdGuiLayout.INVENTORY_TEXTURE_WIDTH / HdGuiLayout.INVENTORY_DIVISOR);
		this.f_97727_ = (int) Math.ceil(HdGuiLayout.INVENTORY_TEXTURE_HEIGHT / HdGuiLayout.INVENTORY_DIVISOR);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		ContainerGuiBackground.render(guiGraphics, TEXTURE, this.f_97735_, this.f_97736_, HdGuiLayout.INVENTORY_TEXTURE_WIDTH, HdGuiLayout.INVENTORY_TEXTURE_HEIGHT, HdGuiLayout.INVENTORY_DIVISOR);
	}

	/**
	 * This empty override replaces whatever the base class would draw in this pass, so nothing is
	 * drawn over the texture.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}
}
