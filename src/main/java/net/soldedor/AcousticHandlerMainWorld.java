/*
 * Tracks a per-player noise level on the server and drives a reverb effect on the client, both
 * only in the level whose key is universe3090:white_noise_dimension. On the server, a player tick
 * handler adjusts a float kept in the player's persistent NBT every 10 ticks, and jump and
 * block-break events add one-off spikes. Both paths scale gains by 2.5 when isIndoor reports a
 * roof. On the client, the same roof test gates a 64-ray sphere scan that feeds AcousticScaler.
 * Its EchoParameters are written into an OpenAL EFX EAX reverb effect bound to an auxiliary slot,
 * which initOpenAL must create first.
 */
package net.soldedor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.lwjgl.openal.EXTEfx;

// ---------------------------------------------------------
// ЕДИНЫЙ КЛАСС МОДА (Common + Server + Client)
// ---------------------------------------------------------
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AcousticHandlerMainWorld {

    /**
     * NBT key under which both the periodic update and the spikes read and write the noise value;
     * an absent key reads as 0.
     */
    public static final String NOISE_TAG = "AcousticNoise";
    /**
     * Upper clamp for the noise value; the tick update also clamps at 0, while the spike path
     * clamps only at this top.
     */
    public static final float MAX_NOISE = 100.0f;

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // Реестры можно регистрировать здесь, если появятся блоки/предметы
    }

    // --- Общие утилиты ---

    public static boolean isTargetDimension(Level level) {
        // Compares the full namespaced id string of the level's key; any other dimension disables
        // both the server noise logic and the client reverb.
        return level.m_46472_().m_135782_().toString().equals("universe3090:white_noise_dimension");
    }

    /**
     * Roof test by majority vote: the player's column and four columns 2 blocks away along X and Z
     * are sampled, so a single overhang or a single gap does not flip the result.
     */
    public static boolean isIndoor(net.minecraft.world.entity.player.Player player, Level level) {
        // Null input counts as outdoors rather than throwing.
        if (player == null || level == null) return false;
        
        BlockPos pos = player.m_20183_();
        int r = 2;
        // Глаза игрока + 1 блок вверх
        double threshold = player.m_20188_() + 1.0;

        // Высота MOTION_BLOCKING в точке игрока и в 4 точках вокруг
        int h1 = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_());
        // The four offsets form a plus shape; diagonal columns are not sampled.
        int h2 = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_() + r, pos.m_123343_());
        int h3 = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_() - r, pos.m_123343_());
        int h4 = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_() + r);
        int h5 = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_() - r);

        // Логика солидарности: если 3 из 5 замеров найдут потолок
        int roofCountLocal = 0;
        // A column counts as roofed when its MOTION_BLOCKING height is strictly above eye height
        // plus one. Example: eye y 65.6 gives threshold 66.6; heights 70, 70, 64, 70, 64 give
        // three hits, so the player counts as indoors.
        if (h1 > threshold) roofCountLocal++;
        if (h2 > threshold) roofCountLocal++;
        if (h3 > threshold) roofCountLocal++;
        if (h4 > threshold) roofCountLocal++;
        if (h5 > threshold) roofCountLocal++;

        return roofCountLocal >= 3;
    }

    // =========================================================
    // СЕРВЕРНАЯ ЛОГИКА (ИГРОВЫЕ СОБЫТИЯ)
    // =========================================================
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ServerAcousticEngine {

        // ОПТИМИЗАЦИЯ: Расчет статуса раз в 10 тиков (0.5 сек) вместо каждого тика.
        // Данные NBT обновляются сразу при событиях (прыжок, ломание блока),
        // но физика движения (бег/сидя) проверяется реже.
        private static final int TICK_RATE = 10; 

        /**
         * The condition below limits the work to the END phase and to levels whose m_5776_ check
         * is false.
         */
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
                Player player = event.player;
                Level level = player.m_9236_();

                // 1. Проверка измерения
                if (!AcousticHandlerMainWorld.isTargetDimension(level)) return;
                
                // 2. Пропуск тактов для оптимизации
                if (player.f_19797_ % TICK_RATE != 0) return;

                // 3. Получение текущего уровня шума
                CompoundTag nbt = player.getPersistentData();
                // A missing tag starts the player at 0 noise.
                float currentNoise = nbt.m_128441_(AcousticHandlerMainWorld.NOISE_TAG) ? nbt.m_128457_(AcousticHandlerMainWorld.NOISE_TAG) : 0.0f;
                float noiseDelta = 0.0f;
                
                // Логика солидарности 3 из 5
                boolean isIndoors = AcousticHandlerMainWorld.isIndoor(player, level);
                // The 2.5 factor only amplifies the two gaining branches; the two decaying
                // branches use fixed -15 and -5.
                float acousticMultiplier = isIndoors ? 2.5f : 1.0f;

                // 4. Вычисление дельты шума
                if (player.m_6047_()) {
                    noiseDelta = -15.0f; // Красться — тишина
                } else if (player.m_20142_()) {
                    // Example: from 80 in this branch indoors, 80 + 37.5 clamps to 100; outdoors
                    // it would be 95.
                    noiseDelta = 15.0f * acousticMultiplier;
                } else if (player.f_19787_ > player.f_19867_) {
                    // Reached only when neither earlier check held and f_19787_ exceeds f_19867_;
                    // each cycle adds 5, or 12.5 indoors.
                    noiseDelta = 5.0f * acousticMultiplier;
                } else {
                    noiseDelta = -5.0f; // Стоим — тихое восстановление
                }

                // 5. Применение с ограничением в пределах диапазона и записью в NBT
                float newNoise = Math.max(0.0f, Math.min(AcousticHandlerMainWorld.MAX_NOISE, currentNoise + noiseDelta));
                
                // Запись только если значение реально изменилось
                if (Math.abs(newNoise - currentNoise) > 0.1f) {
                    // Changes of 0.1 or less are not written, so once noise sits at 0 or 100 the
                    // stored tag is left untouched each cycle.
                    nbt.m_128350_(AcousticHandlerMainWorld.NOISE_TAG, newNoise);
                }
            }
        }

        // Событие: Прыжок (Резкий шум)
        @SubscribeEvent
        public static void onPlayerJump(LivingEvent.LivingJumpEvent event) {
            // The pattern match excludes non-player living entities; the same side and dimension
            // checks as the tick handler apply.
            if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_() &&
                AcousticHandlerMainWorld.isTargetDimension(player.m_9236_())) {
                // A jump adds 15, or 37.5 under a roof.
                addNoiseSpike(player, 15.0f);
            }
        }

        // Событие: Ломание блока (Резкий шум)
        @SubscribeEvent
        public static void onBlockBreak(BlockEvent.BreakEvent event) {
            // getPlayer is null-checked before its level is read; breaking a block adds 25, or
            // 62.5 under a roof.
            if (event.getPlayer() != null && !event.getPlayer().m_9236_().m_5776_() &&
                AcousticHandlerMainWorld.isTargetDimension(event.getPlayer().m_9236_())) {
                addNoiseSpike(event.getPlayer(), 25.0f);
            }
        }

        /**
         * Shared by both event handlers; it applies at once instead of waiting for the 10-tick
         * cycle, so spikes land between periodic updates.
         */
        private static void addNoiseSpike(Player player, float amount) {
            CompoundTag nbt = player.getPersistentData();
            float currentNoise = nbt.m_128441_(AcousticHandlerMainWorld.NOISE_TAG) ? nbt.m_128457_(AcousticHandlerMainWorld.NOISE_TAG) : 0.0f;
            
            float multiplier = AcousticHandlerMainWorld.isIndoor(player, player.m_9236_()) ? 2.5f : 1.0f;
            
            // Only the top is clamped here, since both callers pass positive amounts. Example: 50
            // + 25 * 2.5 = 112.5, stored as 100.
            float newNoise = Math.min(AcousticHandlerMainWorld.MAX_NOISE, currentNoise + (amount * multiplier));
            if (Math.abs(newNoise - currentNoise) > 0.1f) {
                nbt.m_128350_(AcousticHandlerMainWorld.NOISE_TAG, newNoise);
            }
        }
    }

    // =========================================================
    // КЛИЕНТСКАЯ ЛОГИКА (эффекты OpenAL EFX): сфера Фибоначчи, детектор коридоров,
    // поглощение по материалам, пересканирование только при смещении игрока.
    // =========================================================
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientAcousticEngine {

        /**
         * Number of directions sampled per scan; also the divisor for both averages.
         */
        private static final int RAYS_COUNT = 64;
        /**
         * Ray length in blocks; a ray that hits nothing counts as this full distance, so open
         * space pushes the average and the maximum toward 40.
         */
        private static final float MAX_RAY_DISTANCE = 40.0f;
        /**
         * Ticks between movement checks while indoors; the counter only advances on indoor ticks.
         */
        private static final int SCAN_INTERVAL_TICKS = 10;
        private static int tickCounter = 0;
        /**
         * Position of the last completed scan; it starts at the zero vector, so the first indoor
         * check compares against the origin.
         */
        private static Vec3 lastScanPos = Vec3.f_82478_;

        // Отслеживание перехода между поверхностью и подземельем
        private static boolean wasIndoorsLastTick = false;

        // OpenAL identifiers
        private static int effectSlot = -1;
        /**
         * Both handles stay -1 until creation succeeds, and every OpenAL write checks them first.
         */
        private static int reverbEffect = -1;

        /**
         * Returns -1 until initOpenAL has assigned the slot.
         */
        public static int getEffectSlot() {
            return effectSlot;
        }

        /**
         * Returns at once when the slot exists. Setting the effect type to EAX reverb lets the
         * later AL_EAXREVERB_* parameters apply to it.
         */
        public static void initOpenAL() {
            if (effectSlot != -1) return;
            try {
                effectSlot = EXTEfx.alGenAuxiliaryEffectSlots();
                reverbEffect = EXTEfx.alGenEffects();
                
                // Тип эффекта: EAX reverb
                EXTEfx.alEffecti(reverbEffect, EXTEfx.AL_EFFECT_TYPE, EXTEfx.AL_EFFECT_EAXREVERB);
            } catch (Exception e) {
                // A failure leaves any handle not yet assigned at -1, so later writes are skipped;
                // the next tick retries only while the slot itself is still -1.
                System.err.println("[AcousticMod] \u041e\u0448\u0438\u0431\u043a\u0430 \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 OpenAL: " + e.getMessage());
            }
        }

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            
            if (effectSlot == -1) initOpenAL();

            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            Level level = mc.f_91073_;

            // Without a player or level nothing runs, including the disable path.
            if (player == null || level == null) return;

            // 1. Проверка измерения
            boolean isValidDimension = AcousticHandlerMainWorld.isTargetDimension(level);
            
            // 2. ГЛОБАЛЬНАЯ ПРОВЕРКА: Включить или выключить эффект
            boolean isIndoors = isValidDimension && AcousticHandlerMainWorld.isIndoor(player, level);

            // Leaving the dimension or stepping outdoors zeroes the reverb once, on the first such
            // tick, tracked by wasIndoorsLastTick.
            if (!isIndoors) {
                // Если мы не в измерении или на поверхности — выключаем эхо и выходим
                if (wasIndoorsLastTick) {
                    disableEcho();
                    wasIndoorsLastTick = false;
                }
                return;
            }

            // --- ДАЛЬШЕ КОД ВЫПОЛНЯЕТСЯ ТОЛЬКО ЕСЛИ МЫ В ПОДЗЕМЕЛЬЕ ---
            wasIndoorsLastTick = true;
            tickCounter++;
            // Every 10 indoor ticks the result of m_82557_ against the last scan position is
            // compared with 0.5, so a player standing still triggers no rays.
            if (tickCounter >= SCAN_INTERVAL_TICKS) {
                tickCounter = 0;
                // Сравнивается квадрат расстояния
                if (player.m_20182_().m_82557_(lastScanPos) > 0.5) {
                    lastScanPos = player.m_20182_();
                    // lastScanPos is updated before scanning, so the next comparison is made
                    // against this scan's origin.
                    scanEnvironment(player, level);
                }
            }
        }

        /**
         * Сбрасывает эхо до нуля при выходе на поверхность или в другое измерение.
         */
        private static void disableEcho() {
            // Only gain is set to 0; the other reverb parameters keep their last scanned values.
            // Re-binding the effect to the slot makes the changed gain take effect.
            if (reverbEffect == -1 || effectSlot == -1) return;
            EXTEfx.alEffectf(reverbEffect, EXTEfx.AL_REVERB_GAIN, 0.0f);
            EXTEfx.alAuxiliaryEffectSloti(effectSlot, EXTEfx.AL_EFFECTSLOT_EFFECT, reverbEffect);
        }

        /**
         * Casts RAYS_COUNT rays from the eye position and accumulates hit distance, the largest
         * distance and per-ray reflectivity, then averages them for AcousticScaler.
         */
        private static void scanEnvironment(LocalPlayer player, Level level) {
            Vec3 eyePos = player.m_146892_();
            float totalDistance = 0.0f;
            float maxDistance = 0.0f;
            float totalReflectivity = 0.0f;

            // Равномерное распределение по сфере через спираль Фибоначчи
            float phi = (float) (Math.PI * (3.0 - Math.sqrt(5.0))); 

            // phi is the golden angle, about 2.39996 radians; stepping theta by it while y falls
            // linearly spreads the directions evenly over the unit sphere.
            for (int i = 0; i < RAYS_COUNT; i++) {
                // Расчет направления на основе сферы Фибоначчи
                float y = 1.0f - (i / (float) (RAYS_COUNT - 1)) * 2.0f; 
                // y runs from 1 at i = 0 to -1 at i = 63, and radius is the horizontal circle at
                // that height, so i = 0 gives the straight-up direction (0, 1, 0).
                float radius = (float) Math.sqrt(1.0f - y * y);         
                float theta = phi * i;                                  

                Vec3 direction = new Vec3(
                        (float) Math.cos(theta) * radius, 
                        y, 
                        (float) Math.sin(theta) * radius
                );

                // The direction has unit length, so scaling by 40 puts the ray end 40 blocks away.
                Vec3 endPos = eyePos.m_82549_(direction.m_82490_(MAX_RAY_DISTANCE));
                // VISUAL block shapes are traced and fluids are ignored.
                ClipContext context = new ClipContext(eyePos, endPos, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, player);
                BlockHitResult hitResult = level.m_45547_(context);

                float distance;
                // A ray with no block hit keeps 0.1 reflectivity.
                float reflectivity = 0.1f;

                if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                    // Distance is measured to the exact hit point, not to the block centre.
                    distance = (float) eyePos.m_82554_(hitResult.m_82450_());
                    BlockState hitState = level.m_8055_(hitResult.m_82425_());
                    reflectivity = getBlockReflectivity(hitState);
                } else {
                    distance = MAX_RAY_DISTANCE;
                }

                totalDistance += distance;
                if (distance > maxDistance) maxDistance = distance;
                // Misses add their 0.1 too, so open directions pull the average reflectivity down.
                totalReflectivity += reflectivity;
            }

            // Example: 64 rays summing to 320 give avgDistance 5.
            float avgDistance = totalDistance / RAYS_COUNT;
            float avgReflectivity = totalReflectivity / RAYS_COUNT;

            EchoParameters params = AcousticScaler.calculate(avgDistance, maxDistance, avgReflectivity);
            applyToOpenAL(params);
        }

        /**
         * Picks a fixed reflectivity: a block whose registry path is office_carpet_block gets 0.05
         * in any namespace, then two tag groups give 0.15 and 0.95, and any other block gets 0.6.
         * The checks run in this order, so the carpet test wins over the tags.
         */
        private static float getBlockReflectivity(BlockState state) {
            ResourceLocation blockId = BuiltInRegistries.f_256975_.m_7981_(state.m_60734_());
            
            if (blockId != null && blockId.m_135815_().equals("office_carpet_block")) {
                return 0.05f; 
            }
            
            // A block in both tag groups takes 0.15, because this group is tested first.
            if (state.m_204336_(BlockTags.f_13089_) || state.m_204336_(BlockTags.f_13035_) || state.m_204336_(BlockTags.f_144274_)) {
                return 0.15f;
            }
            
            if (state.m_204336_(BlockTags.f_144266_) || state.m_204336_(BlockTags.f_13061_) || state.m_204336_(BlockTags.f_13090_)) {
                return 0.95f; 
            }
            return 0.6f;
        }

        /**
         * Writes the computed values to the effect and re-binds it to the slot so the new settings
         * are used; skipped while either handle is -1.
         */
        private static void applyToOpenAL(EchoParameters params) {
            if (reverbEffect == -1 || effectSlot == -1) return;
            
            // Параметры EAX reverb
            EXTEfx.alEffectf(reverbEffect, EXTEfx.AL_EAXREVERB_DECAY_TIME, params.decayTime);
            EXTEfx.alEffectf(reverbEffect, EXTEfx.AL_EAXREVERB_DIFFUSION, params.diffusion);
            EXTEfx.alEffectf(reverbEffect, EXTEfx.AL_EAXREVERB_DENSITY, params.density);
            EXTEfx.alEffectf(reverbEffect, EXTEfx.AL_EAXREVERB_REFLECTIONS_DELAY, params.reflectionsDelay);
            EXTEfx.alEffectf(reverbEffect, EXTEfx.AL_REVERB_GAIN, params.gain);

            EXTEfx.alAuxiliaryEffectSloti(effectSlot, EXTEfx.AL_EFFECTSLOT_EFFECT, reverbEffect);
        }
    }

    /**
     * Plain holder returned by AcousticScaler.calculate, which overwrites all five defaults.
     */
    public static class EchoParameters {
        public float decayTime = 0.1f;
        public float density = 0.0f;
        public float diffusion = 1.0f;
        public float gain = 0.0f;
        public float reflectionsDelay = 0.0f;
    }

    public static class AcousticScaler {
        /**
         * Turns scan averages into reverb settings. The volume of a sphere with radius avgDistance
         * is capped at 15000 and log-scaled, so normVol lies in 0..1; the cap is reached near
         * avgDistance 15.3.
         */
        public static EchoParameters calculate(float avgDistance, float maxDistance, float avgReflectivity) {
            EchoParameters params = new EchoParameters();
            
            // 1. Базовый объем пространства
            double approxVolume = (4.0 / 3.0 * Math.PI) * Math.pow(avgDistance, 3);
            // Example: avgDistance 5 gives a volume of about 523.6, and ln(524.6) / ln(15001) is
            // about 0.651.
            float normVol = (float) (Math.log(1.0 + Math.min(approxVolume, 15000.0)) / Math.log(15001.0));

            // Base decay time ~0.1, очень сильно зависит от отражаемости
            params.decayTime = 0.1f + (4.4f * normVol * avgReflectivity);

            // Детектор коридоров: если максимальная дистанция намного больше средней,
            // а средняя мала — это узкий лабиринт.
            float corridorIndex = maxDistance / Math.max(avgDistance, 1.0f);
            // The floor of 1 on avgDistance keeps the ratio bounded when rays hit closer than one
            // block. Example: max 40 and avg 5 give index 8, so this branch runs: diffusion
            // max(0.2, 1 - 1.2) = 0.2, density 0.3, delay min(40 / 340, 0.3), about 0.118.
            if (corridorIndex > 2.5f && avgDistance < 15.0f) {
                params.diffusion = Math.max(0.2f, 1.0f - (corridorIndex * 0.15f));
                params.density = 0.3f;
                params.reflectionsDelay = Math.min(maxDistance / 340.0f, 0.3f);
            } else if (normVol > 0.6f) {
                // Large spaces that are not corridors: with normVol above 0.6, the delay ranges
                // from about 0.11 to 0.15.
                params.diffusion = 0.9f;
                params.density = 0.8f;
                params.reflectionsDelay = 0.05f + (normVol * 0.1f);
            } else {
                // Remaining small spaces scale diffusion from 0.7 to 1.0 with normVol, and density
                // between 0.5 and 1.0 with reflectivity.
                params.diffusion = 0.7f + (0.3f * normVol);
                params.density = 0.5f + (0.5f * avgReflectivity);
                params.reflectionsDelay = 0.01f;
            }

            // Gain is reflectivity times normVol, capped at 0.8. Example: reflectivity 0.6 and
            // normVol 0.651 give 0.391, and decayTime for the same inputs is 0.1 + 4.4 * 0.651 *
            // 0.6, about 1.82.
            params.gain = Math.min(0.8f, avgReflectivity * normVol);
            return params;
        }
    }
}
