/*
 * Registers a "souls" command with three branches: "get <souls>" and "remove <souls>" take a
 * double argument, and "remove all" takes none. Each branch takes the acting entity from the
 * command source and falls back to the server's fake player when the source has none. It then
 * hands that entity to SoulsgetprocedureProcedure, SoulsremoveprocedureProcedure or
 * SoulsremoveallProcedure.
 */
package net.soldedor.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.procedures.SoulsgetprocedureProcedure;
import net.soldedor.procedures.SoulsremoveallProcedure;
import net.soldedor.procedures.SoulsremoveprocedureProcedure;

@Mod.EventBusSubscriber
public class SoulsgetCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The source must pass m_6761_ with 4 before any branch runs. The "all" literal sits
		// beside the souls argument under remove, so "souls remove all" selects the third branch
		// instead of being read as a number.
		event.getDispatcher().register(Commands.m_82127_("souls").requires(s -> s.m_6761_(4)).then(Commands.m_82127_("get").then(Commands.m_82129_("souls", DoubleArgumentType.doubleArg()).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			// A source with no entity, such as the server console, gets the fake player only when
			// the level is a ServerLevel. Otherwise the entity stays null and is passed on as
			// null.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			// The whole context is passed so the procedure reads the "souls" argument itself, and
			// the handler returns 0 whatever the procedure does.
			SoulsgetprocedureProcedure.execute(arguments, entity);
			return 0;
		}))).then(Commands.m_82127_("remove").then(Commands.m_82129_("souls", DoubleArgumentType.doubleArg()).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			// As with get, the amount stays in the context for the procedure to read.
			SoulsremoveprocedureProcedure.execute(arguments, entity);
			return 0;
		})).then(Commands.m_82127_("all").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			// Only the entity is passed, since this branch has no argument to read.
			SoulsremoveallProcedure.execute(entity);
			return 0;
		}))));
	}
}
