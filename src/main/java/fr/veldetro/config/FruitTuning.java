/*
 * Holds one fruit's editable settings as public mutable fields and converts them to and from NBT.
 * fromDefault copies every value from a FruitDefinition, and save writes the enums by constant
 * name and the numbers as doubles or ints. load starts from the definition's defaults, overlays
 * whichever valid values the tag holds, then clamps the numbers through sanitize. Only load
 * applies the clamps, so values from fromDefault or set directly stay unchecked until sanitize is
 * called.
 */
package fr.veldetro.config;

import fr.veldetro.catalog.EffectKind;
import fr.veldetro.catalog.FruitDefinition;
import fr.veldetro.catalog.FruitGrade;
import fr.veldetro.catalog.PassiveKind;

import net.minecraft.nbt.CompoundTag;

public final class FruitTuning {
	public FruitGrade grade;
	public PassiveKind passive;
	public EffectKind primaryEffect;
	public EffectKind ultimateEffect;
	public double primaryDamage;
	public double ultimateDamage;
	public double radius;
	public int durationTicks;
	public double distance;
	public int primaryCooldownTicks;
	public int ultimateCooldownTicks;
	public double force;
	public int count;
	public int amplifier;

	public static FruitTuning fromDefault(FruitDefinition def) {
		FruitTuning t = new FruitTuning();
		t.grade = def.grade();
		t.passive = def.passive();
		t.primaryEffect = def.primary();
		t.ultimateEffect = def.ultimate();
		t.primaryDamage = def.primaryDamage();
		t.ultimateDamage = def.ultimateDamage();
		t.radius = def.radius();
		t.durationTicks = def.durationTicks();
		t.distance = def.distance();
		t.primaryCooldownTicks = def.primaryCooldownTicks();
		t.ultimateCooldownTicks = def.ultimateCooldownTicks();
		t.force = def.force();
		t.count = def.count();
		t.amplifier = def.amplifier();
		return t;
	}

	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		// Enums are stored by constant name, so renaming a constant makes a saved tag fall back to
		// the default for that field on load.
		tag.m_128359_("grade", grade.name());
		tag.m_128359_("passive", passive.name());
		tag.m_128359_("primary", primaryEffect.name());
		tag.m_128359_("ultimate", ultimateEffect.name());
		tag.m_128347_("primaryDamage", primaryDamage);
		tag.m_128347_("ultimateDamage", ultimateDamage);
		tag.m_128347_("radius", radius);
		tag.m_128405_("durationTicks", durationTicks);
		tag.m_128347_("distance", distance);
		tag.m_128405_("primaryCooldownTicks", primaryCooldownTicks);
		tag.m_128405_("ultimateCooldownTicks", ultimateCooldownTicks);
		tag.m_128347_("force", force);
		tag.m_128405_("count", count);
		tag.m_128405_("amplifier", amplifier);
		return tag;
	}

	public static FruitTuning load(CompoundTag tag, FruitDefinition fallback) {
		// Missing or invalid values keep the definition's defaults
		FruitTuning t = fromDefault(fallback);
		try {
			// valueOf throws for a name that matches no constant, and the empty catch then keeps
			// the default.
			t.grade = FruitGrade.valueOf(tag.m_128461_("grade"));
		} catch (Exception ignored) {
		}
		try {
			t.passive = PassiveKind.valueOf(tag.m_128461_("passive"));
		} catch (Exception ignored) {
		}
		try {
			t.primaryEffect = EffectKind.valueOf(tag.m_128461_("primary"));
		} catch (Exception ignored) {
		}
		try {
			t.ultimateEffect = EffectKind.valueOf(tag.m_128461_("ultimate"));
		} catch (Exception ignored) {
		}
		// Each number is read only when its key is present, so a tag that lacks a field keeps that
		// field's default.
		if (tag.m_128441_("primaryDamage"))
			t.primaryDamage = tag.m_128459_("primaryDamage");
		if (tag.m_128441_("ultimateDamage"))
			t.ultimateDamage = tag.m_128459_("ultimateDamage");
		if (tag.m_128441_("radius"))
			t.radius = tag.m_128459_("radius");
		if (tag.m_128441_("durationTicks"))
			t.durationTicks = tag.m_128451_("durationTicks");
		if (tag.m_128441_("distance"))
			t.distance = tag.m_128459_("distance");
		if (tag.m_128441_("primaryCooldownTicks"))
			t.primaryCooldownTicks = tag.m_128451_("primaryCooldownTicks");
		if (tag.m_128441_("ultimateCooldownTicks"))
			t.ultimateCooldownTicks = tag.m_128451_("ultimateCooldownTicks");
		if (tag.m_128441_("force"))
			t.force = tag.m_128459_("force");
		if (tag.m_128441_("count"))
			t.count = tag.m_128451_("count");
		if (tag.m_128441_("amplifier"))
			t.amplifier = tag.m_128451_("amplifier");
		// Clamping runs after every overlay, so out-of-range stored numbers are pulled back into
		// range before use.
		t.sanitize();
		return t;
	}

	public void sanitize() {
		// Example: a stored radius of 30 becomes 24, a durationTicks of 5 becomes 20, and a count
		// of 0 becomes 1. The enum fields are left untouched.
		primaryDamage = clamp(primaryDamage, 0, 100);
		ultimateDamage = clamp(ultimateDamage, 0, 200);
		radius = clamp(radius, 1, 24);
		// The int fields use inline Math.max and Math.min because clamp works on doubles.
		durationTicks = Math.max(20, Math.min(2400, durationTicks));
		distance = clamp(distance, 2, 64);
		primaryCooldownTicks = Math.max(0, Math.min(6000, primaryCooldownTicks));
		ultimateCooldownTicks = Math.max(0, Math.min(12000, ultimateCooldownTicks));
		force = clamp(force, 0.1, 6);
		count = Math.max(1, Math.min(24, count));
		amplifier = Math.max(0, Math.min(9, amplifier));
	}

	/**
	 * Callers must pass a min no greater than max; otherwise min is always returned.
	 */
	private static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}
}
