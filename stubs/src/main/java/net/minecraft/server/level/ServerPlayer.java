/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import standin.Out;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    private int permissionLevel;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    @Override
    public GameType gameType() {
        return f_8941_.m_9290_();
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        Out.line((actionBar ? "[actionbar] " : "[chat] ") + message.toMarkup());
    }

    /** Opens the menu here, then on the client with the screen that MenuScreens gives its type. */
    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        int id = containerCounter;
        AbstractContainerMenu menu = provider.createMenu(id, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        // No PlayerContainerEvent.Open is posted here, nor PlayerContainerEvent.Close on closing,
        // unlike Forge.
        containerMenu = menu;
        Component title = provider.getDisplayName();
        Connection.send(() -> {
            menu.setRemote(MenuScreens.create(menu.getType(), Minecraft.m_91087_(), id, title));
            menu.m_38946_();
        });
        return OptionalInt.of(id);
    }

    /** The server closes the menu, and tells the client to close its screen. */
    public void closeContainer() {
        Connection.send(() -> Minecraft.m_91087_().f_91074_.clientSideCloseContainer());
        doCloseContainer();
    }

    public void doCloseContainer() {
        if (containerMenu != null) {
            containerMenu.m_6877_(this);
            // No open menu is held as null here, where the game falls back to the player's
            // inventory menu.
            containerMenu = null;
        }
    }

    /** A click the client sent on its open menu. */
    public void handleContainerClick(int containerId, int slotId, int button, ClickType clickType) {
        if (containerMenu != null && containerMenu.containerId == containerId) {
            containerMenu.m_150399_(slotId, button, clickType, this);
            containerMenu.m_38946_();
        }
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        if (containerMenu != null && !containerMenu.m_6875_(this)) closeContainer();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public CompoundTag saveData() {
        CompoundTag tag = new CompoundTag();
        // Position goes under X, Y and Z, where the game writes a Pos list of three doubles.
        tag.m_128347_("X", m_20182_().f_82479_);
        tag.m_128347_("Y", m_20182_().f_82480_);
        tag.m_128347_("Z", m_20182_().f_82481_);
        tag.putFloat("Health", m_21223_());
        tag.m_128405_("foodLevel", m_36324_().m_38702_());
        tag.putFloat("foodSaturationLevel", m_36324_().m_38722_());
        tag.m_128405_("XpLevel", f_36078_);
        tag.putFloat("XpP", f_36080_);
        tag.m_128405_("Armor", m_21230_());
        tag.m_128365_("Inventory", m_150109_().save());
        tag.m_128405_("SelectedItemSlot", m_150109_().f_35977_);
        // Stored by enum name, where the game stores the mode's numeric id.
        tag.m_128359_("playerGameType", gameType().name());
        tag.m_128405_("op", permissionLevel);
        tag.m_128365_("ForgeData", getPersistentData().m_6426_());
        return tag;
    }

    public void loadData(CompoundTag tag) {
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), 0.0F, 0.0F);
        m_21153_(tag.getFloat("Health"));
        m_36324_().m_38705_(tag.m_128451_("foodLevel"));
        m_36324_().m_38717_(tag.getFloat("foodSaturationLevel"));
        f_36078_ = tag.m_128451_("XpLevel");
        f_36080_ = tag.getFloat("XpP");
        setArmorValue(tag.m_128451_("Armor"));
        m_150109_().load(tag.m_128437_("Inventory", 10));
        m_150109_().f_35977_ = tag.m_128451_("SelectedItemSlot");
        f_8941_.setGameMode(GameType.valueOf(tag.m_128461_("playerGameType")));
        permissionLevel = tag.m_128451_("op");
        // Merges into the current data, where Forge replaces the persistent data with the saved
        // compound.
        getPersistentData().merge(tag.m_128469_("ForgeData"));
    }
}
