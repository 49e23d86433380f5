/* Stand-in for Forge 47 (the mod loader), not Forge: the plain part the mod calls. */
package net.minecraftforge.registries;

import net.minecraft.core.Registry;

public interface IForgeRegistry<V> {
    Registry<V> registry();
}
