/*
 * Drives an admin chest screen that browses the fruit catalog and edits each fruit's stored
 * tuning. The top 54 slots display generated button items that cannot be taken or placed. While an
 * admin is set, clicks on those slots are intercepted and routed by mode to handleBrowseClick or
 * handleConfigClick. render() then rebuilds every display slot from the catalog and the world's
 * FruitConfigData. Mode and position are held in page and selectedIndex, and the slot numbers used
 * by the click handlers must match those used by the renderers.
 */
package fr.veldetro.menu;

import fr.veldetro.catalog.FruitCatalog;
import fr.veldetro.catalog.FruitDefinition;
import fr.veldetro.config.FruitConfigData;
import fr.veldetro.config.FruitTuning;
import fr.veldetro.registry.ModItems;
import fr.veldetro.registry.ModMenus;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class FruitConfigMenu extends ChestMenu {
    /**
     * Six chest rows of nine: display slots are menu indices 0–53, and the player inventory slots
     * follow them.
     */
    private static final int DISPLAY_SLOTS = 54;
    /**
     * Browse mode fills the first five rows with fruits and keeps the sixth row for navigation at
     * slots 45, 49 and 53.
     */
    private static final int FRUITS_PER_PAGE = 45;

    private final SimpleContainer display;
    private final ServerPlayer admin;
    /**
     * Zero-based browse page. It is kept while a fruit is being edited, so going back returns to
     * the same page.
     */
    private int page;
    /**
     * -1 means browse mode; any other value is the catalog index of the fruit being edited.
     */
    private int selectedIndex = -1;

    public FruitConfigMenu(int id, Inventory playerInventory) {
        // With a null admin, the menu renders nothing and passes every click to the base class.
        this(id, playerInventory, null, new SimpleContainer(DISPLAY_SLOTS));
    }

    public FruitConfigMenu(int id, Inventory playerInventory, ServerPlayer admin) {
        this(id, playerInventory, admin, new SimpleContainer(DISPLAY_SLOTS));
    }

    private FruitConfigMenu(
            int id,
            Inventory playerInventory,
            ServerPlayer admin,
            SimpleContainer display
    ) {
        super(ModMenus.FRUIT_CONFIG.get(), id, playerInventory, display, 6);
        // Reposition every slot for the HD layout and lock the display slots
        for (int i = 0; i < f_38839_.size(); i++) {
            Slot old = f_38839_.get(i);
            // Column and row come from i, which puts player slots below the display: i = 60 gives
            // column 6, row 6, the first row after the six display rows.
            boolean configurationSlot = i < DISPLAY_SLOTS;
            Slot positioned = new Slot(old.f_40218_, old.m_150661_(),
                    HdGuiLayout.configX(i % 9),
                    HdGuiLayout.configY(i / 9)) {
                @Override
                public boolean m_8010_(Player player) {
                    // With no admin, clicks reach the base handling, and these two overrides are
                    // what keep display slots from being taken or filled there.
                    return !configurationSlot && super.m_8010_(player);
                }

                @Override
                public boolean m_5857_(ItemStack stack) {
                    return !configurationSlot && super.m_5857_(stack);
                }
            };
            // The replacement gets the old slot's list position in f_40219_ and is then stored at
            // that same position.
            positioned.f_40219_ = i;
            f_38839_.set(i, positioned);
        }
        this.display = display;
        this.admin = admin;
        // Rendering reads FruitConfigData through admin, so the admin-less constructor leaves the
        // display empty.
        if (admin != null) {
            render();
        }
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        if (admin == null) {
            super.m_150399_(slotId, button, clickType, player);
            return;
        }
        // Negative ids and player inventory slots keep the normal behavior; display slots are
        // handled here and never reach the base class.
        if (slotId < 0 || slotId >= DISPLAY_SLOTS) {
            super.m_150399_(slotId, button, clickType, player);
            return;
        }

        if (selectedIndex < 0) {
            handleBrowseClick(slotId);
        } else {
            handleConfigClick(slotId, button, clickType);
        }
        // Every handled click redraws all display slots from the current state and then calls
        // m_38946_.
        render();
        m_38946_();
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Always returns an empty stack, so shift-click transfers do nothing in this menu.
        return ItemStack.f_41583_;
    }

    private void handleBrowseClick(int slotId) {
        if (slotId < FRUITS_PER_PAGE) {
            // For example, page 1 and slot 3 give catalog index 48; slots past the end of the
            // catalog on the last page are ignored.
            int index = page * FRUITS_PER_PAGE + slotId;
            if (index < FruitCatalog.ALL.size()) {
                selectedIndex = index;
            }
            return;
        }
        // Slots 46–52 fall through with no effect.
        if (slotId == 45 && page > 0) {
            page--;
        }
        // This uses the same next-page rule as renderBrowse: with 50 fruits, page 0 may advance
        // (45 < 50) but page 1 may not (90 ≥ 50).
        if (slotId == 53 && (page + 1) * FRUITS_PER_PAGE < FruitCatalog.ALL.size()) {
            page++;
        }
    }

    private void handleConfigClick(int slotId, int button, ClickType clickType) {
        // Going back returns to browse mode on the unchanged page.
        if (slotId == 0) {
            selectedIndex = -1;
            return;
        }

        FruitDefinition def = FruitCatalog.byIndex(selectedIndex);
        FruitConfigData data = FruitConfigData.get(admin.m_284548_());
        FruitTuning t = data.getOrCreate(def);
        // Button 1 decrements and any other button increments; QUICK_MOVE clicks apply five steps
        // at once.
        int dir = button == 1 ? -1 : 1;
        int mult = clickType == ClickType.QUICK_MOVE ? 5 : 1;

        switch (slotId) {
            case 10 -> t.grade = t.grade.next(dir);
            case 11 -> t.passive = t.passive.next(dir);
            case 12 -> t.primaryEffect = t.primaryEffect.next(dir);
            case 13 -> t.ultimateEffect = t.ultimateEffect.next(dir);
            // For example, a QUICK_MOVE click with button 0 here adds 2.5, and button 1 with
            // QUICK_MOVE on slot 19 removes 100 ticks.
            case 14 -> t.primaryDamage += dir * 0.5 * mult;
            case 15 -> t.ultimateDamage += dir * 1.0 * mult;
            case 16 -> t.radius += dir * 0.5 * mult;
            case 19 -> t.durationTicks += dir * 20 * mult;
            case 20 -> t.distance += dir * 0.5 * mult;
            case 21 -> t.primaryCooldownTicks += dir * 20 * mult;
            case 22 -> t.ultimateCooldownTicks += dir * 20 * mult;
            case 23 -> t.force += dir * 0.1 * mult;
            case 24 -> t.count += dir * mult;
            case 25 -> t.amplifier += dir * mult;
            case 8 -> {
                // Reset returns early, so it skips sanitize() and the m_77762_ call below.
                data.reset(def.id());
                return;
            }
            // Previous and next fruit wrap around the catalog with floorMod: with 50 fruits, index
            // 0 steps back to 49 and 49 steps forward to 0.
            case 45 -> selectedIndex = Math.floorMod(selectedIndex - 1, FruitCatalog.ALL.size());
            case 53 -> selectedIndex = Math.floorMod(selectedIndex + 1, FruitCatalog.ALL.size());
            // Slots without a control, such as the fruit preview at 4, change nothing.
            default -> {
                return;
            }
        }
        // Every edited value goes through sanitize() before m_77762_ is called on data, so
        // whatever limits sanitize() applies are enforced after each step.
        t.sanitize();
        data.m_77762_();
    }

    private void render() {
        // Clearing first stops buttons from the other mode, or from a fuller page, from lingering.
        for (int i = 0; i < DISPLAY_SLOTS; i++) {
            display.m_6836_(i, ItemStack.f_41583_);
        }
        if (selectedIndex < 0) {
            renderBrowse();
        } else {
            renderConfig();
        }
    }

    private void renderBrowse() {
        int start = page * FRUITS_PER_PAGE;
        for (int slot = 0; slot < FRUITS_PER_PAGE; slot++) {
            int index = start + slot;
            if (index >= FruitCatalog.ALL.size()) {
                break;
            }
            FruitDefinition def = FruitCatalog.byIndex(index);
            // The icon is taken from ModItems by catalog index, the same index handleBrowseClick
            // computes for this slot.
            ItemStack stack = new ItemStack(ModItems.fruitItem(index));
            stack.m_41714_(Component.m_237115_("item.veldetro." + def.id())
                    .m_130940_(def.grade().color()));
            addLore(stack,
                    Component.m_237110_("config.veldetro.grade_line",
                            Component.m_237115_("grade.veldetro." + def.grade().id())),
                    Component.m_237115_("config.veldetro.click_edit").m_130940_(ChatFormatting.GRAY));
            display.m_6836_(slot, stack);
        }
        if (page > 0) {
            display.m_6836_(45, button(ModItems.configIcon("previous"), "config.veldetro.previous_page"));
        }
        // The page count rounds up and is shown 1-based: 50 fruits give (50 + 44) / 45 = 2 pages.
        display.m_6836_(49, button(
                ModItems.configIcon("info"),
                "config.veldetro.browser_info",
                Component.m_237110_("config.veldetro.page", page + 1, (FruitCatalog.ALL.size() + FRUITS_PER_PAGE - 1) / FRUITS_PER_PAGE)
                        .m_130940_(ChatFormatting.GRAY)
        ));
        if ((page + 1) * FRUITS_PER_PAGE < FruitCatalog.ALL.size()) {
            display.m_6836_(53, button(ModItems.configIcon("next"), "config.veldetro.next_page"));
        }
    }

    private void renderConfig() {
        FruitDefinition def = FruitCatalog.byIndex(selectedIndex);
        // Tuning is read fresh on each render, so the values shown are the ones left after
        // sanitize() or a reset.
        FruitTuning t = FruitConfigData.get(admin.m_284548_()).getOrCreate(def);

        display.m_6836_(0, button(ModItems.configIcon("back"), "config.veldetro.back"));
        ItemStack fruit = new ItemStack(ModItems.fruitItem(selectedIndex));
        // The name color follows the tuned grade rather than the catalog grade, so a grade edit
        // shows on the preview at once.
        fruit.m_41714_(Component.m_237115_("item.veldetro." + def.id())
                .m_130940_(t.grade.color()));
        addLore(fruit, Component.m_237115_("config.veldetro.autosave")
                .m_130940_(ChatFormatting.GREEN));
        display.m_6836_(4, fruit);
        display.m_6836_(8, button(
                ModItems.configIcon("reset"),
                "config.veldetro.reset_fruit",
                Component.m_237115_("config.veldetro.reset_hint")
                        .m_130940_(ChatFormatting.RED)
        ));

        // The slots used here (10–16 and 19–25) must stay in step with the switch in
        // handleConfigClick.
        display.m_6836_(10, valueButton(
                ModItems.configIcon("grade"),
                "config.veldetro.grade",
                Component.m_237115_("grade.veldetro." + t.grade.id())
        ));
        display.m_6836_(11, valueButton(
                ModItems.configIcon("passive"),
                "config.veldetro.passive",
                Component.m_237115_("passive.veldetro." + t.passive.id())
        ));
        display.m_6836_(12, valueButton(
                ModItems.configIcon("primary_effect"),
                "config.veldetro.primary_effect",
                Component.m_237115_("effect.veldetro." + t.primaryEffect.id())
        ));
        display.m_6836_(13, valueButton(
                ModItems.configIcon("ultimate_effect"),
                "config.veldetro.ultimate_effect",
                Component.m_237115_("effect.veldetro." + t.ultimateEffect.id())
        ));

        display.m_6836_(14, numberButton(
                ModItems.configIcon("primary_damage"),
                "config.veldetro.primary_damage",
                String.format("%.1f", t.primaryDamage)
        ));
        display.m_6836_(15, numberButton(
                ModItems.configIcon("ultimate_damage"),
                "config.veldetro.ultimate_damage",
                String.format("%.1f", t.ultimateDamage)
        ));
        display.m_6836_(16, numberButton(
                ModItems.configIcon("radius"),
                "config.veldetro.radius",
                String.format("%.1f", t.radius)
        ));
        // Tick values are shown as seconds with one decimal, so 70 ticks shows as 3.5s.
        display.m_6836_(19, numberButton(
                ModItems.configIcon("duration"),
                "config.veldetro.duration",
                String.format("%.1fs", t.durationTicks / 20.0)
        ));
        display.m_6836_(20, numberButton(
                ModItems.configIcon("distance"),
                "config.veldetro.distance",
                String.format("%.1f", t.distance)
        ));
        display.m_6836_(21, numberButton(
                ModItems.configIcon("primary_cooldown"),
                "config.veldetro.primary_cooldown",
                String.format("%.1fs", t.primaryCooldownTicks / 20.0)
        ));
        display.m_6836_(22, numberButton(
                ModItems.configIcon("ultimate_cooldown"),
                "config.veldetro.ultimate_cooldown",
                String.format("%.1fs", t.ultimateCooldownTicks / 20.0)
        ));
        display.m_6836_(23, numberButton(
                ModItems.configIcon("force"),
                "config.veldetro.force",
                String.format("%.1f", t.force)
        ));
        // count and amplifier are ints and are shown without decimals.
        display.m_6836_(24, numberButton(ModItems.configIcon("count"), "config.veldetro.count", Integer.toString(t.count)));
        display.m_6836_(25, numberButton(
                ModItems.configIcon("amplifier"),
                "config.veldetro.amplifier",
                Integer.toString(t.amplifier)
        ));

        // In edit mode, slots 45 and 53 switch fruits instead of pages, matching the floorMod
        // cases in handleConfigClick.
        display.m_6836_(45, button(ModItems.configIcon("previous"), "config.veldetro.previous_fruit"));
        display.m_6836_(49, button(
                ModItems.configIcon("controls"),
                "config.veldetro.controls",
                Component.m_237115_("config.veldetro.left_right_hint").m_130940_(ChatFormatting.GRAY),
                Component.m_237115_("config.veldetro.shift_hint").m_130940_(ChatFormatting.GRAY)
        ));
        display.m_6836_(53, button(ModItems.configIcon("next"), "config.veldetro.next_fruit"));
    }

    /**
     * Number buttons show the current value with the adjust hint; value buttons differ only in
     * showing the cycle hint.
     */
    private static ItemStack numberButton(Item item, String key, String value) {
        return button(
                item,
                key,
                Component.m_237110_("config.veldetro.current_value", value)
                        .m_130940_(ChatFormatting.YELLOW),
                Component.m_237115_("config.veldetro.adjust_hint").m_130940_(ChatFormatting.GRAY)
        );
    }

    private static ItemStack valueButton(Item item, String key, Component value) {
        return button(
                item,
                key,
                Component.m_237110_("config.veldetro.current_value", value)
                        .m_130940_(ChatFormatting.YELLOW),
                Component.m_237115_("config.veldetro.cycle_hint").m_130940_(ChatFormatting.GRAY)
        );
    }

    /**
     * Names the stack with the translated key and stores the given lore lines on it.
     */
    private static ItemStack button(Item item, String key, Component... lore) {
        ItemStack stack = new ItemStack(item);
        stack.m_41714_(Component.m_237115_(key));
        addLore(stack, lore);
        return stack;
    }

    private static void addLore(ItemStack stack, Component... lines) {
        // Uses or creates the stack's display tag and replaces its Lore list as a whole, storing
        // each line as the component's JSON string; with no lines, an empty list is written.
        CompoundTag display = stack.m_41698_("display");
        ListTag lore = new ListTag();
        for (Component line : lines) {
            lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(line)));
        }
        display.m_128365_("Lore", lore);
    }
}
