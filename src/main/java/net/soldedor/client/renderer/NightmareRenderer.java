/*
 * Draws NightmareEntity mobs with the Modelnightmarefixed model, an enlarged fixed scale and a
 * single texture shared by every instance.
 */
package net.soldedor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.soldedor.client.model.Modelnightmarefixed;
import net.soldedor.entity.NightmareEntity;

public class NightmareRenderer
		extends
			MobRenderer<NightmareEntity, Modelnightmarefixed<NightmareEntity>> {

	public NightmareRenderer(EntityRendererProvider.Context context) {
		// The model is baked from the layer at Modelnightmarefixed.LAYER_LOCATION, and 0.5f is the
		// shadow radius given to MobRenderer.
		super(context, new Modelnightmarefixed<NightmareEntity>(context
				.m_174023_(Modelnightmarefixed.LAYER_LOCATION)), 0.5f);
	}

	@Override
	protected void m_7546_(NightmareEntity entity, PoseStack poseStack,
			float partialTick) {
		// Make the entity 1.25x larger
		 poseStack.m_85841_(1.25f, 1.25f, 1.25f);
	}

	@Override
	public net.minecraft.resources.ResourceLocation m_5478_(NightmareEntity entity) {
		// Every entity gets the same texture path, and a new ResourceLocation is built on each
		// call.
		return new net.minecraft.resources.ResourceLocation("universe3090:textures/entities/texture_nightmare.png");
	}

}
