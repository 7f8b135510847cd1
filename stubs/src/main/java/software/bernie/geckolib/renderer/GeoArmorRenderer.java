// Stand-in for GeckoLib's GeoArmorRenderer (library not available here): an armour model with the GeckoLib bones for each body part; picks its render type, draws nothing.
package software.bernie.geckolib.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends Item & GeoAnimatable> extends HumanoidModel<LivingEntity> {
    protected final GeoModel<T> model;
    /**
     * Never assigned in this stub; GeckoLib fills these bones before each render.
     */
    protected GeoBone head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot;

    public GeoArmorRenderer(GeoModel<T> model) {
        // An empty part, whereas GeckoLib bakes the player armour layer here.
        super(new ModelPart());
        this.model = model;
    }

    protected net.minecraft.world.entity.Entity currentEntity;
    protected net.minecraft.world.item.ItemStack currentStack;
    protected net.minecraft.world.entity.EquipmentSlot currentSlot;
    protected HumanoidModel<?> baseModel;

    /** Remembers what is about to be drawn: the wearer, the worn stack, its slot and the wearer's own model. */
    public void prepForRender(net.minecraft.world.entity.Entity entity, net.minecraft.world.item.ItemStack stack, net.minecraft.world.entity.EquipmentSlot slot, HumanoidModel<?> baseModel) {
        this.currentEntity = entity;
        this.currentStack = stack;
        this.currentSlot = slot;
        this.baseModel = baseModel;
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110458_(texture);
    }

    /** renderToBuffer: as GeckoLib, takes its own render type for the worn item's texture from the game's buffer source, not the buffer handed in. */
    @SuppressWarnings("unchecked")
    @Override
    public void m_7695_(com.mojang.blaze3d.vertex.PoseStack poseStack, com.mojang.blaze3d.vertex.VertexConsumer buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        MultiBufferSource source = net.minecraft.client.Minecraft.m_91087_().m_91269_().m_110104_();
        T animatable = (T) currentStack.m_41720_();
        RenderType type = getRenderType(animatable, getTextureLocation(animatable), source, 0);
        // Only fetches the buffer; GeckoLib then draws the armour's bones into it.
        if (type != null)
            source.m_6299_(type);
    }
}
