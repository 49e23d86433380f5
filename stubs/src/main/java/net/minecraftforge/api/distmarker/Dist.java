/* Stand-in for Forge 47 (the mod loader), not Forge: the plain part the mod calls. */
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
