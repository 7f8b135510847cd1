/*
 * Runs on each END level tick of the level whose key matches DIMENSION_ID and branches on the
 * state field of that level's ChromaWorldData. While state is 1, every 30 game ticks each player
 * gets one attempt to place a randomly chosen crystal block in a random column within 16 blocks
 * horizontally. For any other state, every 10 ticks the code scans a box around each player, and
 * each block that isLuminoforCrystal matches is removed with an 80% chance, with sound and
 * particles. getRandomLuminoforCrystal picks the block to place; Blocks.f_50125_ and
 * isSolidSnowOrIce decide where it may go.
 */
package net.soldedor.events;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.init.Universe3090CustomEntities;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.worlddata.ChromaWorldData;

@Mod.EventBusSubscriber(modid = "universe3090")
public class AeroCrystalGrowthHandler {

    private static final String DIMENSION_ID = "universe3090:white_noise_dimension";

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // The START phase and levels whose m_5776_() is true are skipped; the cast below assumes
        // every level left is a ServerLevel.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;
        
        ServerLevel level = (ServerLevel) event.level;
        
        if (!level.m_46472_().m_135782_().toString().equals(DIMENSION_ID)) {
            return;
        }

        ChromaWorldData data = ChromaWorldData.get(level);

        // The tick-count modulo limits growth to one pass every 30 ticks, with one attempt per
        // player in the level.
        if (data.state == 1 && level.m_46467_() % 30 == 0) {
            for (ServerPlayer player : level.m_6907_()) {
                BlockPos playerPos = player.m_20183_();
                
                // m_188503_(33) gives 0 to 32, so the offset runs from -16 to 16; a draw of 0 with
                // the player at x 100 gives rx 84.
                int rx = playerPos.m_123341_() + level.f_46441_.m_188503_(33) - 16;
                int rz = playerPos.m_123343_() + level.f_46441_.m_188503_(33) - 16;
                
                // ry comes from the WORLD_SURFACE heightmap; the block checked is at ry - 1, and
                // the position ry is used when the crystal is placed on top.
                int ry = level.m_6924_(Heightmap.Types.WORLD_SURFACE, rx, rz);
                
                BlockPos surfacePos = new BlockPos(rx, ry - 1, rz);
                BlockState surfaceState = level.m_8055_(surfacePos);
                
                Block crystalToSpawn = getRandomLuminoforCrystal(level);
                // If the chosen block is null, this player gets no placement this pass.
                if (crystalToSpawn == null) continue;

                // A surface block of Blocks.f_50125_ is replaced in place. Otherwise the crystal
                // goes one block above, but only when isSolidSnowOrIce matches and m_46859_ holds
                // for that upper position.
                if (surfaceState.m_60713_(Blocks.f_50125_)) {
                    level.m_7731_(surfacePos, crystalToSpawn.m_49966_(), 3);
                    level.m_5594_(null, surfacePos, SoundEvents.f_144048_, SoundSource.BLOCKS, 0.6F, 1.2F);
                
                } else if (isSolidSnowOrIce(surfaceState) && level.m_46859_(new BlockPos(rx, ry, rz))) {
                    level.m_7731_(new BlockPos(rx, ry, rz), crystalToSpawn.m_49966_(), 3);
                    level.m_5594_(null, new BlockPos(rx, ry, rz), SoundEvents.f_144048_, SoundSource.BLOCKS, 0.6F, 1.2F);
                }
            }
        }

        // Any state other than 1 runs this sweep, every 10 ticks.
        if (data.state != 1 && level.m_46467_() % 10 == 0) {
            for (ServerPlayer player : level.m_6907_()) {
                BlockPos playerPos = player.m_20183_();
                // The box spans 33 x 21 x 33 = 14,553 positions per player, all read on each pass.
                // Where two players' boxes overlap, a crystal in the shared area gets two 80%
                // rolls.
                Iterable<BlockPos> blocks = BlockPos.m_121940_(
                    playerPos.m_7918_(-16, -10, -16),
                    playerPos.m_7918_(16, 10, 16)
                );
                
                for (BlockPos pos : blocks) {
                    BlockState state = level.m_8055_(pos);
                    if (isLuminoforCrystal(state)) {
                        // Each crystal has an independent 0.8 chance per roll; one that survives
                        // three rolls does so with probability 0.2^3 = 0.008.
                        if (level.f_46441_.m_188501_() < 0.8f) {
                            level.m_7471_(pos, false);
                            level.m_5594_(null, pos, SoundEvents.f_144242_, SoundSource.BLOCKS, 0.6F, 1.4F);
                            level.m_8767_(ParticleTypes.f_123810_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 10, 0.25, 0.25, 0.25, 0.08);
                            level.m_8767_(ParticleTypes.f_175821_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 10, 0.25, 0.25, 0.25, 0.08);
                        }
                    }
                }
            }
        }
    }

    /**
     * One random float picks the block: below 0.55 gives the base crystal, 0.55 to 0.85 gives
     * aqua, and anything higher gives pink, a 55/30/15 split.
     */
    private static Block getRandomLuminoforCrystal(ServerLevel level) {
        float chance = level.f_46441_.m_188501_();
        if (chance < 0.55f) {
            return Universe3090ModBlocks.LUMINOFOR_CRYSTAL_BASE.get();
        } else if (chance < 0.85f) {
            return Universe3090CustomEntities.AQUA_LUMINOFOR_CRYSTAL;
        } else {
            return Universe3090CustomEntities.PINK_LUMINOFOR_CRYSTAL;
        }
    }

	private static boolean isLuminoforCrystal(BlockState state) {
	    if (state == null) return false;
	    Block block = state.m_60734_();
	    
	    // Blocks without a registry key keep an empty path, so the substring tests fail and only
	    // the identity checks can match.
	    String path = "";
	    ResourceLocation loc = ForgeRegistries.BLOCKS.getKey(block);
	    if (loc != null) {
	        path = loc.m_135815_();
	    }

	    // Any block whose registry path contains "luminofor" or "crystal" matches, whatever its
	    // namespace, so the sweep can remove blocks beyond the four listed here.
	    return path.contains("luminofor") || 
	           path.contains("crystal") ||
	           (Universe3090ModBlocks.LUMINOFOR_CRYSTAL_BASE != null && block == Universe3090ModBlocks.LUMINOFOR_CRYSTAL_BASE.get()) ||
	           block == Universe3090CustomEntities.DIMMED_LUMINOFOR_CRYSTAL || 
	           block == Universe3090CustomEntities.AQUA_LUMINOFOR_CRYSTAL || 
	           block == Universe3090CustomEntities.PINK_LUMINOFOR_CRYSTAL;
	}

    /**
     * A block on top of which a crystal may be placed must be one of these five vanilla Blocks
     * fields.
     */
    private static boolean isSolidSnowOrIce(BlockState state) {
        return state.m_60713_(Blocks.f_50127_) || state.m_60713_(Blocks.f_152499_) || state.m_60713_(Blocks.f_50126_) || 
               state.m_60713_(Blocks.f_50354_) || state.m_60713_(Blocks.f_50568_);
    }
}
