// Stand-in for Minecraft's HumanoidModel (host not available here): head, hat, body, arms and legs, read from the baked root.
package net.minecraft.client.model;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public enum ArmPose { EMPTY, ITEM, BLOCK }

    /** head, hat, body, rightArm, leftArm, rightLeg, leftLeg */
    public final ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_;
    /** leftArmPose, rightArmPose */
    public ArmPose f_102815_ = ArmPose.EMPTY, f_102816_ = ArmPose.EMPTY;

    public HumanoidModel(ModelPart root) {
        this.f_102808_ = root.m_171324_("head");
        this.f_102809_ = root.m_171324_("hat");
        this.f_102810_ = root.m_171324_("body");
        this.f_102811_ = root.m_171324_("right_arm");
        this.f_102812_ = root.m_171324_("left_arm");
        this.f_102813_ = root.m_171324_("right_leg");
        this.f_102814_ = root.m_171324_("left_leg");
    }

    /** setAllVisible */
    public void m_8009_(boolean visible) {
        for (ModelPart part : parts())
            part.f_104207_ = visible;
    }

    /** copyPropertiesTo: each humanoid part's pose */
    public void m_102872_(HumanoidModel<T> model) {
        // Only the part poses are copied, while the game also copies the arm poses, crouching and
        // the base model's flags.
        List<ModelPart> from = parts(), to = model.parts();
        for (int i = 0; i < 7; i++)
            to.get(i).m_104315_(from.get(i));
    }

    protected List<ModelPart> parts() {
        return List.of(f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_);
    }

    /**
     * Parts keep their baked pose, while the game's model poses the head, arms and legs from these
     * angles.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        // Every part is drawn at full size whatever young is, while the game shrinks a young
        // model's body.
        for (ModelPart part : parts())
            part.m_104306_(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
    }
}
