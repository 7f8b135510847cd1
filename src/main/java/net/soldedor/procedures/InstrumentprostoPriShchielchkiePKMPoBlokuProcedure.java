/*
 * Sends a Player the energy reading "V: stored/max" of the block at x, y, z when that block's
 * ForgeCapabilities.ENERGY storage reports that it can extract or receive. Each of the four
 * anonymous helpers fetches the block entity again, asks for the capability with a null side, and
 * copies one value out of the ifPresent lambda through an atomic holder. A missing block entity or
 * capability yields false or 0, so such blocks send nothing. The message goes only to a Player
 * whose level reports m_5776_() as false.
 */
package net.soldedor.procedures;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

public class InstrumentprostoPriShchielchkiePKMPoBlokuProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((new Object() {
			public boolean canExtractEnergy(LevelAccessor world, BlockPos pos) {
				// An AtomicBoolean is used because the lambda can only capture effectively final
				// locals; it starts false, so an absent capability reads as false.
				AtomicBoolean _retval = new AtomicBoolean(false);
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null) {
					blockEntity.getCapability(ForgeCapabilities.ENERGY, null)
							.ifPresent((IEnergyStorage capability) -> _retval.set(capability.canExtract()));
				}
				return _retval.get();
			}
		}.canExtractEnergy((world), BlockPos.m_274561_(x, y, z)) || new Object() {
			public boolean canReceiveEnergy(LevelAccessor world, BlockPos pos) {
				AtomicBoolean _retval = new AtomicBoolean(false);
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null) {
					blockEntity.getCapability(ForgeCapabilities.ENERGY, null)
							.ifPresent((IEnergyStorage capability) -> _retval.set(capability.canReceive()));
				}
				return _retval.get();
			}
		}.canReceiveEnergy((world), BlockPos.m_274561_(x, y, z))) && entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(("V: " + (new Object() {
				public int getEnergyStored(LevelAccessor world, BlockPos pos) {
					AtomicInteger _retval = new AtomicInteger(0);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null) {
						blockEntity.getCapability(ForgeCapabilities.ENERGY, null)
								.ifPresent((IEnergyStorage capability) -> _retval.set(capability.getEnergyStored()));
					}
					return _retval.get();
				}
			}.getEnergyStored((world), BlockPos.m_274561_(x, y, z))) + "/" + (new Object() {
				public int getMaxEnergyStored(LevelAccessor world, BlockPos pos) {
					AtomicInteger _retval = new AtomicInteger(0);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null) {
						blockEntity.getCapability(ForgeCapabilities.ENERGY, null)
								.ifPresent((IEnergyStorage capability) -> _retval.set(capability.getMaxEnergyStored()));
					}
					return _retval.get();
				}
			}.getMaxEnergyStored((world), BlockPos.m_274561_(x, y, z))))), true);
	}
}
