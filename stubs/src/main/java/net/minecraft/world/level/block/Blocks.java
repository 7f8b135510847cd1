// Stand-in for Minecraft's Blocks (host not available here): the vanilla blocks the mod names, registered under their minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = reg("air", new Block(Properties.m_284310_().air().replaceable().m_60910_()));
    public static final Block f_50069_ = reg("stone", new Block(Properties.m_284310_().m_60913_(1.5f, 6f).m_60999_()));
    public static final Block f_50493_ = reg("dirt", new Block(Properties.m_284310_().m_60978_(0.5f)));
    public static final Block f_49990_ = reg("water", new LiquidBlock(() -> net.minecraft.world.level.material.Fluids.f_76193_, Properties.m_284310_().m_60910_().m_60978_(100f).replaceable()));
    /**
     * Emits no light here, while Minecraft's fire gives light level 15.
     */
    public static final Block f_50083_ = reg("fire", new Block(Properties.m_284310_().m_60910_().replaceable()));
    /**
     * Has no random ticks here, unlike Minecraft's snow layer.
     */
    public static final Block f_50125_ = reg("snow", new SnowLayerBlock(Properties.m_284310_().m_60978_(0.1f).replaceable()));
    public static final Block f_50126_ = reg("ice", new Block(Properties.m_284310_().m_60978_(0.5f).m_60911_(0.98f)));
    public static final Block f_50127_ = reg("snow_block", new Block(Properties.m_284310_().m_60978_(0.2f)));
    public static final Block f_50354_ = reg("packed_ice", new Block(Properties.m_284310_().m_60978_(0.5f).m_60911_(0.98f)));
    public static final Block f_50568_ = reg("blue_ice", new Block(Properties.m_284310_().m_60978_(2.8f).m_60911_(0.989f)));
    public static final Block f_152499_ = reg("powder_snow", new Block(Properties.m_284310_().m_60978_(0.25f).m_60910_()));
    public static final Block f_50081_ = reg("torch", new Block(Properties.m_284310_().m_60910_().m_60953_(s -> 14)));
    public static final Block f_50082_ = reg("wall_torch", new Block(Properties.m_284310_().m_60910_().m_60953_(s -> 14)));
    public static final Block f_50139_ = reg("soul_torch", new Block(Properties.m_284310_().m_60910_().m_60953_(s -> 10)));
    public static final Block f_50140_ = reg("soul_wall_torch", new Block(Properties.m_284310_().m_60910_().m_60953_(s -> 10)));
    public static final Block f_50683_ = reg("campfire", new CampfireBlock(Properties.m_284310_().m_60978_(2f).m_60955_()));
    /**
     * CampfireBlock always gives 15 when lit here, while Minecraft's soul campfire gives 10.
     */
    public static final Block f_50684_ = reg("soul_campfire", new CampfireBlock(Properties.m_284310_().m_60978_(2f).m_60955_()));
    public static final Block f_220857_ = reg("sculk_catalyst", new Block(Properties.m_284310_().m_60978_(3f)));
    public static final Block f_50330_ = reg("redstone_block", new PoweredBlock(Properties.m_284310_().m_60913_(5f, 6f).m_60999_()));

    private static Block reg(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
