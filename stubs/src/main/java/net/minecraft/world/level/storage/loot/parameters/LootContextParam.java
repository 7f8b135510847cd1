// Stand-in for Minecraft's LootContextParam (host not available here): a typed key.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
