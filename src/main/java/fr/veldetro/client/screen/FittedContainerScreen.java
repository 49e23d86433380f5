/*
 * Base for container screens that shrink their whole GUI uniformly when the window is smaller than
 * the panel plus a margin. m_7856_ picks fitScale and enlarges the width and height fields into a
 * logical space that, once scaled down, covers the window. m_88315_ applies that scale to the pose
 * stack, and each mouse handler divides its incoming coordinates by it so that hit tests line up
 * with the scaled drawing. Subclasses must set f_97726_ and f_97727_ before m_7856_ runs.
 */
package fr.veldetro.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

abstract class FittedContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
	private float fitScale = 1.0f;

	protected FittedContainerScreen(T menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	@Override
	protected void m_7856_() {
		// Example: a 288 by 188 panel in a 150 by 200 window gives min(1, 150/300, 200/200) = 0.5.
		// The logical space then becomes 300 by 400, and the panel corner lands at (6, 106).
		int viewportWidth = this.f_96543_;
		int viewportHeight = this.f_96544_;
		// Shrink (never enlarge) so the GUI plus a small margin fits the window
		fitScale = Math.min(1.0f, Math.min(viewportWidth / (float) (this.f_97726_ + 12),
				viewportHeight / (float) (this.f_97727_ + 12)));
		this.f_96543_ = (int) Math.floor(viewportWidth / fitScale);
		this.f_96544_ = (int) Math.floor(viewportHeight / fitScale);
		// The enlarged size is written before the super call so that the base setup lays out in
		// the logical space. The panel corner is set after the call, so these centred values are
		// the ones that stand.
		super.m_7856_();
		this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
		this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// This push and the pop at the end must stay paired, or the scale would leak into later
		// drawing.
		guiGraphics.m_280168_().m_85836_();
		guiGraphics.m_280168_().m_85841_(fitScale, fitScale, 1.0f);
		// Mouse position in the scaled coordinate space
		int logicalMouseX = (int) Math.floor(mouseX / fitScale);
		int logicalMouseY = (int) Math.floor(mouseY / fitScale);
		m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, logicalMouseX, logicalMouseY, partialTick);
		m_280072_(guiGraphics, logicalMouseX, logicalMouseY);
		guiGraphics.m_280168_().m_85849_();
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		return super.m_6375_(mouseX / fitScale, mouseY / fitScale, button);
	}

	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		return super.m_6348_(mouseX / fitScale, mouseY / fitScale, button);
	}

	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		// Drag deltas are divided too, because they are distances in the same scaled space. The
		// scroll amount in m_6050_ is not a position and passes through unchanged.
		return super.m_7979_(mouseX / fitScale, mouseY / fitScale, button, dragX / fitScale, dragY / fitScale);
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double scrollY) {
		return super.m_6050_(mouseX / fitScale, mouseY / fitScale, scrollY);
	}

	@Override
	public void m_94757_(double mouseX, double mouseY) {
		super.m_94757_(mouseX / fitScale, mouseY / fitScale);
	}
}
