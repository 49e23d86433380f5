/*
 * Routes Forge game-bus events into the mod's systems: command registration goes to
 * FruitConfigCommand, while player ticks, living hurt and fall events and player clones are each
 * handed to AbyssalPowerSystem. Each handler only forwards, so any change to the behavior belongs
 * in the called code.
 */
package fr.veldetro.event;

import fr.veldetro.command.FruitConfigCommand;
import fr.veldetro.system.AbyssalPowerSystem;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "veldetro", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ModEvents {
    private ModEvents() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        FruitConfigCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts once per tick, in the END phase, and only for ServerPlayer instances, so
        // client-side player copies and the START phase never run the power logic.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            AbyssalPowerSystem.tickPlayer(player);
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        AbyssalPowerSystem.handleHurt(event);
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        AbyssalPowerSystem.handleFall(event);
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        AbyssalPowerSystem.copyPersisted(event.getOriginal(), event.getEntity());
    }
}
