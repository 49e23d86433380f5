/*
 * Declares every item of the mod on one deferred register: twenty config icons first, then one
 * fruit item per entry of FruitCatalog.ALL, in catalogue order. Lookups by fruit id, by wrapping
 * index or by icon name call get on the registry objects, so they only work once registration has
 * filled them.
 */
package fr.veldetro.registry;

import fr.veldetro.catalog.FruitCatalog;
import fr.veldetro.catalog.FruitDefinition;
import fr.veldetro.item.AbyssalFruitItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "veldetro");

    /**
     * Declared before the static block, so the icons register before the fruits. ITEMS must stay
     * above this line, or it would still be null when registerConfigIcons runs.
     */
    public static final Map<String, RegistryObject<Item>> CONFIG_ICONS = registerConfigIcons();
    public static final List<RegistryObject<Item>> FRUITS;
    private static final Map<String, RegistryObject<Item>> BY_ID;

    static {
        List<RegistryObject<Item>> fruits = new ArrayList<>();
        Map<String, RegistryObject<Item>> byId = new HashMap<>();

        for (FruitDefinition def : FruitCatalog.ALL) {
            // The catalogue id becomes the registry path, so ids must be unique. The supplier
            // captures def and builds the item only when the registry fires.
            RegistryObject<Item> registryObject = ITEMS.register(def.id(), () ->
                    new AbyssalFruitItem(def, new Item.Properties()));
            fruits.add(registryObject);
            byId.put(def.id(), registryObject);
        }

        FRUITS = Collections.unmodifiableList(fruits);
        BY_ID = Collections.unmodifiableMap(byId);
    }

    /** Returns the fruit item matching the catalogue id, or a fallback item when missing. */
    public static Item fruitItem(String id) {
        RegistryObject<Item> registryObject = BY_ID.get(id);
        // Unknown ids, null included, return the vanilla Items.f_42410_ instead of throwing.
        return registryObject == null ? Items.f_42410_ : registryObject.get();
    }

    /** Returns the fruit at the given index, wrapping around the fruit list. */
    public static Item fruitItem(int index) {
        // floorMod keeps any index in range: with 5 fruits, -1 gives 4 and 7 gives 2. An empty
        // list makes floorMod throw ArithmeticException.
        return FRUITS.get(Math.floorMod(index, FRUITS.size())).get();
    }

    private static Map<String, RegistryObject<Item>> registerConfigIcons() {
        Map<String, RegistryObject<Item>> icons = new HashMap<>();
        for (String name : new String[] {"previous", "next", "back", "reset", "info", "grade", "passive",
                "primary_effect", "ultimate_effect", "primary_damage", "ultimate_damage", "radius",
                "duration", "distance", "primary_cooldown", "ultimate_cooldown", "force", "count",
                "amplifier", "controls"}) {
            // Each name is registered under "config_" plus the name, and the map keys keep the
            // bare name that configIcon looks up.
            icons.put(name, ITEMS.register("config_" + name, () ->
                    new Item(new Item.Properties().m_41487_(1))));
        }
        return Collections.unmodifiableMap(icons);
    }

    public static Item configIcon(String name) {
        RegistryObject<Item> icon = CONFIG_ICONS.get(name);
        // Unlike fruitItem, an unknown or null name is an error rather than a fallback.
        if (icon == null) {
            throw new IllegalArgumentException("Unknown config icon: " + name);
        }
        return icon.get();
    }

    private ModItems() {
    }
}
