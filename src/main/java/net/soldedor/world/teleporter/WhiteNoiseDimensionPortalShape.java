/*
 * Measures a portal opening from one position inside it. The constructor walks down and left to
 * the inside bottom-left corner, then measures width along rightDir and height upward, counting
 * any portal blocks already there. isValid and isComplete read these results, and
 * createPortalBlocks fills the measured rectangle. Any failed step leaves width or height at 0,
 * which makes the shape invalid.
 */
package net.soldedor.world.teleporter;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.soldedor.init.Universe3090ModBlocks;

/**
 * A rectangular frame of compressed hyper snow standing on one axis, 2 to 21 blocks wide and 3 to
 * 21 high inside. The inside counts as empty when it holds air or portal blocks.
 */
public class WhiteNoiseDimensionPortalShape {
	private static final int MIN_WIDTH = 2;
	private static final int MAX_WIDTH = 21;
	private static final int MIN_HEIGHT = 3;
	private static final int MAX_HEIGHT = 21;
	private final LevelAccessor level;
	private final Direction.Axis axis;
	private final Direction rightDir;
	/**
	 * Portal blocks inside the opening: findEmptyPortalShape wants 0, and isComplete wants width *
	 * height.
	 */
	private int numPortalBlocks;
	@Nullable
	private BlockPos bottomLeft;
	private int height;
	private int width;

	/**
	 * The empty frame around pos on the given axis, else on the other horizontal axis.
	 */
	public static Optional<WhiteNoiseDimensionPortalShape> findEmptyPortalShape(LevelAccessor level, BlockPos pos, Direction.Axis axis) {
		// Optional.of is never empty here; only the filter decides.
		Optional<WhiteNoiseDimensionPortalShape> shape = Optional.of(new WhiteNoiseDimensionPortalShape(level, pos, axis)).filter(s -> s.isValid() && s.numPortalBlocks == 0);
		if (shape.isPresent())
			return shape;
		// Only the two horizontal axes are tried; Y maps to X.
		Direction.Axis other = axis == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X;
		return Optional.of(new WhiteNoiseDimensionPortalShape(level, pos, other)).filter(s -> s.isValid() && s.numPortalBlocks == 0);
	}

	public WhiteNoiseDimensionPortalShape(LevelAccessor level, BlockPos pos, Direction.Axis axis) {
		this.level = level;
		this.axis = axis;
		// WEST on the X axis, SOUTH on Z; width is counted from bottomLeft toward rightDir.
		this.rightDir = axis == Direction.Axis.X ? Direction.WEST : Direction.SOUTH;
		this.bottomLeft = calculateBottomLeft(pos);
		if (this.bottomLeft != null) {
			this.width = calculateWidth();
			// height stays 0 when width fails, so isValid rejects the shape without scanning rows.
			if (this.width > 0)
				this.height = calculateHeight();
		}
	}

	private static boolean isEmpty(BlockState state) {
		return state.m_60795_() || state.m_60713_(Universe3090ModBlocks.WHITE_NOISE_DIMENSION_PORTAL.get());
	}

	private static boolean isFrame(BlockState state) {
		return state.m_60713_(Universe3090ModBlocks.COMPRESSED_HYPER_SNOW.get());
	}

	/**
	 * Down to the floor of the opening, then left to its edge.
	 */
	@Nullable
	private BlockPos calculateBottomLeft(BlockPos pos) {
		if (!isEmpty(level.m_8055_(pos)))
			return null;
		// Sinks at most MAX_HEIGHT blocks while the block below is still empty.
		for (int i = 0; i < MAX_HEIGHT && isEmpty(level.m_8055_(pos.m_7495_())); i++)
			pos = pos.m_7495_();
		// Left is the opposite of rightDir, so bottomLeft ends at the side the width count starts
		// from.
		Direction leftDir = rightDir.m_122424_();
		for (int i = 0; i < MAX_WIDTH; i++) {
			BlockPos next = pos.m_121945_(leftDir);
			// Steps left only over empty blocks standing on frame.
			if (!isEmpty(level.m_8055_(next)) || !isFrame(level.m_8055_(next.m_7495_())))
				break;
			pos = next;
		}
		// The block past the last step must be frame, otherwise there is no corner and the shape
		// fails.
		return isFrame(level.m_8055_(pos.m_121945_(leftDir))) ? pos : null;
	}

	private int calculateWidth() {
		// w counts empty columns with frame beneath; the first column that fails must itself be
		// frame. Frame at bottomLeft + 3 along rightDir gives 3, and a width of 1 gives 0.
		for (int w = 0; w <= MAX_WIDTH; w++) {
			BlockPos pos = bottomLeft.m_5484_(rightDir, w);
			if (!isEmpty(level.m_8055_(pos)) || !isFrame(level.m_8055_(pos.m_7495_())))
				return w >= MIN_WIDTH && isFrame(level.m_8055_(pos)) ? w : 0;
		}
		// All 22 steps passed, so no right side was found.
		return 0;
	}

	/**
	 * Rows count while the inside is empty and both sides are frame; the row that stops the count
	 * must be all frame.
	 */
	private int calculateHeight() {
		// Reset so a repeated call does not add to an earlier count.
		numPortalBlocks = 0;
		for (int h = 0; h <= MAX_HEIGHT; h++) {
			BlockPos row = bottomLeft.m_6630_(h);
			// A row counts as open only when both side blocks, one left of bottomLeft and one at
			// width, are frame.
			boolean open = isFrame(level.m_8055_(row.m_121945_(rightDir.m_122424_()))) && isFrame(level.m_8055_(row.m_5484_(rightDir, width)));
			int portals = 0;
			// Stops at the first block that is not empty; portals counted so far in this row are
			// dropped if the row turns out closed.
			for (int i = 0; i < width && open; i++) {
				BlockState state = level.m_8055_(row.m_5484_(rightDir, i));
				open = isEmpty(state);
				if (state.m_60713_(Universe3090ModBlocks.WHITE_NOISE_DIMENSION_PORTAL.get()))
					portals++;
			}
			// The first row that is not open must be the top of the frame, across the full width
			// (its corner blocks are not checked).
			if (!open) {
				// Its index is the height: rows 0 to 2 open and row 3 all frame gives 3, while row
				// 3 holding a non-frame block gives 0.
				for (int i = 0; i < width; i++)
					if (!isFrame(level.m_8055_(row.m_5484_(rightDir, i))))
						return 0;
				return h >= MIN_HEIGHT && h <= MAX_HEIGHT ? h : 0;
			}
			// Only rows proven open add their portals.
			numPortalBlocks += portals;
		}
		// No closing row within 22 rows means no shape.
		return 0;
	}

	public boolean isValid() {
		return bottomLeft != null && width >= MIN_WIDTH && width <= MAX_WIDTH && height >= MIN_HEIGHT && height <= MAX_HEIGHT;
	}

	public boolean isComplete() {
		// True only when every inside block is already a portal block.
		return isValid() && numPortalBlocks == width * height;
	}

	/**
	 * Fills the opening with portal blocks on this axis, without neighbour updates.
	 */
	public void createPortalBlocks() {
		// The portal state's f_54904_ property is set to this shape's axis.
		BlockState state = Universe3090ModBlocks.WHITE_NOISE_DIMENSION_PORTAL.get().m_49966_().m_61124_(NetherPortalBlock.f_54904_, axis);
		for (int h = 0; h < height; h++)
			for (int i = 0; i < width; i++)
				level.m_7731_(bottomLeft.m_6630_(h).m_5484_(rightDir, i), state, 18);
	}
}
