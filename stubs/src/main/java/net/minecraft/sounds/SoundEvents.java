/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.sounds;

/** Sounds have no audible effect here; only their existence matters. */
public final class SoundEvents {
    public static final SoundEvent f_11705_ = new SoundEvent();
    public static final SoundEvent f_11736_ = new SoundEvent();
    public static final SoundEvent f_11852_ = new SoundEvent();
    public static final SoundEvent f_11913_ = new SoundEvent();
    public static final SoundEvent f_12090_ = new SoundEvent();
    public static final SoundEvent f_12517_ = new SoundEvent();

    private SoundEvents() {
    }
}
