/*
 * Moves a player into a server level, at a standable spot near the same x and z. findSafeSpot
 * reads each column's height from the motion-blocking heightmap; in a level with a ceiling it
 * scans down from the roof instead. The first column whose standing block holds no fluid wins.
 */
package net.soldedor.util;

import java.util.function.IntPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.Heightmap;

public class SafeTeleporter {

    /**
     * A radius of 16 allows up to 33 × 33 = 1089 columns to be checked.
     */
    private static final int SEARCH_RADIUS = 16;

    /**
     * Moves the player into the level, onto the top solid block of the nearest column (searched
     * ring by ring around the player's x and z) whose top is not a fluid; in a level with a ceiling,
     * onto the first such block below the roof with two free blocks above it. With no such column
     * the player keeps x, y and z.
     */
    public static void teleportSafely(ServerPlayer player, ServerLevel level) {
        BlockPos from = player.m_20183_();
        BlockPos spot = findSafeSpot(level, from);
        if (spot == null) spot = from;
        // Adding 0.5 centres the player on the block; yaw and pitch stay as they were.
        player.m_8999_(level, spot.m_123341_() + 0.5, spot.m_123342_(), spot.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
    }

    private static BlockPos findSafeSpot(ServerLevel level, BlockPos around) {
        // Ring r is the square border at Chebyshev distance r: r = 0 is the player's own column, r
        // = 1 its 8 neighbours, and r = 2 the 16 around those.
        for (int r = 0; r <= SEARCH_RADIUS; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // Cells inside the ring were checked on an earlier pass and are skipped.
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != r) continue;
                    int x = around.m_123341_() + dx;
                    int z = around.m_123343_() + dz;
                    // The heightmap gives the first air above the top block, so feet and head are free.
                    int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z);
                    // Under a ceiling that top is the roof: go down to the first solid block with two free
                    // blocks above it.
                    if (level.m_6042_().f_63856_()) {
                        IntPredicate air = h -> level.m_8055_(new BlockPos(x, h, z)).m_60795_();
                        // The do-while steps down at least once, off the roof, and stops at the
                        // build floor.
                        do y--; while (y > level.m_141937_() && !(air.test(y) && air.test(y + 1) && !air.test(y - 1)));
                    }
                    // A column with no spot above the build floor is skipped.
                    if (y <= level.m_141937_()) continue;
                    if (level.m_8055_(new BlockPos(x, y - 1, z)).m_60819_().m_76178_()) {
                        return new BlockPos(x, y, z);
                    }
                }
            }
        }
        return null;
    }
}
