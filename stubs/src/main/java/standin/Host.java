/* Part of the stand-in host that loads the mod as Forge would; not the game. */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.network.NetworkRegistry;

/**
 * A client with its integrated server, playing the mod by typed lines, one action a line (see
 * README). What the game shows the player is printed.
 */
public final class Host {
    private final ModLoader loader;
    private final Minecraft minecraft = new Minecraft();
    private final CompoundTag storage = new CompoundTag();
    private final List<Mob> mobs = new ArrayList<>();
    private MinecraftServer server;

    public Host() {
        loader = ModLoader.get();
        startServer();
        Out.line(registered());
    }

    public static void main(String[] args) throws IOException {
        new Host().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public void run(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null;) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            Out.line("> " + line);
            if (line.equals("quit")) return;
            perform(line);
        }
    }

    /** Runs one line, then lets the network deliver and the client catch up. */
    public void perform(String line) {
        String[] args = line.split("\\s+");
        Screen before = minecraft.f_91080_;
        try {
            act(line, args);
            settle();
        } catch (RuntimeException e) {
            Connection.clear();
            Out.line("error: " + e);
        }
        if (minecraft.f_91080_ != before) {
            Screen screen = minecraft.f_91080_;
            Out.line("[screen] " + (screen == null ? "none" : screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\""));
        }
    }

    private void act(String line, String[] args) {
        ServerPlayer player = minecraft.serverPlayer();
        switch (args[0]) {
            case "give" -> {
                Item item = item(args[1]);
                ItemStack stack = new ItemStack(item, args.length > 2 ? Integer.parseInt(args[2]) : 1);
                Out.line("gave " + stack);
                player.m_150109_().add(stack);
            }
            case "eat" -> {
                ItemStack held = player.m_150109_().getSelected();
                if (held.m_41619_() || held.getItem().getFoodProperties() == null) {
                    Out.line("nothing to eat");
                    return;
                }
                ItemStack left = held.getItem().m_5922_(held, player.m_9236_(), player);
                player.m_150109_().m_6836_(player.m_150109_().f_35977_, left.m_41619_() ? ItemStack.f_41583_ : left);
            }
            case "tooltip" -> {
                ItemStack stack = new ItemStack(item(args[1]));
                List<Component> lines = new ArrayList<>();
                stack.getItem().m_7373_(stack, minecraft.f_91074_.m_9236_(), lines, TooltipFlag.NORMAL);
                Out.line("[tooltip] " + stack.getHoverName().toMarkup());
                lines.forEach(text -> Out.line("[tooltip]   " + text.toMarkup()));
            }
            case "tab" -> tab(args);
            case "key" -> key(args[1]);
            case "spawn" -> {
                Mob mob = new Mob(player.m_9236_());
                mob.m_7678_(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]), 0.0F, 0.0F);
                player.m_9236_().m_7967_(mob);
                mobs.add(mob);
                Out.line("spawned mob " + mobs.size() + " at " + mob.m_20182_());
            }
            case "look" -> player.setRot(Float.parseFloat(args[1]), Float.parseFloat(args[2]));
            case "tick" -> {
                int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    server.tick();
                    clientTick();
                }
            }
            case "attack" -> {
                Mob mob = mobs.get(Integer.parseInt(args[1]) - 1);
                player.m_6469_(player.m_269291_().mobAttack(mob), Float.parseFloat(args[2]));
            }
            case "fall" -> {
                float distance = Float.parseFloat(args[1]);
                player.f_19789_ = distance;
                if (MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player, distance))) {
                    Out.line("[fall] cancelled");
                } else {
                    float damage = Math.max(0.0F, distance - 3.0F);
                    if (damage > 0.0F) player.m_6469_(player.m_269291_().fall(), damage);
                    Out.line("[fall] " + damage + " damage");
                }
                player.f_19789_ = 0.0F;
            }
            case "respawn" -> {
                server.respawn(player);
                joinClient();
            }
            case "set" -> set(args[1], args[2]);
            case "console" -> server.getCommands().performCommand(new CommandSourceStack(null, 4), line.substring("console".length()).trim());
            case "click" -> {
                AbstractContainerMenu menu = openMenu();
                ClickType type = args.length > 3 ? ClickType.valueOf(args[3].toUpperCase(Locale.ROOT)) : ClickType.PICKUP;
                minecraft.f_91072_.handleInventoryMouseClick(menu.containerId, Integer.parseInt(args[1]),
                        args.length > 2 ? Integer.parseInt(args[2]) : 0, type, minecraft.f_91074_);
            }
            case "mouse" -> {
                if (minecraft.f_91080_ == null) throw new IllegalStateException("no screen is open");
                Screen.setShiftDown(args.length > 4 && args[4].equals("shift"));
                try {
                    boolean handled = minecraft.f_91080_.m_6375_(Double.parseDouble(args[1]), Double.parseDouble(args[2]),
                            args.length > 3 ? Integer.parseInt(args[3]) : 0);
                    if (!handled) Out.line("[mouse] nothing there");
                } finally {
                    Screen.setShiftDown(false);
                }
            }
            case "close" -> close();
            case "show" -> show();
            case "status" -> status();
            case "draw" -> draw(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
            case "restart" -> {
                close();
                settle();
                server.save();
                startServer();
                Out.line("[server] restarted");
            }
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line (see README): " + args[0]);
                server.getCommands().performCommand(new CommandSourceStack(player, player.getPermissionLevel()), line.substring(1));
            }
        }
    }

    private void startServer() {
        Connection.clear();
        mobs.clear();
        server = new MinecraftServer(storage);
        minecraft.setSingleplayerServer(server);
        server.addPlayer();
        minecraft.f_91072_ = new MultiPlayerGameMode(minecraft);
        joinClient();
    }

    private void joinClient() {
        minecraft.f_91080_ = null;
        minecraft.f_91074_ = new LocalPlayer(minecraft, new ClientLevel());
        settle();
    }

    private String registered() {
        String modId = loader.modId();
        long items = BuiltInRegistries.ITEM.entries().keySet().stream().filter(id -> id.m_135827_().equals(modId)).count();
        long menus = BuiltInRegistries.MENU.entries().keySet().stream().filter(id -> id.m_135827_().equals(modId)).count();
        long tabs = BuiltInRegistries.CREATIVE_MODE_TAB.entries().keySet().stream().filter(id -> id.m_135827_().equals(modId)).count();
        StringJoiner keys = new StringJoiner(", ");
        for (KeyMapping mapping : loader.keyMappings()) {
            keys.add(Component.m_237115_(mapping.getName()).getString() + " (" + Component.m_237115_(mapping.getCategory()).getString()
                    + ") on " + keyName(mapping.getKey()));
        }
        int messages = NetworkRegistry.channels().stream().mapToInt(channel -> channel.messageCount()).sum();
        return "loaded " + modId + ": " + items + " items, " + menus + " menus, " + tabs + " creative tabs, key mappings "
                + keys + ", commands " + String.join(" ", server.getCommands().getDispatcher().getRootNames())
                + ", " + messages + " network messages";
    }

    private static String keyName(int glfwKey) {
        return glfwKey >= 'A' && glfwKey <= 'Z' || glfwKey >= '0' && glfwKey <= '9' ? Character.toString((char) glfwKey) : "key " + glfwKey;
    }

    private static Item item(String id) {
        Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(id));
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }

    /** Delivers what was sent, keeps the open menu's client copy up to date, and shows the client the server player. */
    private void settle() {
        Connection.flush();
        ServerPlayer player = minecraft.serverPlayer();
        if (player.containerMenu != null) player.containerMenu.m_38946_();
        minecraft.f_91074_.syncFrom(player);
        minecraft.f_91072_.setLocalMode(player.f_8941_.m_9290_());
    }

    private void clientTick() {
        settle();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        settle();
    }

    private void tab(String[] args) {
        ResourceLocation id = new ResourceLocation(args[1]);
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
        List<ItemStack> entries = new ArrayList<>();
        if (tab != null) {
            entries.addAll(tab.buildContents());
        } else {
            for (int i = 2; i < args.length; i++) entries.add(new ItemStack(item(args[i])));
        }
        loader.modBus().post(new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.f_279569_, id), entries));
        StringJoiner items = new StringJoiner(" ");
        entries.forEach(stack -> items.add(stack.itemId().toString()));
        Out.line("[tab] " + id + (tab == null ? "" : " \"" + tab.getDisplayName().getString() + "\" icon " + tab.getIconItem().itemId())
                + ", " + entries.size() + " entries: " + items);
    }

    /** A key goes to the open screen when there is one, as in the game, and to the key mappings otherwise. */
    private void key(String name) {
        if (name.equals("inventory")) {
            if (minecraft.f_91080_ != null) {
                close();
            } else {
                minecraft.setScreen(new InventoryScreen(minecraft.f_91074_));
            }
            return;
        }
        KeyMapping mapping = loader.keyMappings().stream().filter(key -> key.getName().contains(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no key mapping named " + name));
        if (minecraft.f_91080_ == null) mapping.click();
        clientTick();
    }

    private void set(String what, String value) {
        ServerPlayer player = minecraft.serverPlayer();
        switch (what) {
            case "gamemode" -> player.f_8941_.setGameMode(GameType.valueOf(value.toUpperCase(Locale.ROOT)));
            case "op" -> player.setPermissionLevel(Integer.parseInt(value));
            case "health" -> player.m_21153_(Float.parseFloat(value));
            case "food" -> player.m_36324_().m_38705_(Integer.parseInt(value));
            case "armor" -> player.setArmorValue(Integer.parseInt(value));
            case "xp" -> player.f_36080_ = Float.parseFloat(value);
            case "level" -> player.f_36078_ = Integer.parseInt(value);
            case "hidegui" -> minecraft.f_91066_.f_92062_ = !value.equals("0") && !value.equals("false");
            default -> throw new IllegalArgumentException("cannot set " + what);
        }
    }

    private AbstractContainerMenu openMenu() {
        if (minecraft.f_91074_.containerMenu == null) throw new IllegalStateException("no menu is open");
        return minecraft.f_91074_.containerMenu;
    }

    private void close() {
        if (minecraft.f_91080_ instanceof AbstractContainerScreen<?>) {
            minecraft.f_91074_.closeContainer();
        } else {
            minecraft.setScreen(null);
        }
    }

    private void show() {
        Screen screen = minecraft.f_91080_;
        if (screen == null) {
            Out.line("[show] no screen");
            return;
        }
        AbstractContainerMenu menu = minecraft.f_91074_.containerMenu;
        Out.line("[show] " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\""
                + (menu == null ? "" : ", " + menu.f_38839_.size() + " slots"));
        if (menu == null) return;
        for (Slot slot : menu.f_38839_) {
            ItemStack stack = slot.m_7993_();
            if (!stack.m_41619_()) Out.line("[show] slot " + slot.f_40219_ + ": " + describe(stack));
        }
        if (!menu.getCarried().m_41619_()) Out.line("[show] carried: " + describe(menu.getCarried()));
    }

    private static String describe(ItemStack stack) {
        StringBuilder text = new StringBuilder(stack + " \"" + stack.getHoverName().toMarkup() + "\"");
        ListTag lore = stack.getTag() == null ? new ListTag() : stack.getTag().m_128469_("display").m_128437_("Lore", 8);
        for (Tag line : lore) {
            text.append(" | ").append(Component.Serializer.fromJson(((StringTag) line).getAsString()).toMarkup());
        }
        return text.toString();
    }

    private void status() {
        ServerPlayer player = minecraft.serverPlayer();
        Out.line("[status] time " + player.m_9236_().m_46467_() + ", player " + player.gameType().getName() + " " + describe(player)
                + ", food " + player.m_36324_().m_38702_() + ", fruit data " + player.getPersistentData().m_128469_("PlayerPersisted"));
        for (int i = 0; i < mobs.size(); i++) {
            Out.line("[status] mob " + (i + 1) + " " + describe(mobs.get(i)));
        }
    }

    private static String describe(LivingEntity entity) {
        StringJoiner effects = new StringJoiner(", ", "[", "]");
        for (MobEffectInstance effect : entity.getActiveEffects().values()) effects.add(effect.toString());
        return (entity.m_6084_() ? "" : "dead, ") + "health " + entity.m_21223_() + "/" + entity.m_21233_() + ", pos " + entity.m_20182_()
                + ", motion " + entity.m_20184_() + ", fire " + (entity.getRemainingFireTicks() + 19) / 20 + " s, effects " + effects;
    }

    /** One frame: the HUD overlays, each drawn by the game unless cancelled, then the open screen. */
    private void draw(int width, int height) {
        minecraft.getWindow().setGuiScaledSize(width, height);
        GuiGraphics graphics = new GuiGraphics();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            boolean cancelled = MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(minecraft.getWindow(), graphics, overlay.type()));
            printDrawn(graphics);
            Out.line("[draw] overlay " + overlay.id() + (cancelled ? " cancelled" : " drawn by the game"));
        }
        Screen screen = minecraft.f_91080_;
        if (screen != null) {
            screen.init(minecraft, width, height);
            screen.m_88315_(graphics, 0, 0, 0.0F);
            Out.line("[draw] screen " + screen.getClass().getSimpleName());
            printDrawn(graphics);
        }
        if (!graphics.m_280168_().isEmpty()) Out.line("[draw] pose stack left pushed");
    }

    private static void printDrawn(GuiGraphics graphics) {
        graphics.drawn().forEach(entry -> Out.line("[draw]   " + entry));
        graphics.drawn().clear();
    }
}
