// Stand-in for Minecraft's BuiltInRegistries (host not available here): the vanilla registries, backed by Forge's.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * BLOCK and FLUID are cast from Forge's registries here, while the game has its own vanilla
 * registries.
 */
public class BuiltInRegistries {
    /** BLOCK */
    public static final Registry<Block> f_256975_ = (ForgeRegistry<Block>) ForgeRegistries.BLOCKS;
    /** FLUID */
    public static final Registry<net.minecraft.world.level.material.Fluid> f_257020_ = (ForgeRegistry<net.minecraft.world.level.material.Fluid>) ForgeRegistries.FLUIDS;
}
