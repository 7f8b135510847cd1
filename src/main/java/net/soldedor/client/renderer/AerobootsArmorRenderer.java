/*
 * Draws the Aeroboots armor through GeckoLib, with its geometry and animation coming from a new
 * AerobootsModel handed to the parent renderer.
 */
package net.soldedor.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.soldedor.item.AerobootsItem;
import net.soldedor.item.model.AerobootsModel;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class AerobootsArmorRenderer extends GeoArmorRenderer<AerobootsItem> {
	public AerobootsArmorRenderer() {
		super(new AerobootsModel());
	}

	@Override
	public RenderType getRenderType(AerobootsItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Builds the render type from the texture the caller passes in, not from a lookup on the
		// item.
		return RenderType.m_234338_(texture);
	}
}
