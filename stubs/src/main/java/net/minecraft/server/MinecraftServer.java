/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * One overworld and its players. storage holds what a save wrote: the saved data under "data", the
 * game time and the player.
 */
public class MinecraftServer {
    private final CompoundTag storage;
    private final ServerLevel overworld;
    private final Commands commands = new Commands();
    private final List<ServerPlayer> players = new ArrayList<>();

    public MinecraftServer(CompoundTag storage) {
        this.storage = storage;
        if (!storage.m_128441_("data")) storage.m_128365_("data", new CompoundTag());
        this.overworld = new ServerLevel(this, storage.m_128469_("data"), storage.m_128454_("time"));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public Commands getCommands() {
        return commands;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    /** The player joins: as saved, or new at 0 64 0 looking along +z. */
    public ServerPlayer addPlayer() {
        ServerPlayer player = new ServerPlayer(overworld);
        if (storage.m_128441_("player")) {
            player.loadData(storage.m_128469_("player"));
        } else {
            player.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        }
        players.add(player);
        overworld.m_7967_(player);
        return player;
    }

    /** The player comes back as a new entity at the start point; Forge's Clone event carries data over. */
    public ServerPlayer respawn(ServerPlayer old) {
        old.doCloseContainer();
        old.remove();
        ServerPlayer player = new ServerPlayer(overworld);
        player.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        player.f_8941_.setGameMode(old.f_8941_.m_9290_());
        player.setPermissionLevel(old.getPermissionLevel());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
        players.set(players.indexOf(old), player);
        overworld.m_7967_(player);
        return player;
    }

    public void tick() {
        overworld.tick();
    }

    public void save() {
        overworld.m_8895_().save();
        storage.m_128356_("time", overworld.m_46467_());
        for (ServerPlayer player : players) {
            storage.m_128365_("player", player.saveData());
        }
    }
}
