/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Position, motion, look and a box; no physics moves it. */
public class Entity {
    private final Level level;
    private final float width;
    private final float height;
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.ZERO;
    private Vec3 motion = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private int remainingFireTicks;
    private boolean removed;
    public float f_19789_;
    public int f_19797_;
    public boolean f_19864_;

    public Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public Level m_9236_() {
        return level;
    }

    public DamageSources m_269291_() {
        return level.damageSources();
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274446_(position);
    }

    public float getEyeHeight() {
        return height * 0.85F;
    }

    public Vec3 m_146892_() {
        return position.m_82520_(0.0D, getEyeHeight(), 0.0D);
    }

    /** From yaw and pitch in degrees; yaw 0 looks along +z. */
    public Vec3 m_20154_() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    public void m_5997_(double x, double y, double z) {
        motion = motion.m_82520_(x, y, z);
    }

    public AABB m_20191_() {
        double half = width / 2.0D;
        return new AABB(position.f_82479_ - half, position.f_82480_, position.f_82481_ - half,
                position.f_82479_ + half, position.f_82480_ + height, position.f_82481_ + half);
    }

    public float m_20206_() {
        return height;
    }

    public double m_20280_(Entity other) {
        return position.m_82557_(other.position);
    }

    public void m_6021_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6021_(x, y, z);
        setRot(yaw, pitch);
    }

    public void setRot(float yaw, float pitch) {
        this.yRot = yaw;
        this.xRot = pitch;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    /**
     * Seconds become ticks at 20 a second, with no lowering for fire protection, which the game
     * applies to living entities.
     */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
    }

    /**
     * Fixed at false, so no entity here ever crouches, unlike the game, where this follows the
     * entity's pose.
     */
    public boolean m_6047_() {
        return false;
    }

    public boolean m_20070_() {
        return false;
    }

    /**
     * Always null, so no entity here rides another, unlike the game, which returns the ridden
     * entity.
     */
    public Entity m_20202_() {
        return null;
    }

    public boolean m_20152_() {
        return false;
    }

    /**
     * Burning only counts down here and never deals damage, unlike the game, where a burning
     * entity takes fire damage.
     */
    public void tick() {
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
}
