/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import standin.Out;

/** The client's copy of the player, showing the server player's state. */
public class LocalPlayer extends Player {
    private final Minecraft minecraft;

    public LocalPlayer(Minecraft minecraft, ClientLevel level) {
        super(level);
        this.minecraft = minecraft;
    }

    @Override
    public GameType gameType() {
        return minecraft.f_91072_.m_105295_();
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        Out.line((actionBar ? "[actionbar] " : "[chat] ") + message.toMarkup());
    }

    /** The client closes its screen and tells the server to close the menu. */
    public void closeContainer() {
        ServerPlayer server = minecraft.serverPlayer();
        Connection.send(server::doCloseContainer);
        clientSideCloseContainer();
    }

    public void clientSideCloseContainer() {
        minecraft.setScreen(null);
        containerMenu = null;
    }

    /** What the server sends of its player: effects, health, meters, experience, inventory and place. */
    public void syncFrom(ServerPlayer player) {
        getActiveEffects().clear();
        getActiveEffects().putAll(player.getActiveEffects());
        m_21153_(player.m_21223_());
        setArmorValue(player.m_21230_());
        setOffhand(player.m_21206_().m_41777_());
        m_36324_().m_38705_(player.m_36324_().m_38702_());
        m_36324_().m_38717_(player.m_36324_().m_38722_());
        f_36078_ = player.f_36078_;
        f_36080_ = player.f_36080_;
        for (int i = 0; i < m_150109_().m_6643_(); i++) {
            m_150109_().m_6836_(i, player.m_150109_().m_8020_(i).m_41777_());
        }
        m_150109_().f_35977_ = player.m_150109_().f_35977_;
        m_7678_(player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, player.getYRot(), player.getXRot());
    }
}
