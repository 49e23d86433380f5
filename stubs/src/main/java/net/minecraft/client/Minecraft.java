/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** The client, playing on its integrated server. */
public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public MultiPlayerGameMode f_91072_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    private final Window window = new Window();
    private MinecraftServer server;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public MinecraftServer getSingleplayerServer() {
        return server;
    }

    public void setSingleplayerServer(MinecraftServer server) {
        this.server = server;
    }

    public ServerPlayer serverPlayer() {
        return server.getPlayers().get(0);
    }

    /** Forge's ScreenEvent.Opening may replace or cancel a screen that opens. */
    public void setScreen(Screen screen) {
        // Unlike the game, a null screen here only clears the current one; the game opens the
        // title screen when no level is loaded, or the death screen for a dead player.
        if (screen != null) {
            ScreenEvent.Opening event = new ScreenEvent.Opening(f_91080_, screen);
            if (MinecraftForge.EVENT_BUS.post(event)) return;
            screen = event.getNewScreen();
        }
        Screen old = f_91080_;
        f_91080_ = screen;
        if (old != null && old != screen) old.removed();
        if (screen != null) screen.init(this, window.m_85445_(), window.m_85446_());
    }
}
