/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    public int f_36078_;
    public float f_36080_;
    /** The open menu, or null when none is open. */
    public AbstractContainerMenu containerMenu;

    protected Player(Level level) {
        super(level, 0.6F, 1.8F);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public abstract GameType gameType();

    public abstract void m_5661_(Component message, boolean actionBar);

    public OptionalInt m_5893_(MenuProvider provider) {
        return OptionalInt.empty();
    }

    public Entity m_245714_() {
        return null;
    }

    @Override
    public float getEyeHeight() {
        // Fixed here, unlike the game, where crouching or swimming lowers it.
        return 1.62F;
    }

    /** Eating takes one of the stack, except in creative. */
    public ItemStack eat(ItemStack stack, FoodProperties food) {
        // Unlike the game, no sound, stat or food effects here; only feeding and shrinking.
        foodData.eat(food.getNutrition(), food.getSaturationModifier());
        if (gameType() != GameType.CREATIVE) stack.shrink(1);
        return stack;
    }
}
