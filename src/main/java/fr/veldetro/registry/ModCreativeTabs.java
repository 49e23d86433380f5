/*
 * Registers one creative tab, "main", whose builder runs only when the deferred register fires.
 * One supplier reads the fruit at index 119 of ModItems.FRUITS, and another adds every fruit in
 * list order.
 */
package fr.veldetro.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "veldetro");
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.veldetro.main"))
            .m_257737_(() -> ModItems.FRUITS.get(119).get().m_7968_())
            .m_257501_((params, output) -> ModItems.FRUITS.forEach(fruit -> output.m_246326_(fruit.get())))
            .m_257652_());

    private ModCreativeTabs() {
    }
}
