/*
 * Lowers a command target's stored soul count by the command's argument.
 */
package net.soldedor.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class SoulsremoveprocedureProcedure {
	/**
	 * Takes the command's "souls" argument from the soul count kept in the entity's persistent data.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// There is no lower bound: 3 souls minus 5 stores -2, and a missing key counts as 0.
		entity.getPersistentData().m_128347_("souls", entity.getPersistentData().m_128459_("souls") - DoubleArgumentType.getDouble(arguments, "souls"));
	}
}
