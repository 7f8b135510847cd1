// Stand-in for Minecraft's CommandSourceStack (host not available here): who runs a command, where, with which permission, and where its feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final Entity entity;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permission;
    private final Consumer<Component> output;

    public CommandSourceStack(Entity entity, Vec3 position, ServerLevel level, int permission, MinecraftServer server, Consumer<Component> output) {
        this.entity = entity;
        this.position = position;
        this.level = level;
        this.permission = permission;
        this.output = output;
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permission >= level;
    }

    /** getLevel */
    public ServerLevel m_81372_() {
        return level;
    }

    public Level getUnsidedLevel() {
        return level;
    }

    /** getPosition */
    public Vec3 m_81371_() {
        return position;
    }

    /** getEntity */
    public Entity m_81373_() {
        return entity;
    }

    /** sendFailure: shown in red */
    public void m_81352_(Component message) {
        // The message is flattened to plain text before being made red, losing its own styling,
        // unlike Minecraft.
        output.accept(Component.m_237113_(message.getString()).m_130940_(net.minecraft.ChatFormatting.RED));
    }

    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        // broadcastToOps is ignored here; Minecraft also tells other operators.
        output.accept(message.get());
    }
}
