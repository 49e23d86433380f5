/*
 * Replaces the vanilla hotbar, experience bar and survival meters with textured versions whose
 * size follows the window. Each overlay render event is checked by id: the hotbar event draws the
 * custom hotbar, offhand box, experience bar and, in survival or adventure, the health, food and
 * armor rows, then cancels the vanilla hotbar. The vanilla experience bar is always cancelled, and
 * the vanilla health, armor and food overlays only in those two modes. Every size comes from a
 * base value multiplied by one scale computed per event, so all pieces keep their proportions
 * against each other.
 */
package fr.veldetro.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "veldetro", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CustomHudOverlay {
    /**
     * Textures are looked up under the mod's own namespace through texture(), so every name here
     * is a file under textures/gui/hud.
     */
    private static final ResourceLocation HOTBAR = texture("hotbar.png");
    private static final ResourceLocation HEALTH_FULL = texture("health_full_hd.png");
    private static final ResourceLocation HEALTH_EMPTY = texture("health_empty_hd.png");
    private static final ResourceLocation FOOD_FULL = texture("food_full_hd.png");
    private static final ResourceLocation FOOD_EMPTY = texture("food_empty_hd.png");
    private static final ResourceLocation ARMOR_FULL = texture("armor_full_hd.png");
    private static final ResourceLocation ARMOR_EMPTY = texture("armor_empty_hd.png");
    private static final ResourceLocation XP_FRAME = texture("xp_frame.png");

    /**
     * Layout is designed for a 960x540 GUI; base sizes below are in that space and multiplied by
     * the responsive scale.
     */
    private static final float REFERENCE_WIDTH = 960f;
    private static final float REFERENCE_HEIGHT = 540f;

    /**
     * The hotbar image is 2018x445 pixels but drawn at a base of 388x82, so texture coordinates
     * such as the slot centers must be converted before use.
     */
    private static final int HOTBAR_TEXTURE_WIDTH = 2018;
    private static final int HOTBAR_TEXTURE_HEIGHT = 445;
    private static final int HOTBAR_BASE_WIDTH = 388;
    private static final int HOTBAR_BASE_HEIGHT = 82;
    /**
     * Horizontal centers of the nine slots, in hotbar texture pixels, indexed by hotbar slot
     * number.
     */
    private static final int[] HOTBAR_SLOT_CENTER_X = {
        373, 529, 686, 846, 1006, 1166, 1325, 1485, 1645
    };
    private static final int HOTBAR_SLOT_CENTER_Y = 230;

    /**
     * Icons are 128-pixel square images drawn at a base of 14 units with a one-unit gap between
     * neighbours.
     */
    private static final int ICON_TEXTURE_SIZE = 128;
    private static final int ICON_BASE_SIZE = 14;
    private static final int ICON_BASE_STEP = ICON_BASE_SIZE + 1;
    private static final int METER_DOWN_OFFSET_BASE = 5;

    /**
     * The frame image is 190x13 but drawn at 236x16 base units, so its two axes scale by different
     * factors.
     */
    private static final int XP_TEXTURE_WIDTH = 190;
    private static final int XP_TEXTURE_HEIGHT = 13;
    private static final int XP_BASE_WIDTH = 236;
    private static final int XP_BASE_HEIGHT = 16;

    private CustomHudOverlay() {
    }

    @SubscribeEvent
    public static void onHudOverlay(RenderGuiOverlayEvent.Pre event) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        // Nothing is cancelled here, so without a player or game mode, or when f_92062_ is set,
        // vanilla overlays render unchanged.
        if (player == null || minecraft.f_91072_ == null || minecraft.f_91066_.f_92062_) {
            return;
        }

        GameType gameMode = minecraft.f_91072_.m_105295_();
        ResourceLocation overlay = event.getOverlay().id();

        // Spectators also keep every vanilla overlay, since the method returns before any cancel.
        if (gameMode == GameType.SPECTATOR) {
            return;
        }

        // The custom hotbar draws experience and survival meters itself
        if (overlay.equals(VanillaGuiOverlay.HOTBAR.id())) {
            GuiGraphics graphics = event.getGuiGraphics();
            int screenWidth = event.getWindow().m_85445_();
            int screenHeight = event.getWindow().m_85446_();
            // One scale is computed per event and passed down so hotbar, experience bar and meters
            // agree on their sizes.
            float scale = getResponsiveScale(screenWidth, screenHeight);

            renderHotbar(graphics, minecraft, player, screenWidth, screenHeight, scale);
            renderExperience(graphics, minecraft, player, screenWidth, screenHeight, scale);
            if (drawSurvivalMeters(gameMode)) {
                renderSurvivalMeters(graphics, player, screenWidth, screenHeight, scale);
            }
            // Cancelling only after drawing replaces the vanilla hotbar; other overlays still
            // receive their own events afterwards.
            event.setCanceled(true);
            return;
        }

        // The experience bar is drawn from the hotbar event above, so the vanilla bar is
        // suppressed in every mode that reaches here.
        if (overlay.equals(VanillaGuiOverlay.EXPERIENCE_BAR.id())) {
            event.setCanceled(true);
            return;
        }

        // Vanilla health, armor and food are only cancelled in the modes where the custom meters
        // are drawn, keeping both sets in step.
        if (drawSurvivalMeters(gameMode)
            && (overlay.equals(VanillaGuiOverlay.PLAYER_HEALTH.id())
                || overlay.equals(VanillaGuiOverlay.ARMOR_LEVEL.id())
                || overlay.equals(VanillaGuiOverlay.FOOD_LEVEL.id()))) {
            event.setCanceled(true);
        }
    }

    private static void renderHotbar(
        GuiGraphics graphics,
        Minecraft minecraft,
        LocalPlayer player,
        int screenWidth,
        int screenHeight,
        float scale
    ) {
        int hotbarWidth = scaled(HOTBAR_BASE_WIDTH, scale);
        int hotbarHeight = scaled(HOTBAR_BASE_HEIGHT, scale);
        // The hotbar is centered horizontally and sits flush on the bottom edge; at scale 1 on a
        // 960-wide screen x is (960-388)/2 = 286.
        int x = (screenWidth - hotbarWidth) / 2;
        int y = screenHeight - hotbarHeight;

        blitScaled(graphics, HOTBAR, x, y, hotbarWidth, hotbarHeight, 0, 0, HOTBAR_TEXTURE_WIDTH, HOTBAR_TEXTURE_HEIGHT, HOTBAR_TEXTURE_WIDTH, HOTBAR_TEXTURE_HEIGHT);

        // Slot centers are given in texture pixels; map them onto the drawn hotbar
        float textureScaleX = hotbarWidth / (float) HOTBAR_TEXTURE_WIDTH;
        // At scale 1 these factors are 388/2018 ≈ 0.192 and 82/445 ≈ 0.184, so slot 0's center
        // lands round(373*0.192) = 72 units right of x and round(230*0.184) = 42 units down.
        float textureScaleY = hotbarHeight / (float) HOTBAR_TEXTURE_HEIGHT;
        // The selected slot is held within 0..8 so it can never index outside the nine-entry
        // center table.
        int selected = Mth.m_14045_(player.m_150109_().f_35977_, 0, 8);
        int selectedCenterX = x + Math.round(HOTBAR_SLOT_CENTER_X[selected] * textureScaleX);
        int selectedCenterY = y + Math.round(HOTBAR_SLOT_CENTER_Y * textureScaleY);
        // The selection square never shrinks below 18 units, slightly larger than the 16-unit item
        // drawn inside it.
        int selectionSize = Math.max(18, scaled(20, scale));
        drawSelection(graphics, selectedCenterX - selectionSize / 2, selectedCenterY - selectionSize / 2, selectionSize, selectionSize);

        for (int slot = 0; slot < 9; slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            if (stack.m_41619_()) {
                continue;
            }

            int centerX = x + Math.round(HOTBAR_SLOT_CENTER_X[slot] * textureScaleX);
            int centerY = y + Math.round(HOTBAR_SLOT_CENTER_Y * textureScaleY);
            // Items are 16 units square, so subtracting 8 centers them on the slot point.
            int itemX = centerX - 8;
            int itemY = centerY - 8;

            graphics.m_280480_(stack, itemX, itemY);
            graphics.m_280370_(minecraft.f_91062_, stack, itemX, itemY);
        }

        // The offhand box reuses the hotbar's position and vertical texture factor so it lines up
        // with the slot row.
        renderOffhand(graphics, minecraft, player, x, y, hotbarWidth, hotbarHeight, textureScaleY, scale);
    }

    private static void renderOffhand(
        GuiGraphics graphics,
        Minecraft minecraft,
        LocalPlayer player,
        int hotbarX,
        int hotbarY,
        int hotbarWidth,
        int hotbarHeight,
        float textureScaleY,
        float scale
    ) {
        ItemStack offhand = player.m_21206_();
        if (offhand.m_41619_()) {
            return;
        }

        // The offhand box sits on the side opposite the main arm
        boolean leftSide = player.m_5737_() == HumanoidArm.RIGHT;
        int boxSize = Math.max(20, scaled(24, scale));
        int x = leftSide ? hotbarX - boxSize - scaled(6, scale) : hotbarX + hotbarWidth + scaled(6, scale);
        int slotCenterY = hotbarY + Math.round(HOTBAR_SLOT_CENTER_Y * textureScaleY);
        // The box is centered on the slot row but held inside the hotbar's vertical span, so a
        // tall box cannot drop below the screen.
        int y = Mth.m_14045_(slotCenterY - boxSize / 2, hotbarY, hotbarY + hotbarHeight - boxSize);

        // A filled square is drawn first, then four one-unit strips form its border on top.
        graphics.m_280509_(x, y, x + boxSize, y + boxSize, 0xB018100B);
        graphics.m_280509_(x, y, x + boxSize, y + 1, 0xFFFFB52E);
        graphics.m_280509_(x, y + boxSize - 1, x + boxSize, y + boxSize, 0xFFFFB52E);
        graphics.m_280509_(x, y, x + 1, y + boxSize, 0xFFFFB52E);
        graphics.m_280509_(x + boxSize - 1, y, x + boxSize, y + boxSize, 0xFFFFB52E);

        // With the 24-unit base box at scale 1, (24-16)/2 = 4 centers the 16-unit item.
        int itemX = x + (boxSize - 16) / 2;
        int itemY = y + (boxSize - 16) / 2;
        graphics.m_280480_(offhand, itemX, itemY);
        graphics.m_280370_(minecraft.f_91062_, offhand, itemX, itemY);
    }

    private static void drawSelection(GuiGraphics graphics, int x, int y, int width, int height) {
        // The fill is inset by one unit so the four one-unit edge strips drawn after it do not
        // overlap it.
        graphics.m_280509_(x + 1, y + 1, x + width - 1, y + height - 1, 0x28FFD05A);
        graphics.m_280509_(x, y, x + width, y + 1, 0xFFFFE08A);
        graphics.m_280509_(x, y + height - 1, x + width, y + height, 0xFFFFE08A);
        graphics.m_280509_(x, y, x + 1, y + height, 0xFFFFE08A);
        graphics.m_280509_(x + width - 1, y, x + width, y + height, 0xFFFFE08A);
    }

    private static void renderExperience(
        GuiGraphics graphics,
        Minecraft minecraft,
        LocalPlayer player,
        int screenWidth,
        int screenHeight,
        float scale
    ) {
        // Hidden while riding something jumpable
        if (player.m_245714_() != null) {
            return;
        }

        int hotbarHeight = scaled(HOTBAR_BASE_HEIGHT, scale);
        int xpWidth = scaled(XP_BASE_WIDTH, scale);
        int xpHeight = scaled(XP_BASE_HEIGHT, scale);
        int x = (screenWidth - xpWidth) / 2;
        // The bar sits just above the hotbar, overlapping it by one scaled unit.
        int y = screenHeight - hotbarHeight - xpHeight + scaled(1, scale);

        float xpScaleX = xpWidth / (float) XP_TEXTURE_WIDTH;
        float xpScaleY = xpHeight / (float) XP_TEXTURE_HEIGHT;
        // Frame insets of 13 and 5 texture pixels are converted to screen units; at scale 1
        // xpScaleX is 236/190 ≈ 1.242, so innerX = x+16 and innerWidth = 236-32 = 204.
        int innerX = x + Math.round(13f * xpScaleX);
        int innerY = y + Math.round(5f * xpScaleY);
        int innerWidth = xpWidth - Math.round(26f * xpScaleX);
        int fillHeight = Math.max(2, Math.round(8f * xpScaleY));
        int highlightHeight = Math.max(1, Math.round(2f * xpScaleY));
        // The fill is innerWidth times f_36080_, truncated and kept within 0..innerWidth; a value
        // of 0.5 gives 102 units at scale 1.
        int fillWidth = Mth.m_14045_((int) (innerWidth * player.f_36080_), 0, innerWidth);

        // Fill and highlight are drawn before the frame so the frame image covers their edges.
        if (fillWidth > 0) {
            graphics.m_280509_(innerX, innerY, innerX + fillWidth, innerY + fillHeight, 0xFF17B8C9);
            graphics.m_280509_(innerX, innerY, innerX + fillWidth, innerY + highlightHeight, 0xFF72E9E8);
        }

        blitScaled(graphics, XP_FRAME, x, y, xpWidth, xpHeight, 0, 0, XP_TEXTURE_WIDTH, XP_TEXTURE_HEIGHT, XP_TEXTURE_WIDTH, XP_TEXTURE_HEIGHT);

        if (player.f_36078_ > 0) {
            String level = Integer.toString(player.f_36078_);
            // The number is centered on the screen using the font's measured width and placed 8 to
            // 10 scaled units above the bar.
            int textX = (screenWidth - minecraft.f_91062_.m_92895_(level)) / 2;
            graphics.m_280056_(minecraft.f_91062_, level, textX, y - Math.max(8, scaled(10, scale)), 0xFFFFD66B, true);
        }
    }

    private static void renderSurvivalMeters(GuiGraphics graphics, LocalPlayer player, int screenWidth, int screenHeight, float scale) {
        int hotbarHeight = scaled(HOTBAR_BASE_HEIGHT, scale);
        int xpHeight = scaled(XP_BASE_HEIGHT, scale);
        // Icons keep at least 7 units, and the step never drops below the icon size so icons
        // cannot overlap.
        int iconSize = Math.max(7, scaled(ICON_BASE_SIZE, scale));
        int iconStep = Math.max(iconSize, scaled(ICON_BASE_STEP, scale));
        // Ten icons span nine steps plus one icon; at scale 1 that is 9*15+14 = 149 units.
        int meterWidth = 9 * iconStep + iconSize;
        int meterGap = scaled(16, scale);
        int downOffset = scaled(METER_DOWN_OFFSET_BASE, scale);
        // At scale 1 the row sits at screenHeight-82-16-14-10+5 = screenHeight-117, above the
        // experience bar.
        int rowY = screenHeight - hotbarHeight - xpHeight - iconSize - scaled(10, scale) + downOffset;
        // Health ends and food starts a scaled 16 units either side of the screen center,
        // mirroring each other.
        int healthX = screenWidth / 2 - meterGap - meterWidth;
        int foodX = screenWidth / 2 + meterGap;

        // Health is normalised to a ratio so the row always shows 20 units; a maximum of 0 or less
        // yields an empty row instead of dividing by it, and 30 of 40 health gives 15 units.
        float healthRatio = player.m_21233_() <= 0.0F ? 0.0F : Mth.m_14036_(player.m_21223_() / player.m_21233_(), 0.0F, 1.0F);
        int healthUnits = Mth.m_14045_(Math.round(healthRatio * 20.0F), 0, 20);
        renderMeter(graphics, HEALTH_EMPTY, HEALTH_FULL, healthX, rowY, healthUnits, false, iconSize, iconStep);

        // Food is hidden while riding a mount whose health is shown instead
        boolean ridingLivingMount = player.m_20202_() != null && player.m_20202_().m_20152_();
        if (!ridingLivingMount) {
            int foodUnits = Mth.m_14045_(player.m_36324_().m_38702_(), 0, 20);
            renderMeter(graphics, FOOD_EMPTY, FOOD_FULL, foodX, rowY, foodUnits, true, iconSize, iconStep);
        }

        // The armor row sits one icon step above health and is skipped entirely when there is no
        // armor.
        int armorUnits = Mth.m_14045_(player.m_21230_(), 0, 20);
        if (armorUnits > 0) {
            renderMeter(graphics, ARMOR_EMPTY, ARMOR_FULL, healthX, rowY - iconStep, armorUnits, false, iconSize, iconStep);
        }
    }

    private static void renderMeter(
        GuiGraphics graphics,
        ResourceLocation emptyTexture,
        ResourceLocation fullTexture,
        int x,
        int y,
        int units,
        boolean reverse,
        int iconSize,
        int iconStep
    ) {
        // Ten icons, each worth two units; a single unit draws the left half of the icon
        for (int i = 0; i < 10; i++) {
            // Reverse mirrors the order so food fills from the right end toward the center; unit
            // pair 0 lands on visual slot 9.
            int visualIndex = reverse ? 9 - i : i;
            int iconX = x + visualIndex * iconStep;

            blitScaled(graphics, emptyTexture, iconX, y, iconSize, iconSize, 0, 0, ICON_TEXTURE_SIZE, ICON_TEXTURE_SIZE, ICON_TEXTURE_SIZE, ICON_TEXTURE_SIZE);

            // Each icon takes up to two units of what remains; with 7 units icons 0-2 are full,
            // icon 3 is half and the rest empty.
            int iconUnits = Mth.m_14045_(units - i * 2, 0, 2);
            if (iconUnits == 2) {
                blitScaled(graphics, fullTexture, iconX, y, iconSize, iconSize, 0, 0, ICON_TEXTURE_SIZE, ICON_TEXTURE_SIZE, ICON_TEXTURE_SIZE, ICON_TEXTURE_SIZE);
            } else if (iconUnits == 1) {
                // The half icon takes the left 64 texture pixels and draws them into half the icon
                // width, at least one unit wide.
                int halfSourceWidth = ICON_TEXTURE_SIZE / 2;
                int halfDestWidth = Math.max(1, iconSize / 2);
                blitScaled(graphics, fullTexture, iconX, y, halfDestWidth, iconSize, 0, 0, halfSourceWidth, ICON_TEXTURE_SIZE, ICON_TEXTURE_SIZE, ICON_TEXTURE_SIZE);
            }
        }
    }

    private static void blitScaled(
        GuiGraphics graphics,
        ResourceLocation texture,
        int x,
        int y,
        int destWidth,
        int destHeight,
        int u,
        int v,
        int sourceWidth,
        int sourceHeight,
        int textureWidth,
        int textureHeight
    ) {
        // Zero or negative sizes skip drawing, which also avoids dividing by a zero source size
        // below.
        if (destWidth <= 0 || destHeight <= 0 || sourceWidth <= 0 || sourceHeight <= 0) {
            return;
        }

        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(x, y, 0.0F);
        // The stretch ratio maps the whole source rectangle onto exactly destWidth by destHeight,
        // independently per axis.
        graphics.m_280168_().m_85841_(destWidth / (float) sourceWidth, destHeight / (float) sourceHeight, 1.0F);
        graphics.m_280163_(texture, 0, 0, u, v, sourceWidth, sourceHeight, textureWidth, textureHeight);
        graphics.m_280168_().m_85849_();
    }

    private static float getResponsiveScale(int screenWidth, int screenHeight) {
        // The smaller ratio wins so the layout fits both axes; an 854x480 screen gives min(0.8896,
        // 0.8889) ≈ 0.889, drawing the hotbar round(388*0.889) = 345 wide.
        return Math.min(screenWidth / REFERENCE_WIDTH, screenHeight / REFERENCE_HEIGHT);
    }

    private static int scaled(int value, float scale) {
        // Results never fall below 1, so a base of 1 at scale 0.3 still gives 1 instead of
        // rounding to 0.
        return Math.max(1, Math.round(value * scale));
    }

    private static boolean drawSurvivalMeters(GameType gameMode) {
        return gameMode == GameType.SURVIVAL || gameMode == GameType.ADVENTURE;
    }

    private static ResourceLocation texture(String name) {
        return new ResourceLocation("veldetro", "textures/gui/hud/" + name);
    }
}
