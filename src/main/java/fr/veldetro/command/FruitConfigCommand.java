/*
 * Registers a fruitconfig command, gated by the m_6761_(2) check on its source, that opens the
 * fruit tuning menu for the player who ran it.
 */
package fr.veldetro.command;

import com.mojang.brigadier.CommandDispatcher;

import fr.veldetro.menu.FruitConfigMenu;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;

public final class FruitConfigCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("fruitconfig").requires(source -> source.m_6761_(2))
				.executes(context -> open(context.getSource())));
	}

	private static int open(CommandSourceStack source) {
		try {
			ServerPlayer player = source.m_81375_();
			// The menu is built for the player resolved from the source; the menuPlayer argument
			// of the factory is ignored.
			player.m_5893_(new SimpleMenuProvider((id, inventory,
					menuPlayer) -> new FruitConfigMenu(id, inventory, player),
					Component.m_237115_("menu.veldetro.fruit_config")));
			return 1;
		} catch (Exception e) {
			source.m_81352_(Component.m_237115_("message.veldetro.config_player_only"));
			return 0;
		}
	}

	private FruitConfigCommand() {
	}
}
