/*
 * Places an entity at a portal in the destination level. placeEntity searches near entrancePos,
 * builds a portal there when none is found, then calls repositionEntity and sets the returned
 * entity's position on the chosen block. level is the only level searched and built in; the
 * currentWorld and destWorld arguments are not read.
 */
package net.soldedor.world.teleporter;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.util.ITeleporter;
import net.soldedor.init.Universe3090ModBlocks;

/**
 * Places an entity that went through a portal at a white-noise portal in the destination level:
 * one within 16 blocks of the source portal's x and z, or a new framed one built there.
 */
public class WhiteNoiseDimensionTeleporter implements ITeleporter {
	private static final int SEARCH_RADIUS = 16;
	private final ServerLevel level;
	private final BlockPos entrancePos;

	public WhiteNoiseDimensionTeleporter(ServerLevel level, BlockPos entrancePos) {
		this.level = level;
		this.entrancePos = entrancePos;
	}

	@Override
	public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
		BlockPos portal = findPortal();
		if (portal == null)
			portal = createPortal();
		Entity moved = repositionEntity.apply(false);
		// x and z are centred on the block with +0.5; y is the portal block's own y, its lowest
		// block when found by search.
		moved.m_6021_(portal.m_123341_() + 0.5, portal.m_123342_(), portal.m_123343_() + 0.5);
		return moved;
	}

	/**
	 * The lowest portal block of the nearest column holding one, or null.
	 */
	private BlockPos findPortal() {
		BlockPos best = null;
		double bestDist = Double.MAX_VALUE;
		// Scans a 33 by 33 square of columns (dx and dz from -16 to 16), each from m_141937_ up to
		// just below m_151558_.
		for (int dx = -SEARCH_RADIUS; dx <= SEARCH_RADIUS; dx++) {
			for (int dz = -SEARCH_RADIUS; dz <= SEARCH_RADIUS; dz++) {
				for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
					BlockPos pos = new BlockPos(entrancePos.m_123341_() + dx, y, entrancePos.m_123343_() + dz);
					if (isPortal(level.m_8055_(pos))) {
						// Measured to entrancePos including its y; on a tie the earlier column,
						// smaller dx then dz, is kept.
						double dist = pos.m_123331_(entrancePos);
						if (dist < bestDist) {
							best = pos;
							bestDist = dist;
						}
						// Stops this column at its lowest portal block, so only that block is
						// compared.
						break;
					}
				}
			}
		}
		return best;
	}

	private static boolean isPortal(BlockState state) {
		return state.m_60713_(Universe3090ModBlocks.WHITE_NOISE_DIMENSION_PORTAL.get());
	}

	/**
	 * A 4x5 frame on the X axis standing on the ground at the source portal's x and z (at its y
	 * where the column is empty), with air cleared around the opening, then filled with portal.
	 */
	private BlockPos createPortal() {
		int x = entrancePos.m_123341_();
		int z = entrancePos.m_123343_();
		int ground = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z);
		// When the heightmap value is not above m_141937_, the column is treated as empty and the
		// entrance's y is used.
		int y = ground > level.m_141937_() ? ground : entrancePos.m_123342_();
		BlockState frame = Universe3090ModBlocks.COMPRESSED_HYPER_SNOW.get().m_49966_();
		// i from -1 to 2 spans x + 1 down to x - 2 and h from -1 to 3 spans five rows; edge blocks
		// become frame, and the inside, i 0 to 1 by h 0 to 2, becomes f_50016_.
		for (int i = -1; i <= 2; i++) {
			for (int h = -1; h <= 3; h++) {
				BlockPos pos = new BlockPos(x - i, y + h, z);
				boolean edge = i == -1 || i == 2 || h == -1 || h == 3;
				level.m_7731_(pos, edge ? frame : Blocks.f_50016_.m_49966_(), 18);
			}
		}
		BlockPos bottom = new BlockPos(x, y, z);
		// From (x, y, z) the shape finds frame at x + 1, so bottomLeft is this block; it measures
		// toward WEST to get width 2 and height 3, matching the frame just built.
		new WhiteNoiseDimensionPortalShape(level, bottom, Direction.Axis.X).createPortalBlocks();
		return bottom;
	}
}
