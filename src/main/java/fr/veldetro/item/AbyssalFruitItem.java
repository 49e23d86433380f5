package fr.veldetro.item;

import fr.veldetro.catalog.FruitDefinition;
import fr.veldetro.system.AbyssalPowerSystem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public final class AbyssalFruitItem extends Item {
    /**
     * An edible item bound to one FruitDefinition, with food settings shared by every fruit. Its
     * m_5922_ override binds the fruit's id to a ServerPlayer through AbyssalPowerSystem once the
     * base call has run. Its tooltip builds translated lines from the definition's grade, passive,
     * primary and ultimate effects and the two cooldowns.
     */
    private static final FoodProperties FRUIT_FOOD = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.15F)
            .m_38765_()
            .m_38767_();

    private final FruitDefinition definition;

    public AbyssalFruitItem(FruitDefinition definition, Properties properties) {
        super(properties.m_41489_(FRUIT_FOOD).m_41487_(1));
        this.definition = definition;
    }

    public FruitDefinition definition() {
        return definition;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The base call runs first, and its returned stack is what this method returns, so binding
        // adds to the normal result instead of replacing it.
        ItemStack result = super.m_5922_(stack, level, entity);
        // Binding happens only when the level's f_46443_ flag is false and the entity is a
        // ServerPlayer; any other living entity gets only the base behavior.
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            AbyssalPowerSystem.bindFruit(player, definition.id());
        }
        return result;
    }

    @Override
    public void m_7373_(
            ItemStack stack,
            @Nullable Level level,
            List<Component> tooltip,
            TooltipFlag flag
    ) {
        // Lines are appended in a fixed order, and each label is a translation key built by
        // prefixing a definition id: for example, grade id X becomes grade.veldetro.X.
        tooltip.add(Component.m_237115_("tooltip.veldetro.abyssal_fruit")
                .m_130940_(ChatFormatting.DARK_AQUA));
        tooltip.add(Component.m_237110_("tooltip.veldetro.grade",
                Component.m_237115_("grade.veldetro." + definition.grade().id())
                        .m_130940_(definition.grade().color())));
        tooltip.add(Component.m_237110_(
                        "tooltip.veldetro.passive",
                        Component.m_237115_("passive.veldetro." + definition.passive().id())
                )
                .m_130940_(ChatFormatting.GRAY));
        // Cooldowns are stored in ticks and shown in whole seconds using integer division by 20,
        // so 70 ticks shows as 3 and anything under 20 shows as 0.
        tooltip.add(Component.m_237110_(
                        "tooltip.veldetro.primary",
                        Component.m_237115_("effect.veldetro." + definition.primary().id()),
                        definition.primaryCooldownTicks() / 20
                )
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237110_(
                        "tooltip.veldetro.ultimate",
                        Component.m_237115_("effect.veldetro." + definition.ultimate().id()),
                        definition.ultimateCooldownTicks() / 20
                )
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237115_("tooltip.veldetro.activate_keys")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }
}
