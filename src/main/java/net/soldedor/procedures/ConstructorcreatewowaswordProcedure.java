/*
 * Crafts Universe3090ModItems.WOWASWORD in a constructor whose block entity sits one block above
 * the given coordinates. The entry test has four parts: grid slots 0 to 19 must match a fixed
 * layout, output slot 20 must be empty, and a PORTCONSTRUCTOR block and a WOWASWORDOSNOVA in slot
 * 0 must each be at one of the two positions x + 1, z + 1 or x + 1, z - 1. When the test passes,
 * the method runs the weather effects, takes one item from each of the twenty grid slots, writes
 * one sword to slot 20 and takes one base from a port constructor. Each read goes through the same
 * repeated anonymous helper, and each write takes the slot's stack, changes it and stores it back
 * with setStackInSlot. The class has no fields, so nothing carries over between calls.
 */
package net.soldedor.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModItems;

/**
 * Holds only the static execute method; callers pass the world and the coordinates the grid
 * position is built from.
 */
public class ConstructorcreatewowaswordProcedure {
	/**
	 * Grid layout checked: slot 10 SHADOWBLADE; 6 and 14 RAINBOWEMERALD; 2 and 18 Items.f_42436_;
	 * 11 Items.f_42747_; 5, 7, 13 and 15 Items.f_42545_; 1, 3, 4, 8, 12, 17 and 19 MIMICTKANB; 16
	 * and 0 a block's item form; 9 SOULCORE. Slots 0 to 19 are all tested, and slot 20 must be empty.
	 * Because the && chain stops at the first mismatch, later slots are never read when an earlier
	 * one fails.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The constructor grid above must hold the full recipe, and an adjacent port constructor the sword base
		if (new Object() {
			// Returns the slot's stack passed through m_41777_, or the ItemStack.f_41583_ value it
			// starts with when there is no block entity at pos or it gives no ITEM_HANDLER
			// capability. Each clause of the condition builds a fresh anonymous object with this
			// same method, so every slot check does its own block entity lookup.
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				// The AtomicReference lets the lambda below set a result, because a lambda may
				// only capture effectively final locals; the starting constant is returned
				// unchanged if the lambda never runs.
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				// pos is built at the call site from x, y + 1, z, so every grid read targets the
				// block entity directly above the position given to execute.
				BlockEntity _ent = world.m_7702_(pos);
				// With no block entity, no capability is queried and the starting constant goes
				// back to the caller.
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						// The caller only inspects this result, and any change to the slot itself
						// has to go through setStackInSlot, as the consume steps further down do.
						_retval.set(capability.getStackInSlot(slotid).m_41777_());
					});
				return _retval.get();
			}
		}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 10).m_41720_() == Universe3090ModItems.SHADOWBLADE.get()
				&& new Object() {
					// Item checks compare with ==, so only the item counts: a slot holding several
					// RAINBOWEMERALD matches the same as a slot holding one, and other stack data
					// is not looked at.
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 6).m_41720_() == Universe3090ModItems.RAINBOWEMERALD.get()
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 14).m_41720_() == Universe3090ModItems.RAINBOWEMERALD.get()
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 2).m_41720_() == Items.f_42436_
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 18).m_41720_() == Items.f_42436_
				&& new Object() {
					// Slots 2 and 18 both need Items.f_42436_; Items fields hold the item itself
					// and are compared without get(), while the Universe3090ModItems entries are
					// resolved with get() at each comparison.
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 11).m_41720_() == Items.f_42747_
				&& new Object() {
					// Slot 7 opens four checks against Items.f_42545_, in the order 7, 5, 13, 15;
					// the chain does not follow slot numbers, but since every clause must pass,
					// the order only changes how many lookups a failing grid costs.
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 7).m_41720_() == Items.f_42545_
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 5).m_41720_() == Items.f_42545_
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 13).m_41720_() == Items.f_42545_
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 15).m_41720_() == Items.f_42545_
				&& new Object() {
					// Seven MIMICTKANB checks follow, in the slot order 1, 3, 19, 17, 4, 8, 12.
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 1).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 3).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 19).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 17).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 4).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 8).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 12).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& new Object() {
					// Worked case: the chain reads slots 10, 6, 14, 2, 18, 11, 7, 5, 13, 15, 1, 3,
					// 19, 17, 4, 8, 12 and then 16, so a grid that is right everywhere but slot 16
					// fails at the eighteenth helper call. In that case slots 0, 9 and 20 and the
					// port constructors are never read.
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 16).m_41720_() == Blocks.f_50016_.m_5456_()
				&& new Object() {
					// Slot 0 is compared with the same m_5456_() result of Blocks.f_50016_ as slot
					// 16, so the two slots need the same item.
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 0).m_41720_() == Blocks.f_50016_.m_5456_()
				&& new Object() {
					// SOULCORE in slot 9 is the last ingredient check; only slot 20 and the port
					// constructor tests come after it.
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 9).m_41720_() == Universe3090ModItems.SOULCORE.get()
				// A sword still in the output slot 20 is never overwritten: nothing is crafted until it is taken out
				&& new Object() {
					// Unlike the ingredient checks, this one tests the returned stack itself with
					// m_41619_ rather than comparing its item.
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 20).m_41619_()
				&& (world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z + 1)).m_60734_() == Universe3090ModBlocks.PORTCONSTRUCTOR.get()
						|| world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z - 1)).m_60734_() == Universe3090ModBlocks.PORTCONSTRUCTOR.get())
				&& (new Object() {
					// The block test above and this base test are two separate ORs over the same
					// two positions, and neither looks at x - 1. A PORTCONSTRUCTOR at x - 1
					// therefore never satisfies the condition.
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x + 1, y + 1, z + 1), 0).m_41720_() == Universe3090ModItems.WOWASWORDOSNOVA.get()
						|| new Object() {
							// Read only when the z + 1 side does not hold WOWASWORDOSNOVA, because
							// || stops at the first true operand.
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										_retval.set(capability.getStackInSlot(slotid).m_41777_());
									});
								return _retval.get();
							}
						}.getItemStack(world, BlockPos.m_274561_(x + 1, y + 1, z - 1), 0).m_41720_() == Universe3090ModItems.WOWASWORDOSNOVA.get())) {
			// Lightning storm around the constructor, with rain and the day time pushed forward
			for (int index0 = 0; index0 < 25; index0++) {
				// Bolts are only spawned when the world is a ServerLevel; on any other
				// LevelAccessor the loop still makes its 25 passes and only the line after this
				// block acts.
				if (world instanceof ServerLevel _level) {
					// A new bolt entity is created on every pass, so up to 25 separate bolts are
					// added.
					LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					// Each bolt gets its own x and z offsets from a fresh RandomSource.m_216327_()
					// with the bounds -5 and 5, and sits at y - 1, two blocks below the grid. For
					// x = 100, z = 40 and the draws -5 and 3, the bolt goes to the block at 95, y
					// - 1, 43.
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x + Mth.m_216263_(RandomSource.m_216327_(), -5, 5), y - 1, z + Mth.m_216263_(RandomSource.m_216327_(), -5, 5))));
					// The bolt only takes part in the world once it is added here; creating and
					// positioning it does not place it.
					_level.m_7967_(entityToSpawn);
				}
				// This line sits outside the ServerLevel test, so it runs on every pass for any
				// world type and sets the same flag 25 times.
				world.m_6106_().m_5565_(true);
				// The time is read from world and written through the ServerLevel on each pass,
				// adding 2500 each time. The (int) cast narrows the sum, so a value beyond the int
				// range wraps before it is written.
				if (world instanceof ServerLevel _level1)
					_level1.m_8615_((int) (world.m_8044_() + 2500));
			}
			// Consume one of each ingredient from the grid
			{
				// Each consume block looks up the grid block entity again; the twenty blocks
				// differ only in _slotid, which runs from 0 to 19, and all use _amount 1.
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					// Slot 0 was matched against the item form of Blocks.f_50016_ and is consumed
					// like every ingredient slot.
					int _slotid = 0;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						// The consume and output steps all need IItemHandlerModifiable. With any
						// other handler the grid and slot 20 stay as they were, while the weather
						// effects above have already run.
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							// The stack goes through m_41777_ and m_41774_(_amount) and only lands
							// in the slot through setStackInSlot on the next line. With _amount 1,
							// a slot holding 3 items is written back holding 2, and a slot holding
							// 1 is written back with 0.
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					// Stack size was not checked on entry, so a MIMICTKANB slot with 1 item and
					// one with 64 both lose exactly one.
					int _slotid = 1;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 2;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 3;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 4;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 5;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 6;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 7;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 8;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					// Slot 9 is the SOULCORE slot, checked last among the ingredients but consumed
					// here in plain slot order.
					int _slotid = 9;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					// Slot 10 holds the SHADOWBLADE, which was the first slot the entry condition
					// read.
					int _slotid = 10;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 11;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 12;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 13;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 14;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 15;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					// Slot 16 shares its required item with slot 0, and each of the two loses one.
					int _slotid = 16;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 17;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 18;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					// Slot 19 is the last ingredient slot; the consume blocks stop before 20, the
					// output slot that was required to be empty on entry.
					int _slotid = 19;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			// Put the finished sword into the output slot
			{
				// Slot 20 is the output, empty as the condition asks, and this write happens only
				// after all twenty grid slots were decremented.
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				if (_ent != null) {
					int _slotid = 20;
					// A new WOWASWORD stack is built and its count set to 1 by m_41764_, so one
					// sword goes out per successful call.
					ItemStack _setstack = new ItemStack(Universe3090ModItems.WOWASWORD.get());
					_setstack.m_41764_(1);
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						// setStackInSlot replaces whatever slot 20 holds; with a handler that is
						// not IItemHandlerModifiable, no sword is written.
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
							_modHandlerEnt.setStackInSlot(_slotid, _setstack);
					});
				}
			}
			// Use up one sword base: from the port constructor at z + 1 if its slot 0 holds one, else from the one at z - 1
			if (new Object() {
				// The grid writes above all went to x, y + 1, z, so this slot at x + 1 still holds
				// what the entry check saw. When both sides hold a base, only the z + 1 side loses
				// one.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(slotid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world, BlockPos.m_274561_(x + 1, y + 1, z + 1), 0).m_41720_() == Universe3090ModItems.WOWASWORDOSNOVA.get()) {
				// A position with no block entity, or with a handler that is not modifiable, is
				// skipped.
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x + 1, y + 1, z + 1));
				if (_ent != null) {
					// Slot 0 is the only port constructor slot this method reads or changes.
					int _slotid = 0;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			} else {
				// The else branch decrements slot 0 at z - 1 without reading it again. The entry
				// condition required a base at z + 1 or z - 1, and this branch runs only when z +
				// 1 lacks one, so z - 1 held a base at the entry check.
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x + 1, y + 1, z - 1));
				if (_ent != null) {
					int _slotid = 0;
					int _amount = 1;
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							// As in the grid, the change lands only through setStackInSlot; a base
							// stack of 2 is written back as 1.
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
		}
	}
}
