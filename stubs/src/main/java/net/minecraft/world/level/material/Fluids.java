// Stand-in for Minecraft's Fluids (host not available here): the empty fluid and water (still and flowing), registered under their minecraft ids; water with its bucket and still texture.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.fluids.FluidType;

public class Fluids {
    private static final FluidType EMPTY_TYPE = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.air"));
    private static final FluidType WATER_TYPE = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.water")) {
        @Override
        public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions> consumer) {
            consumer.accept(new net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions() {
                @Override
                public net.minecraft.resources.ResourceLocation getStillTexture() {
                    return new net.minecraft.resources.ResourceLocation("block/water_still");
                }
            });
        }
    };

    /** EMPTY */
    public static final Fluid f_76191_ = reg("empty", new Plain(EMPTY_TYPE, false));
    /** FLOWING_WATER */
    public static final FlowingFluid f_76192_ = reg("flowing_water", new Plain(WATER_TYPE, false));
    /** WATER */
    public static final FlowingFluid f_76193_ = reg("water", new Plain(WATER_TYPE, true));

    private static <T extends Fluid> T reg(String id, T fluid) {
        net.minecraftforge.registries.ForgeRegistries.FLUIDS.register(new net.minecraft.resources.ResourceLocation(id), fluid);
        return fluid;
    }

    /**
     * Plain has none of FlowingFluid's spreading behaviour and only answers its type and bucket.
     */
    private static class Plain extends FlowingFluid {
        private final FluidType type;
        private final boolean hasBucket;

        Plain(FluidType type, boolean hasBucket) {
            this.type = type;
            this.hasBucket = hasBucket;
        }

        @Override
        public FluidType getFluidType() {
            return type;
        }

        @Override
        public Item m_6859_() {
            return hasBucket ? Items.f_42447_ : Items.f_41852_;
        }
    }
}
