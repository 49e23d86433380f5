/*
 * Empties the creative tabs whose key namespace is geckolib or geckolib_examples, so they show no
 * items.
 */
package fr.veldetro.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "veldetro", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class CreativeTabVisibility {
    private CreativeTabVisibility() {
    }

    /**
     * LOWEST priority lets this run after other listeners, so entries they add to these tabs are
     * removed as well.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void hideGeckoLibTab(BuildCreativeModeTabContentsEvent event) {
        String namespace = event.getTabKey().m_135782_().m_135827_();
        if (!"geckolib".equals(namespace) && !"geckolib_examples".equals(namespace)) {
            return;
        }
        // Removes through the iterator so the entries can be cleared while they are being walked.
        for (var iterator = event.getEntries().iterator(); iterator.hasNext();) {
            iterator.next();
            iterator.remove();
        }
    }
}
