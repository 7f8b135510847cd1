/*
 * Client-side bubble particle that exists only inside LivingGlassBlock blocks. Registry registers
 * Provider for LIVING_GLASS_BUBBLE on the mod bus, and Provider builds each particle with the
 * shared sprite set. Each tick, m_5989_ looks at the block at the particle's position. Outside
 * living glass, it removes the particle and spawns a ParticleTypes.f_123772_ particle there.
 * Otherwise it adds a small lift, moves the particle and damps its speed. Drawing goes through
 * ALWAYS_VISIBLE, whose begin call turns the depth test off and whose end call turns it back on.
 */
package net.soldedor.client.particle;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.block.LivingGlassBlock;

@OnlyIn(Dist.CLIENT)
public class LivingGlassBubbleParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    // --- REGISTRO PARA ACTIVAR LAS BURBUJAS ---
    @Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class Registry {
        @SubscribeEvent
        public static void registerProviders(RegisterParticleProvidersEvent event) {
            // Provider::new receives the SpriteSet from the event, and that set is passed to every
            // particle it creates.
            event.registerSpriteSet(LivingGlassBlock.LIVING_GLASS_BUBBLE.get(), Provider::new);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;
        public Provider(SpriteSet spriteSet) { this.spriteSet = spriteSet; }
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            LivingGlassBubbleParticle particle = new LivingGlassBubbleParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            particle.m_108335_(this.spriteSet);
            return particle;
        }
    }

    // Draws without depth testing so the bubbles stay visible inside the glass
    private static final ParticleRenderType ALWAYS_VISIBLE = new ParticleRenderType() {
        public void m_6505_(BufferBuilder bufferBuilder, TextureManager textureManager) {
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.setShader(GameRenderer::m_172829_);
            RenderSystem.setShaderTexture(0, TextureAtlas.f_118260_);
            bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }
        public void m_6294_(Tesselator t) {
            t.m_85914_();
            RenderSystem.enableDepthTest();
        }
    };

    protected LivingGlassBubbleParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        this.spriteSet = sprites;
        this.m_107250_(0.02F, 0.02F);
        this.f_107663_ *= this.f_107223_.m_188501_() * 0.6F + 0.2F;
        // Horizontal speeds keep a fifth of the input plus random jitter within ±0.02. The
        // vertical speed is kept as given.
        this.f_107215_ = xSpeed * 0.2D + (Math.random() * 2.0D - 1.0D) * 0.02D;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed * 0.2D + (Math.random() * 2.0D - 1.0D) * 0.02D;
        // The lifetime is 40 divided by a factor in [0.2, 1.0), giving between 40 and 200 ticks.
        // For example, a random 0.5 gives 40 / 0.6 = 66.
        this.f_107225_ = (int)(40.0D / (Math.random() * 0.8D + 0.2D));
        this.f_107219_ = false;
        this.m_108339_(this.spriteSet);
    }

    @Override
    public void m_5989_() {
        // Previous coordinates are saved before any removal or move.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // Age is compared before it is incremented, so the particle runs until f_107224_ passes
        // f_107225_.
        if (this.f_107224_++ >= this.f_107225_) { this.m_107274_(); } 
        else {
            BlockPos pos = BlockPos.m_274561_(this.f_107212_, this.f_107213_, this.f_107214_);
            BlockState currentState = this.f_107208_.m_8055_(pos);
            // Pop when the bubble leaves the living glass
            if (!(currentState.m_60734_() instanceof LivingGlassBlock)) {
                this.m_107274_();
                // The spawned particle has zero speed and sits exactly where the bubble was
                // removed.
                this.f_107208_.m_7107_(ParticleTypes.f_123772_, this.f_107212_, this.f_107213_, this.f_107214_, 0.0D, 0.0D, 0.0D);
                return;
            }
            // A lift of 0.002 is added before moving, then each speed keeps 85% per tick. With no
            // spawn speed, the vertical speed settles near 0.002 × 0.85 / 0.15 ≈ 0.0113.
            this.f_107216_ += 0.002D;
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
            this.f_107215_ *= 0.85F;
            this.f_107216_ *= 0.85F;
            this.f_107217_ *= 0.85F;
            // The sprite is chosen again every tick as the age grows.
            this.m_108339_(this.spriteSet);
        }
    }
    public ParticleRenderType m_7556_() { return ALWAYS_VISIBLE; }
}
