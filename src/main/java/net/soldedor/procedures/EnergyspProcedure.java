/*
 * Builds the energy label text for a block position by reading Forge's energy capability.
 */
package net.soldedor.procedures;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class EnergyspProcedure {
	/**
	 * The energy stored in the solar panel at x, y, z, as SolarpanelmenuScreen shows it; 0 when no
	 * block entity there offers energy.
	 */
	public static String execute(LevelAccessor world, double x, double y, double z) {
		// The lambda can write into this holder, because captured locals must stay effectively
		// final.
		AtomicInteger energy = new AtomicInteger(0);
		BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (_ent != null)
			_ent.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(capability -> energy.set(capability.getEnergyStored()));
		return "Энергия: " + energy.get() + " V";
	}
}
