/*
 * Draws an EchoEntity as a player-shaped model with no shadow. Its texture is a single plain white
 * texture, its render type is built from that texture, and the position-based override returns a
 * constant 15.
 */
package net.soldedor.client.render;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.soldedor.entity.EchoEntity;

public class EchoRenderer extends LivingEntityRenderer<EchoEntity, PlayerModel<EchoEntity>> {

    private static final ResourceLocation WHITE_TEXTURE = new ResourceLocation("universe3090",
            "textures/entity/pure_white.png");

    public EchoRenderer(EntityRendererProvider.Context context) {
        // A shadow radius of 0 means no shadow is drawn.
        super(context, new PlayerModel(context.m_174023_(ModelLayers.f_171162_), false), 0.0F);
    }

    @Override
    public ResourceLocation m_5478_(EchoEntity entity) {
        return WHITE_TEXTURE;
    }

    @Override
    protected RenderType m_7225_(EchoEntity entity, boolean bodyVisible,
            boolean translucent, boolean glowing) {
        // Built from the texture method, so changing the texture changes this too; the visibility,
        // translucency and glow flags are ignored.
        return RenderType.m_234338_(m_5478_(entity));
    }

    @Override
    protected int m_6086_(EchoEntity entity, BlockPos pos) {
        // Pos is ignored, so the value is the same wherever the echo stands.
        return 15;
    }
}
