// Stand-in for Minecraft's ModelPart (host not available here): a named part with a visible flag, a rotation and child parts (made when first asked for); drawing it puts one vertex per visible part at its pose origin (offset from its parent, turned with it), with the colour and light given.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    /** visible */
    public boolean f_104207_ = true;
    /** x, y, z: the pose offset from the parent, in model pixels (1/16 block) */
    public float f_104200_, f_104201_, f_104202_;
    /** xRot, yRot: the pose's rotation in radians, after the offset */
    public float f_104203_, f_104204_;
    private final Map<String, ModelPart> children = new LinkedHashMap<>();

    /** getChild */
    public ModelPart m_171324_(String name) {
        // A missing name makes an empty child here, while the game's ModelPart throws.
        return children.computeIfAbsent(name, k -> new ModelPart());
    }

    /** copyFrom: the pose */
    public void m_104315_(ModelPart part) {
        // Only the offset and the x and y rotation are copied, because this part has no z
        // rotation, while the game's part has one and copies it.
        f_104200_ = part.f_104200_;
        f_104201_ = part.f_104201_;
        f_104202_ = part.f_104202_;
        f_104203_ = part.f_104203_;
        f_104204_ = part.f_104204_;
    }

    /** render */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        if (!f_104207_)
            return;
        poseStack.m_85836_();
        poseStack.m_85837_(f_104200_ / 16.0, f_104201_ / 16.0, f_104202_ / 16.0);
        poseStack.m_252781_(new org.joml.Quaternionf().rotationZYX(0, f_104204_, f_104203_));
        consumer.m_252986_(poseStack.m_85850_().m_252922_(), 0, 0, 0).m_85950_(r, g, b, a).m_7122_(packedOverlay & 0xFFFF, packedOverlay >> 16).m_85969_(packedLight).m_5752_();
        for (ModelPart child : children.values())
            child.m_104306_(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
        poseStack.m_85849_();
    }
}
