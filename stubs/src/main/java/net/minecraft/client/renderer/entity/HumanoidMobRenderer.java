// Stand-in for Minecraft's HumanoidMobRenderer (host not available here): a mob renderer on a humanoid model, with a held-item layer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends MobRenderer<T, M> {
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
        // Minecraft also adds head and elytra layers first.
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }
}
