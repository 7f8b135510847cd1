/*
 * Drives the client-side look and sound of the resonator gun's beam while the player is using it.
 * Each client tick, onClientTick eases a shared intensity toward 1 or 0 and starts or stops a
 * looping sound. It also has updateBeam recompute the beam's endpoints, which stop at blocks or
 * the nearest GlintEntity, and spawn inflow particles when a glint is hit. onRenderLevel then
 * draws three nested translucent prisms between the previous and current endpoints, blended by
 * partial tick. The static fields hold this state, which the tick, render and sound code all
 * share.
 */
package net.soldedor.handlers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.entity.GlintEntity;
import net.soldedor.item.ResonatorgunItem;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ResonatorBeamHandler {

    /**
     * Beam strength from 0 to 1. It scales width, alpha, loop volume and pitch, and both updating
     * and rendering happen only above 0.05.
     */
    private static float beamIntensity = 0.0f;
    /**
     * Endpoints from the tick before, kept so rendering can blend them toward the targets.
     */
    private static Vec3 prevStart = Vec3.f_82478_, prevEnd = Vec3.f_82478_;
    /**
     * Latest endpoints written by updateBeam; they stay unchanged while intensity is at or below
     * 0.05.
     */
    private static Vec3 targetStart = Vec3.f_82478_, targetEnd = Vec3.f_82478_;
    /**
     * Recomputed on every beam update; it drives the end jitter and the particles.
     */
    private static boolean hittingGlint = false;
    /**
     * The only loop sound tracked at a time; it is replaced once it has finished.
     */
    private static LaserLoopSoundInstance activeLaserSound = null;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in two phases, so acting only at the end keeps the easing at one
        // step per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // With no player or level there is no world to update.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        Player player = mc.f_91074_;
        // 检查玩家当前正在使用的物品是否为该枪械
        ItemStack stack = player.m_21211_();
        // Counts only while the item actively in use, not merely held, is the gun.
        boolean isVacuuming = player.m_6117_() && stack.m_41720_() instanceof ResonatorgunItem;

        // Closes 20% of the remaining gap per tick: from 0 while firing it reads 0.2, 0.36, 0.488;
        // after release from 1 it reads 0.8, 0.64, 0.512.
        beamIntensity = Mth.m_14179_(0.2f, beamIntensity, isVacuuming ? 1.0f : 0.0f);
        // Saved before updateBeam overwrites the targets, so the render blend spans exactly one
        // tick.
        prevStart = targetStart; prevEnd = targetEnd;

        // --- 声音控制 ---
        if (isVacuuming) {
            // A new loop starts only when none is tracked or the tracked one has finished, for
            // example after its own tick stopped it.
            if (activeLaserSound == null || activeLaserSound.m_7801_()) {
                activeLaserSound = new LaserLoopSoundInstance(player);
                mc.m_91106_().m_120367_(activeLaserSound);
                
                // 放大音量与拔高音调到 1.8
                player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                    SoundEvents.f_11736_, SoundSource.PLAYERS, 0.9f, 1.8f, false);
            }
        } else {
            if (activeLaserSound != null) {
                // Clearing the field lets the next use start a fresh loop.
                activeLaserSound.stopSound();
                activeLaserSound = null;
            }
        }

        // Below the cutoff the targets are left untouched, and onRenderLevel skips drawing as
        // well.
        if (beamIntensity > 0.05f) updateBeam(player, mc.f_91073_);
    }

    private static void updateBeam(Player player, Level level) {
        // 激光从正在使用物品的那只手一侧发出
        InteractionHand hand = player.m_7655_();
        // Falls back to the main hand when no hand is reported.
        if (hand == null) hand = InteractionHand.MAIN_HAND;

        Vec3 eyePos = player.m_20299_(1.0f);
        Vec3 lookVec = player.m_20252_(1.0f);
        Vec3 upVec = player.m_20289_(1.0f);
        // The cross product of look and up gives the sideways axis, normalized so offsets along it
        // are in blocks.
        Vec3 rightVec = lookVec.m_82537_(upVec).m_82541_();

        float offsetSide = hand == InteractionHand.MAIN_HAND ? 0.35f : -0.35f;
        // The start sits 0.4 ahead of the eyes, 0.35 to one side depending on the hand, and 0.15
        // below eye level.
        targetStart = eyePos.m_82549_(lookVec.m_82490_(0.4)).m_82549_(rightVec.m_82490_(offsetSide)).m_82549_(upVec.m_82490_(-0.15));

        double range = 6.5;
        // The unobstructed end lies 6.5 blocks along the look line from the eyes, not from the
        // start point.
        Vec3 maxEnd = eyePos.m_82549_(lookVec.m_82490_(range));

        BlockHitResult blockHit = level.m_45547_(new ClipContext(eyePos, maxEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        // A block hit shortens the beam to the hit point; fluids are ignored.
        if (blockHit.m_6662_() != HitResult.Type.MISS) maxEnd = blockHit.m_82450_();

        hittingGlint = false;
        // Grown by 1 so that glints whose enlarged boxes reach past the ray's bounds are still
        // found.
        AABB searchBox = new AABB(eyePos, maxEnd).m_82400_(1.0);
        // Squared distances are compared; a glint wins only if it is hit closer than the current
        // end.
        double closestDist = eyePos.m_82557_(maxEnd);

        for (GlintEntity glint : level.m_45976_(GlintEntity.class, searchBox)) {
            // Each glint's box is grown by 0.5 to make it easier to hit.
            AABB boundingBox = glint.m_20191_().m_82400_(0.5);
            Optional<Vec3> hit = boundingBox.m_82371_(eyePos, maxEnd);
            if (hit.isPresent()) {
                double dist = eyePos.m_82557_(hit.get());
                if (dist < closestDist) { closestDist = dist; maxEnd = hit.get(); hittingGlint = true; }
            }
        }

        // On a glint hit the end jitters by up to 0.05 on each axis every tick.
        if (hittingGlint) maxEnd = maxEnd.m_82520_((level.f_46441_.m_188500_()-0.5)*0.1, (level.f_46441_.m_188500_()-0.5)*0.1, (level.f_46441_.m_188500_()-0.5)*0.1);
        targetEnd = maxEnd;

        // --- 强力吸入流向计算 (Particle Flow Logic) ---
        // 从终点指向起点
        Vec3 pullDir = targetStart.m_82546_(targetEnd).m_82541_().m_82490_(0.4);

        if (level.f_46441_.m_188501_() < 0.5f) {
            double rx = targetEnd.f_82479_ + (level.f_46441_.m_188500_() - 0.5);
            double ry = targetEnd.f_82480_ + (level.f_46441_.m_188500_() - 0.5);
            double rz = targetEnd.f_82481_ + (level.f_46441_.m_188500_() - 0.5);
        }

        // 命中实体时，制造“流体汇聚”感
        if (hittingGlint) {
            // pullDir points from the end back to the start with length 0.4. Each tick makes two
            // bursts within ±0.25 of the end, with the main particle moving at 1.5 times pullDir.
            for (int i = 0; i < 2; i++) {
                double rx = targetEnd.f_82479_ + (level.f_46441_.m_188500_() - 0.5) * 0.5;
                double ry = targetEnd.f_82480_ + (level.f_46441_.m_188500_() - 0.5) * 0.5;
                double rz = targetEnd.f_82481_ + (level.f_46441_.m_188500_() - 0.5) * 0.5;
                
                // 发射强力速度粒子，模拟吸入流动
                level.m_7106_(ParticleTypes.f_175830_, rx, ry, rz, pullDir.f_82479_ * 1.5, pullDir.f_82480_ * 1.5, pullDir.f_82481_ * 1.5);
                // 偶尔伴随少量附加粒子
                if (level.f_46441_.m_188501_() < 0.4f) {
                    // Extra particles appear with 40% and 20% chances per burst, moving at the
                    // unscaled pull speed.
                    level.m_7106_(ParticleTypes.f_175827_, rx, ry, rz, pullDir.f_82479_, pullDir.f_82480_, pullDir.f_82481_);
                }
                if (level.f_46441_.m_188501_() < 0.2f) {
                    level.m_7106_(ParticleTypes.f_123795_, rx, ry, rz, pullDir.f_82479_, pullDir.f_82480_, pullDir.f_82481_);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES || beamIntensity <= 0.05f) return;
        float partialTicks = event.getPartialTick();
        // Blending by the frame's fraction of a tick keeps the beam from stepping between ticks.
        Vec3 smoothStart = prevStart.m_165921_(targetStart, partialTicks);
        Vec3 smoothEnd = prevEnd.m_165921_(targetEnd, partialTicks);

        Minecraft mc = Minecraft.m_91087_();
        MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
        Vec3 camPos = mc.f_91063_.m_109153_().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        // Endpoints are world coordinates, so the pose is shifted by the negated camera position.
        // It is pushed here and popped at the end so later rendering is not offset.
        poseStack.m_85836_();
        poseStack.m_85837_(-camPos.f_82479_, -camPos.f_82480_, -camPos.f_82481_);

        // Widths pulse by ±15% with the player's tick count.
        float timePulse = 1.0f + 0.15f * Mth.m_14031_(mc.f_91074_.f_19797_ * 0.8f);
        float coreWidth = 0.015f * beamIntensity * timePulse;
        float midWidth = 0.04f * beamIntensity * timePulse;
        float outerWidth = 0.10f * beamIntensity * timePulse;

        // Drawn widest to narrowest: blue shell, cyan middle, white core. Alphas scale with
        // intensity; at 0.5 they are 20, 60 and 127.
        drawCylinder(poseStack, bufferSource.m_6299_(RenderType.m_110502_()), smoothStart, smoothEnd, outerWidth, 0, 100, 255, (int)(40 * beamIntensity));
        drawCylinder(poseStack, bufferSource.m_6299_(RenderType.m_110502_()), smoothStart, smoothEnd, midWidth, 0, 255, 255, (int)(120 * beamIntensity));
        drawCylinder(poseStack, bufferSource.m_6299_(RenderType.m_110502_()), smoothStart, smoothEnd, coreWidth, 255, 255, 255, (int)(255 * beamIntensity));

        // Flushes the batched quads before the pose is popped.
        bufferSource.m_109912_(RenderType.m_110502_());
        poseStack.m_85849_();
    }

    /**
     * Builds a five-sided open prism of quads from start to end, with width as the radius of its
     * cross-section.
     */
    private static void drawCylinder(PoseStack poseStack, VertexConsumer consumer, Vec3 start, Vec3 end, float width, int r, int g, int b, int a) {
        Vec3 dir = end.m_82546_(start).m_82541_();
        Vec3 p1 = dir.m_82537_(new Vec3(0,1,0));
        // For a nearly vertical beam, the cross product with the up axis is almost zero, so the X
        // axis is used instead.
        if (p1.m_82556_() < 1e-6) p1 = dir.m_82537_(new Vec3(1,0,0));
        p1 = p1.m_82541_();
        // p1 and p2 are perpendicular to the beam and to each other, forming the cross-section
        // frame.
        Vec3 p2 = dir.m_82537_(p1).m_82541_();
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // 全亮光照
        int light = 15728880;
        int sides = 5;
        for (int i = 0; i < sides; i++) {
            // Each side spans a fifth of a full turn. A ring point at angle a is cos(a)·width
            // along p1 plus sin(a)·width along p2.
            float a1 = (float) i / sides * 6.2831855f;
            float a2 = (float) (i + 1) / sides * 6.2831855f;
            Vec3 s1 = start.m_82549_(p1.m_82490_(Mth.m_14089_(a1) * width)).m_82549_(p2.m_82490_(Mth.m_14031_(a1) * width));
            Vec3 s2 = start.m_82549_(p1.m_82490_(Mth.m_14089_(a2) * width)).m_82549_(p2.m_82490_(Mth.m_14031_(a2) * width));
            Vec3 e1 = end.m_82549_(p1.m_82490_(Mth.m_14089_(a1) * width)).m_82549_(p2.m_82490_(Mth.m_14031_(a1) * width));
            Vec3 e2 = end.m_82549_(p1.m_82490_(Mth.m_14089_(a2) * width)).m_82549_(p2.m_82490_(Mth.m_14031_(a2) * width));
            // Vertex order start, start, end, end walks around the rim, so each quad forms one
            // side face.
            consumer.m_252986_(matrix, (float)s1.f_82479_, (float)s1.f_82480_, (float)s1.f_82481_).m_6122_(r, g, b, a).m_85969_(light).m_5752_();
            consumer.m_252986_(matrix, (float)s2.f_82479_, (float)s2.f_82480_, (float)s2.f_82481_).m_6122_(r, g, b, a).m_85969_(light).m_5752_();
            consumer.m_252986_(matrix, (float)e2.f_82479_, (float)e2.f_82480_, (float)e2.f_82481_).m_6122_(r, g, b, a).m_85969_(light).m_5752_();
            consumer.m_252986_(matrix, (float)e1.f_82479_, (float)e1.f_82480_, (float)e1.f_82481_).m_6122_(r, g, b, a).m_85969_(light).m_5752_();
        }
    }

    private static class LaserLoopSoundInstance extends AbstractTickableSoundInstance {
        private final Player player;
        public LaserLoopSoundInstance(Player player) {
            super(SoundEvents.f_11737_, SoundSource.PLAYERS, SoundInstance.m_235150_());
            this.player = player;
            // The 0.8 here matches the value each tick sets at full intensity.
            this.f_119578_ = true;
            this.f_119579_ = 0;
            this.f_119573_ = 0.8f;
        }
        public void stopSound() { this.m_119609_(); }
        @Override
        public void m_7788_() {
            // 再次校验：玩家必须存活且正在使用物品
            if (player.m_6084_() && player.m_6117_()) {
                // Follows the player's position every tick.
                this.f_119575_ = player.m_20185_(); this.f_119576_ = player.m_20186_(); this.f_119577_ = player.m_20189_();
                // Volume scales with intensity, and pitch runs from 0.8 at zero to 1.0 at full; at
                // 0.5 it is 0.9.
                this.f_119573_ = 0.8f * beamIntensity;
                this.f_119574_ = 1.0f + (beamIntensity - 1.0f) * 0.2f;
            } else {
                // Stops once the player dies or stops using the item; the handler then sees it as
                // finished and creates a new loop on the next use.
                this.m_119609_();
            }
        }
    }
}
