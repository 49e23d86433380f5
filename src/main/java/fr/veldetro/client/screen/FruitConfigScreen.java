/*
 * Shows the fruit configuration menu as a textured panel that the FittedContainerScreen base
 * shrinks to fit small windows, sized and drawn from the HdGuiLayout config constants.
 */
package fr.veldetro.client.screen;

import fr.veldetro.menu.FruitConfigMenu;
import fr.veldetro.menu.HdGuiLayout;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public final class FruitConfigScreen extends FittedContainerScreen<FruitConfigMenu> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("veldetro",
			"textures/gui/fruit_config_gui.png");

	public FruitConfigScreen(FruitConfigMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		// Texture size divided by its render scale
		this.f_97726_ = (int) Math.ceil(HdGuiLayout.CONFIG_TEXTURE_WIDTH / HdGuiLayout.CONFIG_DIVISOR);
		this.f_97727_ = (int) Math.ceil(HdGuiLayout.CONFIG_TEXTURE_HEIGHT / HdGuiLayout.CONFIG_DIVISOR);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		ContainerGuiBackground.render(guiGraphics, TEXTURE, this.f_97735_, this.f_97736_, HdGuiLayout.CONFIG_TEXTURE_WIDTH, HdGuiLayout.CONFIG_TEXTURE_HEIGHT, HdGuiLayout.CONFIG_DIVISOR);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}
}
