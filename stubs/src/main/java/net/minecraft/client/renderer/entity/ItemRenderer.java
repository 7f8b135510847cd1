// Stand-in for Minecraft's ItemRenderer (host not available here): draws nothing; records each stack asked for with its display context, light and where the pose put it.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

public class ItemRenderer {
    public record Rendered(ItemStack stack, ItemDisplayContext context, int light, Vector3f position) {
    }

    public final List<Rendered> rendered = new ArrayList<>();

    /** renderStatic */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        // As in Minecraft, an empty stack gives nothing.
        if (!stack.m_41619_())
            rendered.add(new Rendered(stack, context, packedLight, poseStack.m_85850_().m_252922_().getTranslation(new Vector3f())));
    }
}
