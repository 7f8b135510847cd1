// Stand-in for Minecraft's MinecraftServer (host not available here): the logical server with its levels, players and commands; its tick fires Forge's level and player tick events; saves into a world save kept by the host.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Commands commands = new Commands();
    private final net.minecraft.world.item.crafting.RecipeManager recipeManager = new net.minecraft.world.item.crafting.RecipeManager();
    private int tickCount;

    /**
     * @param save       the world save: dimension id -> data file name -> file contents; kept across restarts
     * @param dimensions the dimension ids to create, the overworld first
     */
    /** getRecipeManager */
    public net.minecraft.world.item.crafting.RecipeManager m_129894_() {
        return recipeManager;
    }

    public MinecraftServer(Map<String, Map<String, CompoundTag>> save, List<ResourceLocation> dimensions) {
        for (ResourceLocation id : dimensions) {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, id);
            levels.put(key, new ServerLevel(this, key, save.computeIfAbsent(id.toString(), k -> new HashMap<>())));
        }
    }

    /** getLevel */
    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    /** levelKeys */
    public java.util.Set<ResourceKey<Level>> m_129784_() {
        return levels.keySet();
    }

    public ServerLevel overworld() {
        return levels.get(Level.f_46428_);
    }

    public Collection<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public Commands getCommands() {
        return commands;
    }

    /** Logs a player in at the overworld spawn. */
    public ServerPlayer login(String name) {
        ServerPlayer player = new ServerPlayer(this, overworld(), new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        if (players.isEmpty())
            net.minecraft.network.Connection.connect(player);
        players.add(player);
        overworld().m_7967_(player);
        return player;
    }

    /** One game tick: every level, then every player, each between Forge's START and END tick events. */
    public void tick() {
        // No ServerTickEvent is posted here, while the game posts one before and one after each
        // server tick.
        tickCount++;
        for (ServerLevel level : levels.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level, () -> true));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level, () -> true));
        }
        for (ServerPlayer player : List.copyOf(players)) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        for (ServerLevel level : levels.values())
            level.broadcastChanges();
    }

    /** Writes every level's dirty saved data into the world save. */
    public void saveAll() {
        for (ServerLevel level : levels.values())
            level.m_8895_().save();
    }
}
