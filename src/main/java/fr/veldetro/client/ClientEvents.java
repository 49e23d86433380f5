/*
 * Declares the two client key bindings for firing fruit powers, defaulting to R for the primary
 * and V for the ultimate under one shared category, and registers them on the mod event bus on the
 * client only.
 */
package fr.veldetro.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "veldetro", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
    /**
     * ClientRuntimeEvents polls these same instances each tick, so they must stay single shared
     * constants.
     */
    public static final KeyMapping PRIMARY_POWER = new KeyMapping("key.veldetro.primary_power", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_R, "key.categories.veldetro");
    public static final KeyMapping ULTIMATE_POWER = new KeyMapping("key.veldetro.ultimate_power", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, "key.categories.veldetro");

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(PRIMARY_POWER);
        event.register(ULTIMATE_POWER);
    }

    private ClientEvents() {
    }
}
