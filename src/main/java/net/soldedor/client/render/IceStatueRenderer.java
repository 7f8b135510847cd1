/*
 * Draws an ice statue block entity as a player figure inside a translucent ice box. m_6922_ drives
 * each frame: it picks the slim or wide model through isSlim and draws the owner's skin. Then it
 * draws armour from slots 36 to 39 through renderArmor and renderArmorSlot, and held items from
 * slots 40 and 41 through renderHeldItems, all inside a centred, flipped pose. Last comes
 * renderIceShell, in the block's own coordinates. The four models are built once in the
 * constructor and shared by every statue this renderer draws, so per-piece flags on them are set
 * again before each use.
 */
package net.soldedor.client.render;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.soldedor.block.IceStatueBlock;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class IceStatueRenderer implements BlockEntityRenderer<IceStatueBlock.StatueEntity> {

    /**
     * Wide-arm and slim-arm player models; m_6922_ chooses one per statue from the result of
     * isSlim.
     */
    private final PlayerModel<Player> defaultModel;
    private final PlayerModel<Player> slimModel;
    /**
     * Armour models: the inner one serves layer 2 (leggings) and the outer one layer 1 pieces;
     * both are reused for every piece, with part visibility rewritten on each call.
     */
    private final HumanoidModel<Player> innerArmorModel;
    private final HumanoidModel<Player> outerArmorModel;
    /**
     * Shared by all six shell faces; texture coordinates run 0 to 1 across a block's width and 0
     * to 2 down the two-block-tall sides.
     */
    private static final ResourceLocation ICE_TEXTURE = new ResourceLocation("minecraft", "textures/block/ice.png");

    public IceStatueRenderer(BlockEntityRendererProvider.Context context) {
        // Each model is baked from its own model layer, and the boolean passed to PlayerModel is
        // true only for the slim one.
        this.defaultModel = new PlayerModel<>(context.m_173582_(ModelLayers.f_171162_), false);
        this.slimModel = new PlayerModel<>(context.m_173582_(ModelLayers.f_171166_), true);
        this.innerArmorModel = new HumanoidModel<>(context.m_173582_(ModelLayers.f_171164_));
        this.outerArmorModel = new HumanoidModel<>(context.m_173582_(ModelLayers.f_171165_));

        // Render the models with adult proportions
        this.defaultModel.f_102610_ = false;
        this.slimModel.f_102610_ = false;
    }

    @Override
    public void m_6922_(IceStatueBlock.StatueEntity entity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // The two nested m_85836_ calls pair with the two m_85849_ calls at the end. The inner
        // level holds the centring and flip for figure, armour and items. Closing it first lets
        // the shell draw from the untransformed block origin.
        poseStack.m_85836_();

        poseStack.m_85836_();

        // Move to the block center and flip the model upright
        poseStack.m_85837_(0.5D, 1.5D, 0.5D);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180F));

        // A null owner profile gives the wide model and the default skin.
        GameProfile profile = entity.getOwnerProfile();
        boolean slim = isSlim(profile);
        PlayerModel<Player> activeModel = slim ? this.slimModel : this.defaultModel;
        activeModel.f_102610_ = false;
        // With a profile, the skin comes from the client's skin manager for that profile; without
        // one, a default skin is used.
        ResourceLocation skin = profile != null
                ? Minecraft.m_91087_().m_91109_().m_240306_(profile)
                : DefaultPlayerSkin.m_118626_();

        VertexConsumer playerConsumer = buffer.m_6299_(RenderType.m_110470_(skin));
        // The trailing 0.60, 0.80, 1.0, 0.7 are passed again to every armour draw, so skin and
        // armour get the same tint.
        activeModel.m_7695_(poseStack, playerConsumer, packedLight, packedOverlay, 0.60F, 0.80F, 1.0F, 0.7F);

        // Render armor
        renderArmor(poseStack, buffer, entity, packedLight, packedOverlay, activeModel);

        // Render items in hand
        renderHeldItems(poseStack, buffer, entity, packedLight, packedOverlay, slim);

        // Closing the inner level before the shell means the shell ignores the 1.5 lift and the
        // 180-degree flip.
        poseStack.m_85849_();
        renderIceShell(poseStack, buffer, packedLight, packedOverlay);
        poseStack.m_85849_();
    }

    /**
     * Returns false for a null profile. Otherwise it reads the "model" metadata of the profile's
     * skin texture: "slim" gives true, and any other non-null value gives false with no further
     * check.
     */
    private boolean isSlim(GameProfile profile) {
        if (profile == null) {
            return false;
        }

        try {
            SkinManager skinManager = Minecraft.m_91087_().m_91109_();
            Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = skinManager.m_118815_(profile);
            if (map.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                MinecraftProfileTexture texture = map.get(MinecraftProfileTexture.Type.SKIN);
                String model = texture.getMetadata("model");
                if (model != null) {
                    return "slim".equals(model);
                }
            }
        } catch (Exception ignored) {
        }

        // Reached when there is no skin entry, no model metadata, or the lookup threw. The answer
        // then comes from the default skin chosen for the profile's UUID.
        return "slim".equals(DefaultPlayerSkin.m_118629_(profile.getId()));
    }

    /**
     * Leggings are the only piece drawn with layer 2, and the others use layer 1. The layer comes
     * from the slot index read here, not from the item.
     */
    private void renderArmor(PoseStack poseStack, MultiBufferSource buffer, IceStatueBlock.StatueEntity entity, int packedLight, int packedOverlay, PlayerModel<Player> activeModel) {
        // Slots: 36=Boots, 37=Legs, 38=Chest, 39=Helmet
        renderArmorSlot(poseStack, buffer, entity.getItemHandler().getStackInSlot(39), 1, packedLight, packedOverlay, activeModel); // Helmet
        renderArmorSlot(poseStack, buffer, entity.getItemHandler().getStackInSlot(38), 1, packedLight, packedOverlay, activeModel); // Chestplate
        renderArmorSlot(poseStack, buffer, entity.getItemHandler().getStackInSlot(37), 2, packedLight, packedOverlay, activeModel); // Leggings
        renderArmorSlot(poseStack, buffer, entity.getItemHandler().getStackInSlot(36), 1, packedLight, packedOverlay, activeModel); // Boots
    }

    private void renderArmorSlot(PoseStack poseStack, MultiBufferSource buffer, ItemStack armorStack, int layer, int packedLight, int packedOverlay, PlayerModel<Player> activeModel) {
        // Empty stacks and items that are not ArmorItem, such as a block placed in slot 39, draw
        // nothing.
        if (!armorStack.m_41619_() && armorStack.m_41720_() instanceof ArmorItem armorItem) {
            // The material name selects the texture file. For example, "iron" with layer 2 gives
            // minecraft:textures/models/armor/iron_layer_2.png, and "othermod:steel" gives
            // othermod:textures/models/armor/steel_layer_2.png.
            ResourceLocation materialName = new ResourceLocation(armorItem.m_40401_().m_6082_());
            ResourceLocation armorTexture = new ResourceLocation(materialName.m_135827_(), "textures/models/armor/" + materialName.m_135815_() + "_layer_" + layer + ".png");
            VertexConsumer armorConsumer = buffer.m_6299_(RenderType.m_110470_(armorTexture));

            // The scaling is bracketed so it does not carry into the next piece or the held items.
            poseStack.m_85836_();
            // Armor takes the body model's pose, scaled up by 1.5% so the armor layer sits just
            // outside the skin and does not z-fight with it.
            poseStack.m_85841_(1.015F, 1.015F, 1.015F);

            // The armour model of the piece's layer draws, whose UVs fit the armour texture, and
            // only the parts the piece covers: the helmet the head, the chestplate the body and
            // arms, the leggings the body and legs, the boots the legs.
            HumanoidModel<Player> armorModel = layer == 2 ? innerArmorModel : outerArmorModel;
            activeModel.m_102872_(armorModel);
            // Visible parts follow the item's own equipment slot, not the index it was read from.
            // For example, a chestplate stored in slot 36 still draws on the body and arms, with
            // the layer 1 texture.
            EquipmentSlot slot = armorItem.m_40402_();
            armorModel.m_8009_(false);
            armorModel.f_102808_.f_104207_ = armorModel.f_102809_.f_104207_ = slot == EquipmentSlot.HEAD;
            armorModel.f_102810_.f_104207_ = slot == EquipmentSlot.CHEST || slot == EquipmentSlot.LEGS;
            armorModel.f_102811_.f_104207_ = armorModel.f_102812_.f_104207_ = slot == EquipmentSlot.CHEST;
            armorModel.f_102813_.f_104207_ = armorModel.f_102814_.f_104207_ = slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
            armorModel.m_7695_(poseStack, armorConsumer, packedLight, packedOverlay, 0.60F, 0.80F, 1.0F, 0.7F);

            poseStack.m_85849_();
        }
    }

    /**
     * Reads slot 41 as the main hand and slot 40 as the off hand, and draws each non-empty stack
     * at its hand position inside the statue's flipped pose.
     */
    private void renderHeldItems(PoseStack poseStack, MultiBufferSource buffer, IceStatueBlock.StatueEntity entity, int packedLight, int packedOverlay, boolean slim) {
        ItemStack mainHand = entity.getItemHandler().getStackInSlot(41);
        ItemStack offHand = entity.getItemHandler().getStackInSlot(40);
        // Slim arms are narrower, so the hands sit 0.27 rather than 0.31 to each side of the
        // centre.
        double handOffset = slim ? 0.27D : 0.31D;

        if (!mainHand.m_41619_()) {
            poseStack.m_85836_();
            // The main hand goes to negative x and the off hand to positive x, both 0.58 up and
            // 0.05 back in the flipped pose.
            poseStack.m_85837_(-handOffset, 0.58D, -0.05D); // Right hand position
            poseStack.m_85841_(0.4F, 0.4F, 0.4F); // Scale down
            poseStack.m_252781_(Axis.f_252529_.m_252977_(180F)); // Flip upright
            Minecraft.m_91087_().m_91291_().m_269128_(mainHand, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, packedLight, packedOverlay, poseStack, buffer, entity.m_58904_(), 0);
            poseStack.m_85849_();
        }

        if (!offHand.m_41619_()) {
            poseStack.m_85836_();
            poseStack.m_85837_(handOffset, 0.58D, -0.05D); // Left hand position
            poseStack.m_85841_(0.4F, 0.4F, 0.4F);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(180F));
            Minecraft.m_91087_().m_91291_().m_269128_(offHand, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, packedLight, packedOverlay, poseStack, buffer, entity.m_58904_(), 0);
            poseStack.m_85849_();
        }
    }

    /**
     * Draws a box from (0,0,0) to (1,2,1) in block-local coordinates, so it covers the statue's
     * block and the one above. Each group of four vertices is one face, and the faces come in the
     * order top, bottom, z=0, z=1, x=1, x=0.
     */
    private void renderIceShell(PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        poseStack.m_85836_();
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110470_(ICE_TEXTURE));
        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
        Matrix3f matrix3f = poseStack.m_85850_().m_252943_();
        // 63 of 255 is roughly a quarter of full opacity.
        int alpha = 63;
        // Top face at y=2.
        vertex(consumer, matrix4f, matrix3f, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 0.0F, 2.0F, 1.0F, 0.0F, 1.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 1.0F, 2.0F, 1.0F, 1.0F, 1.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 1.0F, 2.0F, 0.0F, 1.0F, 0.0F, alpha, packedLight);

        // Bottom face at y=0, listed in the reverse winding of the top.
        vertex(consumer, matrix4f, matrix3f, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 1.0F, 0.0F, 1.0F, 1.0F, 1.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F, alpha, packedLight);

        // Side face at z=0. The v coordinate runs from 2 at the bottom to 0 at the top, giving
        // each block of height the same texture span as one block of width on the top face.
        vertex(consumer, matrix4f, matrix3f, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 1.0F, 2.0F, 0.0F, 1.0F, 0.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 1.0F, 0.0F, 0.0F, 1.0F, 2.0F, alpha, packedLight);

        // Side face at z=1.
        vertex(consumer, matrix4f, matrix3f, 0.0F, 0.0F, 1.0F, 0.0F, 2.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 1.0F, 0.0F, 1.0F, 1.0F, 2.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 1.0F, 2.0F, 1.0F, 1.0F, 0.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 0.0F, 2.0F, 1.0F, 0.0F, 0.0F, alpha, packedLight);

        // Side face at x=1.
        vertex(consumer, matrix4f, matrix3f, 1.0F, 0.0F, 0.0F, 0.0F, 2.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 1.0F, 2.0F, 0.0F, 0.0F, 0.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 1.0F, 2.0F, 1.0F, 1.0F, 0.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 1.0F, 0.0F, 1.0F, 1.0F, 2.0F, alpha, packedLight);

        // Side face at x=0.
        vertex(consumer, matrix4f, matrix3f, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 0.0F, 0.0F, 1.0F, 1.0F, 2.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 0.0F, 2.0F, 1.0F, 1.0F, 0.0F, alpha, packedLight);
        vertex(consumer, matrix4f, matrix3f, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, alpha, packedLight);

        poseStack.m_85849_();
    }

    /**
     * Emits one corner: the position goes through the pose matrix, the colour is white with the
     * given alpha so the texture supplies all colour, and every corner gets the same (0, 1, 0)
     * normal through the normal matrix.
     */
    private static void vertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, float x, float y, float z, float u, float v, int alpha, int light) {
        consumer.m_252986_(pose, x, y, z)
                .m_6122_(255, 255, 255, alpha)
                .m_7421_(u, v)
                .m_7122_(0, 10)
                .m_85969_(light)
                .m_252939_(normal, 0.0F, 1.0F, 0.0F)
                .m_5752_();
    }
}
