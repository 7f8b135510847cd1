/*
 * Matches the items in slots 0-14 of the player's open menu against fixed crafting patterns. On a
 * match it puts one result item in slot 15 and takes one item from each of slots 0-14. The menu
 * object has two roles: it is the Supplier whose get() yields a Map from index to Slot, and it
 * receives m_38946_ after every slot write. Matching compares only which Item each slot holds,
 * using ==, and never looks at counts. Each read and each write checks the Player, Supplier and
 * Map shape again on its own, so when that shape is missing, reads fall back to ItemStack.f_41583_
 * and writes are skipped.
 */
package net.soldedor.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.soldedor.init.Universe3090ModItems;

/**
 * Holds one static procedure and no state; everything it reads or writes is reached through the
 * menu of the entity passed in. Ten fixed patterns are tested in source order. The first five
 * (WOWABRONYA chestplate, helmet, leggings, boots, then SHADOWBLADE) form an else-if chain, so at
 * most one of them fires per call. The last five (ELISSAARMOR chestplate, helmet, leggings, boots,
 * then SOULCOMBINE) are separate ifs, each tested on the grid as left by whatever ran before it.
 * With && stopping at the first failing slot, one call reads at most 149 slots. That is slot 15
 * first, then 15 + 15 + 15 + 13 + 15 = 73 in the chain, 4 × 15 = 60 for the Elissa patterns, and
 * 15 for SOULCOMBINE, each read calling get() on the supplier again.
 */
public class CraftingwowabronyaProcedure {
	// Slots 0-14 of the open menu form the crafting grid, slot 15 receives the result.
	public static void execute(Entity entity) {
		// A null entity leaves before any slot is read. Any other entity goes on, including a
		// non-Player, which from then on is handled only by the per-read and per-write guards. On
		// a typical grid a call costs little. If slot 7 holds no SOULCORE and slot 0 holds neither
		// Items.f_42484_, FIRSTBRONYACOMPONENT nor WILL, each of the ten tests stops at its first
		// read, so the call makes 11 slot reads in all, slot 15 included.
		if (entity == null)
			return;
		// A result still in slot 15 is never overwritten: nothing is crafted until it is taken out.
		if (!((entity instanceof Player _player46 && _player46.f_36096_ instanceof Supplier _slotSupplier46 && _slotSupplier46.get() instanceof Map _slotWithIndex46)
				? ((Slot) _slotWithIndex46.get(15)).m_7993_()
				: ItemStack.f_41583_).m_41619_())
			return;
		// The WOWABRONYA_CHESTPLATE test reads slots in the order 7, 4, 0, 12, 3, 6, 9, 8, 10, 11,
		// 5, 1, 2, 13, 14. It needs SOULCORE in 7, RED_BRONYA_CORE in 6 and Items.f_42473_ in 8.
		// It needs MIMICTKANB in 0, 3, 4, 5, 9, 10, 11 and 12, and the Blocks.f_50016_ item in 1,
		// 2, 13 and 14. A slot holding 10 MIMICTKANB passes just as one holding 1 does. Because
		// slot 7 is read first, a grid without SOULCORE there fails after one read and moves on to
		// the helmet test.
		if ((((entity instanceof Player _player47 && _player47.f_36096_ instanceof Supplier _slotSupplier47 && _slotSupplier47.get() instanceof Map _slotWithIndex47)
				? ((Slot) _slotWithIndex47.get(7)).m_7993_()
				: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.SOULCORE.get()
				&& (((entity instanceof Player _player48 && _player48.f_36096_ instanceof Supplier _slotSupplier48 && _slotSupplier48.get() instanceof Map _slotWithIndex48)
						? ((Slot) _slotWithIndex48.get(4)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player49 && _player49.f_36096_ instanceof Supplier _slotSupplier49 && _slotSupplier49.get() instanceof Map _slotWithIndex49)
						? ((Slot) _slotWithIndex49.get(0)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player50 && _player50.f_36096_ instanceof Supplier _slotSupplier50 && _slotSupplier50.get() instanceof Map _slotWithIndex50)
						? ((Slot) _slotWithIndex50.get(12)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player51 && _player51.f_36096_ instanceof Supplier _slotSupplier51 && _slotSupplier51.get() instanceof Map _slotWithIndex51)
						? ((Slot) _slotWithIndex51.get(3)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player52 && _player52.f_36096_ instanceof Supplier _slotSupplier52 && _slotSupplier52.get() instanceof Map _slotWithIndex52)
						? ((Slot) _slotWithIndex52.get(6)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.RED_BRONYA_CORE.get()
				&& (((entity instanceof Player _player53 && _player53.f_36096_ instanceof Supplier _slotSupplier53 && _slotSupplier53.get() instanceof Map _slotWithIndex53)
						? ((Slot) _slotWithIndex53.get(9)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player54 && _player54.f_36096_ instanceof Supplier _slotSupplier54 && _slotSupplier54.get() instanceof Map _slotWithIndex54)
						? ((Slot) _slotWithIndex54.get(8)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Items.f_42473_
				&& (((entity instanceof Player _player55 && _player55.f_36096_ instanceof Supplier _slotSupplier55 && _slotSupplier55.get() instanceof Map _slotWithIndex55)
						? ((Slot) _slotWithIndex55.get(10)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player56 && _player56.f_36096_ instanceof Supplier _slotSupplier56 && _slotSupplier56.get() instanceof Map _slotWithIndex56)
						? ((Slot) _slotWithIndex56.get(11)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player57 && _player57.f_36096_ instanceof Supplier _slotSupplier57 && _slotSupplier57.get() instanceof Map _slotWithIndex57)
						? ((Slot) _slotWithIndex57.get(5)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player200 && _player200.f_36096_ instanceof Supplier _slotSupplier200 && _slotSupplier200.get() instanceof Map _slotWithIndex200)
						? ((Slot) _slotWithIndex200.get(1)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player201 && _player201.f_36096_ instanceof Supplier _slotSupplier201 && _slotSupplier201.get() instanceof Map _slotWithIndex201)
						? ((Slot) _slotWithIndex201.get(2)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player202 && _player202.f_36096_ instanceof Supplier _slotSupplier202 && _slotSupplier202.get() instanceof Map _slotWithIndex202)
						? ((Slot) _slotWithIndex202.get(13)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player203 && _player203.f_36096_ instanceof Supplier _slotSupplier203 && _slotSupplier203.get() instanceof Map _slotWithIndex203)
						? ((Slot) _slotWithIndex203.get(14)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()) {
			// Each write block tests the same guard again and calls get() afresh, so it writes to
			// whatever map the supplier returns at that moment. If the guard fails here the block
			// is skipped and no exception is raised. Slot 15 is written before slots 0-14 are
			// used. The condition above has already been fully evaluated, so using the inputs
			// afterwards cannot turn the match back off.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// A new ItemStack is made each time this block runs, so the stack placed in slot
				// 15 is never the same object as one held by another slot or left from an earlier
				// call.
				ItemStack _setstack = new ItemStack(Universe3090ModItems.WOWABRONYA_CHESTPLATE.get());
				// The count is set to 1, so one chestplate comes out per match however large the
				// inputs are. If the eleven filled slots each hold 5, one match leaves 4 in each.
				// That is enough for four more chestplates, one per call, with slot 15 emptied in
				// between.
				_setstack.m_41764_(1);
				((Slot) _slots.get(15)).m_5852_(_setstack);
				// m_38946_ is called on the menu after every single slot write rather than once
				// per recipe. That is one call for slot 15 plus one for each of slots 0 to 14, so
				// 16 calls for each matched pattern.
				_player.f_36096_.m_38946_();
			}
			// Inputs are used one slot per block in index order 0 to 14, independent of the order
			// the condition read them in (slot 7 first here). Each block takes one item out of its
			// slot through m_6201_, so a larger stack keeps the rest and an empty slot stays empty.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(1);
				// Slot 0 held MIMICTKANB in this pattern, so a stack of 3 there is left with 2.
				// The menu call follows this single removal rather than coming once at the end, so
				// exactly one slot has changed between any two of these calls.
				_player.f_36096_.m_38946_();
			}
			// Slot 1 had to hold the Blocks.f_50016_ item, so on a matched grid this block removes
			// nothing. Its guard is still tested and its menu call is still made.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_6201_(1);
				// If this call or any later step throws, the steps after it never run. The
				// chestplate would then stay in slot 15 while slots 2 to 14 still hold every item
				// they had.
				_player.f_36096_.m_38946_();
			}
			// Every lookup passes an int that autoboxes to an Integer key. The supplied map must
			// therefore hold a Slot under each Integer key from 0 to 15 for the cast and the call
			// on it to work.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(2)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(3)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(4)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(5)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slot 6 is the only RED_BRONYA_CORE input of the chestplate. If it held just 1, it is
			// empty now, and the next chestplate needs a new one even while every MIMICTKANB stack
			// still has items.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(6)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slot 7 held SOULCORE, the slot all four WOWABRONYA tests read first. Once this
			// removal empties it, each of those four tests fails after one read on later calls.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(7)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slot 8 held Items.f_42473_. What remains of that stack can serve only this pattern
			// again, because the helmet, leggings and boots tests each ask for a different Items
			// constant in slot 8.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(8)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(9)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(10)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(11)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slot 12 is one of eight MIMICTKANB slots, so each chestplate costs eight MIMICTKANB,
			// taken one per slot. Eight MIMICTKANB piled into a single slot do not match, because
			// the other seven slots would then be empty.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(12)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(13)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slot 14 is the last grid index used, and slot 15 keeps the result placed at the
			// start of this branch. Control then leaves the chain and reaches the independent
			// checks below with the grid in this state.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(14)).m_6201_(1);
				// If the guard held in all sixteen blocks, this is the sixteenth menu call of the
				// branch. When no later pattern matches, the call ends with these sixteen and no
				// others.
				_player.f_36096_.m_38946_();
			}
		} else if ((((entity instanceof Player _player58 && _player58.f_36096_ instanceof Supplier _slotSupplier58 && _slotSupplier58.get() instanceof Map _slotWithIndex58)
				? ((Slot) _slotWithIndex58.get(7)).m_7993_()
				: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.SOULCORE.get()
				&& (((entity instanceof Player _player59 && _player59.f_36096_ instanceof Supplier _slotSupplier59 && _slotSupplier59.get() instanceof Map _slotWithIndex59)
						? ((Slot) _slotWithIndex59.get(8)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Items.f_42472_
				&& (((entity instanceof Player _player60 && _player60.f_36096_ instanceof Supplier _slotSupplier60 && _slotSupplier60.get() instanceof Map _slotWithIndex60)
						? ((Slot) _slotWithIndex60.get(4)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player61 && _player61.f_36096_ instanceof Supplier _slotSupplier61 && _slotSupplier61.get() instanceof Map _slotWithIndex61)
						? ((Slot) _slotWithIndex61.get(10)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player62 && _player62.f_36096_ instanceof Supplier _slotSupplier62 && _slotSupplier62.get() instanceof Map _slotWithIndex62)
						? ((Slot) _slotWithIndex62.get(9)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player63 && _player63.f_36096_ instanceof Supplier _slotSupplier63 && _slotSupplier63.get() instanceof Map _slotWithIndex63)
						? ((Slot) _slotWithIndex63.get(3)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player64 && _player64.f_36096_ instanceof Supplier _slotSupplier64 && _slotSupplier64.get() instanceof Map _slotWithIndex64)
						? ((Slot) _slotWithIndex64.get(6)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player65 && _player65.f_36096_ instanceof Supplier _slotSupplier65 && _slotSupplier65.get() instanceof Map _slotWithIndex65)
						? ((Slot) _slotWithIndex65.get(1)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player66 && _player66.f_36096_ instanceof Supplier _slotSupplier66 && _slotSupplier66.get() instanceof Map _slotWithIndex66)
						? ((Slot) _slotWithIndex66.get(13)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player204 && _player204.f_36096_ instanceof Supplier _slotSupplier204 && _slotSupplier204.get() instanceof Map _slotWithIndex204)
						? ((Slot) _slotWithIndex204.get(0)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player205 && _player205.f_36096_ instanceof Supplier _slotSupplier205 && _slotSupplier205.get() instanceof Map _slotWithIndex205)
						? ((Slot) _slotWithIndex205.get(2)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player206 && _player206.f_36096_ instanceof Supplier _slotSupplier206 && _slotSupplier206.get() instanceof Map _slotWithIndex206)
						? ((Slot) _slotWithIndex206.get(5)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player207 && _player207.f_36096_ instanceof Supplier _slotSupplier207 && _slotSupplier207.get() instanceof Map _slotWithIndex207)
						? ((Slot) _slotWithIndex207.get(11)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player208 && _player208.f_36096_ instanceof Supplier _slotSupplier208 && _slotSupplier208.get() instanceof Map _slotWithIndex208)
						? ((Slot) _slotWithIndex208.get(12)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player209 && _player209.f_36096_ instanceof Supplier _slotSupplier209 && _slotSupplier209.get() instanceof Map _slotWithIndex209)
						? ((Slot) _slotWithIndex209.get(14)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()) {
			// Reached only when the chestplate pattern failed. The WOWABRONYA_HELMET pattern reads
			// 15 slots: SOULCORE in 7, Items.f_42472_ in 8, and MIMICTKANB in 1, 3, 4, 6, 9, 10 and
			// 13. Slots 0, 2, 5, 11, 12 and 14 must hold the Blocks.f_50016_ item, i.e. be empty, as
			// in the Elissa patterns. It differs from the chestplate pattern in slots 0, 1, 5, 6,
			// 11, 12 and 13 and in the Items constant it tests at slot 8.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// WOWABRONYA_HELMET.get() runs only here, after the test has passed. By contrast,
				// get() on input items such as SOULCORE.get() runs during matching, for as many
				// slots as the test reaches.
				ItemStack _setstack = new ItemStack(Universe3090ModItems.WOWABRONYA_HELMET.get());
				// The helmet draws on nine filled slots: SOULCORE in 7, Items.f_42472_ in 8 and
				// seven MIMICTKANB. With 2 in slots 7 and 8 and 3 in each MIMICTKANB slot, one
				// match leaves 1, 1 and 2. Exactly one more helmet can then follow before slots 7
				// and 8 run out.
				_setstack.m_41764_(1);
				((Slot) _slots.get(15)).m_5852_(_setstack);
				// This call sits between the result write and the first input removal. When it
				// runs, slot 15 has already changed and no input has yet.
				_player.f_36096_.m_38946_();
			}
			// Slot 0 must be empty for the helmet, whereas the chestplate branch takes a
			// MIMICTKANB from here. The block runs anyway, so the fifteen removal steps are the
			// same in every branch.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(2)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(3)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(4)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(5)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slot 6 gives a MIMICTKANB for the helmet, where the chestplate takes its
			// RED_BRONYA_CORE, so this branch never uses any RED_BRONYA_CORE.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(6)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(7)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(8)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(9)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(10)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(11)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(12)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(13)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(14)).m_6201_(1);
				// Slot 14 had to be empty for the helmet. With this call the branch has made its
				// sixteen menu calls, and control leaves the chain.
				_player.f_36096_.m_38946_();
			}
		} else if ((((entity instanceof Player _player67 && _player67.f_36096_ instanceof Supplier _slotSupplier67 && _slotSupplier67.get() instanceof Map _slotWithIndex67)
				? ((Slot) _slotWithIndex67.get(7)).m_7993_()
				: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.SOULCORE.get()
				&& (((entity instanceof Player _player68 && _player68.f_36096_ instanceof Supplier _slotSupplier68 && _slotSupplier68.get() instanceof Map _slotWithIndex68)
						? ((Slot) _slotWithIndex68.get(4)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player69 && _player69.f_36096_ instanceof Supplier _slotSupplier69 && _slotSupplier69.get() instanceof Map _slotWithIndex69)
						? ((Slot) _slotWithIndex69.get(2)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player70 && _player70.f_36096_ instanceof Supplier _slotSupplier70 && _slotSupplier70.get() instanceof Map _slotWithIndex70)
						? ((Slot) _slotWithIndex70.get(14)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player71 && _player71.f_36096_ instanceof Supplier _slotSupplier71 && _slotSupplier71.get() instanceof Map _slotWithIndex71)
						? ((Slot) _slotWithIndex71.get(3)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player72 && _player72.f_36096_ instanceof Supplier _slotSupplier72 && _slotSupplier72.get() instanceof Map _slotWithIndex72)
						? ((Slot) _slotWithIndex72.get(6)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player73 && _player73.f_36096_ instanceof Supplier _slotSupplier73 && _slotSupplier73.get() instanceof Map _slotWithIndex73)
						? ((Slot) _slotWithIndex73.get(9)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player74 && _player74.f_36096_ instanceof Supplier _slotSupplier74 && _slotSupplier74.get() instanceof Map _slotWithIndex74)
						? ((Slot) _slotWithIndex74.get(8)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Items.f_42474_
				&& (((entity instanceof Player _player75 && _player75.f_36096_ instanceof Supplier _slotSupplier75 && _slotSupplier75.get() instanceof Map _slotWithIndex75)
						? ((Slot) _slotWithIndex75.get(10)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player76 && _player76.f_36096_ instanceof Supplier _slotSupplier76 && _slotSupplier76.get() instanceof Map _slotWithIndex76)
						? ((Slot) _slotWithIndex76.get(11)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player77 && _player77.f_36096_ instanceof Supplier _slotSupplier77 && _slotSupplier77.get() instanceof Map _slotWithIndex77)
						? ((Slot) _slotWithIndex77.get(5)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player210 && _player210.f_36096_ instanceof Supplier _slotSupplier210 && _slotSupplier210.get() instanceof Map _slotWithIndex210)
						? ((Slot) _slotWithIndex210.get(0)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player211 && _player211.f_36096_ instanceof Supplier _slotSupplier211 && _slotSupplier211.get() instanceof Map _slotWithIndex211)
						? ((Slot) _slotWithIndex211.get(1)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player212 && _player212.f_36096_ instanceof Supplier _slotSupplier212 && _slotSupplier212.get() instanceof Map _slotWithIndex212)
						? ((Slot) _slotWithIndex212.get(12)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player213 && _player213.f_36096_ instanceof Supplier _slotSupplier213 && _slotSupplier213.get() instanceof Map _slotWithIndex213)
						? ((Slot) _slotWithIndex213.get(13)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()) {
			// Reached only when the chestplate and helmet patterns both failed.
			// WOWABRONYA_LEGGINGS reads 15 slots: SOULCORE in 7, Items.f_42474_ in 8, and
			// MIMICTKANB in 2, 3, 4, 5, 6, 9, 10, 11 and 14. Slots 0, 1, 12 and 13 must be empty.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// A grid that reaches this write had SOULCORE in slot 7. Slot 7 was therefore read
				// three times during matching, once each by the chestplate, helmet and leggings
				// tests, each time through a new get().
				ItemStack _setstack = new ItemStack(Universe3090ModItems.WOWABRONYA_LEGGINGS.get());
				// The leggings draw on eleven slots, nine of them MIMICTKANB, more MIMICTKANB than
				// any other WOWABRONYA pattern. With 4 in every filled slot, the grid supports
				// four matches, one per call.
				_setstack.m_41764_(1);
				((Slot) _slots.get(15)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(2)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(3)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(4)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(5)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(6)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(7)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slot 8 held Items.f_42474_. If that was the last one, slot 8 is now empty, and no
			// WOWABRONYA test can match on a later call, since all four need an item there.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(8)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(9)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(10)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(11)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slots 12 and 13 had to be empty for the leggings, so these two removals change
			// nothing. The blocks still run because every branch walks all fifteen indices without
			// consulting its own pattern.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(12)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(13)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(14)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
		} else if ((((entity instanceof Player _player78 && _player78.f_36096_ instanceof Supplier _slotSupplier78 && _slotSupplier78.get() instanceof Map _slotWithIndex78)
				? ((Slot) _slotWithIndex78.get(7)).m_7993_()
				: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.SOULCORE.get()
				&& (((entity instanceof Player _player79 && _player79.f_36096_ instanceof Supplier _slotSupplier79 && _slotSupplier79.get() instanceof Map _slotWithIndex79)
						? ((Slot) _slotWithIndex79.get(4)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player80 && _player80.f_36096_ instanceof Supplier _slotSupplier80 && _slotSupplier80.get() instanceof Map _slotWithIndex80)
						? ((Slot) _slotWithIndex80.get(2)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player81 && _player81.f_36096_ instanceof Supplier _slotSupplier81 && _slotSupplier81.get() instanceof Map _slotWithIndex81)
						? ((Slot) _slotWithIndex81.get(14)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player82 && _player82.f_36096_ instanceof Supplier _slotSupplier82 && _slotSupplier82.get() instanceof Map _slotWithIndex82)
						? ((Slot) _slotWithIndex82.get(1)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player83 && _player83.f_36096_ instanceof Supplier _slotSupplier83 && _slotSupplier83.get() instanceof Map _slotWithIndex83)
						? ((Slot) _slotWithIndex83.get(13)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player84 && _player84.f_36096_ instanceof Supplier _slotSupplier84 && _slotSupplier84.get() instanceof Map _slotWithIndex84)
						? ((Slot) _slotWithIndex84.get(8)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Items.f_42475_
				&& (((entity instanceof Player _player85 && _player85.f_36096_ instanceof Supplier _slotSupplier85 && _slotSupplier85.get() instanceof Map _slotWithIndex85)
						? ((Slot) _slotWithIndex85.get(10)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player86 && _player86.f_36096_ instanceof Supplier _slotSupplier86 && _slotSupplier86.get() instanceof Map _slotWithIndex86)
						? ((Slot) _slotWithIndex86.get(11)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player87 && _player87.f_36096_ instanceof Supplier _slotSupplier87 && _slotSupplier87.get() instanceof Map _slotWithIndex87)
						? ((Slot) _slotWithIndex87.get(5)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIMICTKANB.get()
				&& (((entity instanceof Player _player214 && _player214.f_36096_ instanceof Supplier _slotSupplier214 && _slotSupplier214.get() instanceof Map _slotWithIndex214)
						? ((Slot) _slotWithIndex214.get(0)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player215 && _player215.f_36096_ instanceof Supplier _slotSupplier215 && _slotSupplier215.get() instanceof Map _slotWithIndex215)
						? ((Slot) _slotWithIndex215.get(3)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player216 && _player216.f_36096_ instanceof Supplier _slotSupplier216 && _slotSupplier216.get() instanceof Map _slotWithIndex216)
						? ((Slot) _slotWithIndex216.get(12)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()) {
			// Reached only when the first three patterns failed. WOWABRONYA_BOOTS reads 13 slots:
			// SOULCORE in 7, Items.f_42475_ in 8, and MIMICTKANB in 1, 2, 4, 5, 10, 11, 13 and 14.
			// Slots 0, 3 and 12 must be empty; 6 and 9 are not read. The four armor patterns each
			// test a different Items constant in slot 8.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// The boots test is the only one in the chain that leaves slots unread. A grid
				// with extra items in slots 6 and 9 can therefore still reach this write.
				ItemStack _setstack = new ItemStack(Universe3090ModItems.WOWABRONYA_BOOTS.get());
				// Boots need ten filled slots: SOULCORE, Items.f_42475_ and eight MIMICTKANB. With
				// only those ten filled, one match uses ten items. With one more item lying in
				// slot 6, eleven are used.
				_setstack.m_41764_(1);
				((Slot) _slots.get(15)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			// Slot 0, like slots 3 and 12, had to be empty for the boots, so on a matched grid
			// nothing is taken here.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(2)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(3)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(4)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(5)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slot 6 is outside the boots test, yet this block still takes one item from it. A
			// stack of 5 left there drops to 4 without ever having been checked.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(6)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(7)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(8)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slot 9 is handled like slot 6. The boots test does not read it, but it still loses
			// one item here if it holds any.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(9)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(10)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(11)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(12)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(13)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(14)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
		} else if ((((entity instanceof Player _player148 && _player148.f_36096_ instanceof Supplier _slotSupplier148 && _slotSupplier148.get() instanceof Map _slotWithIndex148)
				? ((Slot) _slotWithIndex148.get(0)).m_7993_()
				: ItemStack.f_41583_)).m_41720_() == Items.f_42484_
				&& (((entity instanceof Player _player149 && _player149.f_36096_ instanceof Supplier _slotSupplier149 && _slotSupplier149.get() instanceof Map _slotWithIndex149)
						? ((Slot) _slotWithIndex149.get(1)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Items.f_42484_
				&& (((entity instanceof Player _player150 && _player150.f_36096_ instanceof Supplier _slotSupplier150 && _slotSupplier150.get() instanceof Map _slotWithIndex150)
						? ((Slot) _slotWithIndex150.get(2)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Items.f_42484_
				&& (((entity instanceof Player _player151 && _player151.f_36096_ instanceof Supplier _slotSupplier151 && _slotSupplier151.get() instanceof Map _slotWithIndex151)
						? ((Slot) _slotWithIndex151.get(3)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.SOULSVAZIVATEL.get()
				&& (((entity instanceof Player _player152 && _player152.f_36096_ instanceof Supplier _slotSupplier152 && _slotSupplier152.get() instanceof Map _slotWithIndex152)
						? ((Slot) _slotWithIndex152.get(4)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_220857_.m_5456_()
				&& (((entity instanceof Player _player153 && _player153.f_36096_ instanceof Supplier _slotSupplier153 && _slotSupplier153.get() instanceof Map _slotWithIndex153)
						? ((Slot) _slotWithIndex153.get(5)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.SOULSVAZIVATEL.get()
				&& (((entity instanceof Player _player154 && _player154.f_36096_ instanceof Supplier _slotSupplier154 && _slotSupplier154.get() instanceof Map _slotWithIndex154)
						? ((Slot) _slotWithIndex154.get(6)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Items.f_42393_
				&& (((entity instanceof Player _player155 && _player155.f_36096_ instanceof Supplier _slotSupplier155 && _slotSupplier155.get() instanceof Map _slotWithIndex155)
						? ((Slot) _slotWithIndex155.get(7)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.NETHERSTARSWORD.get()
				&& (((entity instanceof Player _player156 && _player156.f_36096_ instanceof Supplier _slotSupplier156 && _slotSupplier156.get() instanceof Map _slotWithIndex156)
						? ((Slot) _slotWithIndex156.get(8)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.SUPERPALKA.get()
				&& (((entity instanceof Player _player157 && _player157.f_36096_ instanceof Supplier _slotSupplier157 && _slotSupplier157.get() instanceof Map _slotWithIndex157)
						? ((Slot) _slotWithIndex157.get(9)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.SOULSVAZIVATEL.get()
				&& (((entity instanceof Player _player158 && _player158.f_36096_ instanceof Supplier _slotSupplier158 && _slotSupplier158.get() instanceof Map _slotWithIndex158)
						? ((Slot) _slotWithIndex158.get(10)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_220857_.m_5456_()
				&& (((entity instanceof Player _player159 && _player159.f_36096_ instanceof Supplier _slotSupplier159 && _slotSupplier159.get() instanceof Map _slotWithIndex159)
						? ((Slot) _slotWithIndex159.get(11)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.SOULSVAZIVATEL.get()
				&& (((entity instanceof Player _player160 && _player160.f_36096_ instanceof Supplier _slotSupplier160 && _slotSupplier160.get() instanceof Map _slotWithIndex160)
						? ((Slot) _slotWithIndex160.get(12)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Items.f_42484_
				&& (((entity instanceof Player _player161 && _player161.f_36096_ instanceof Supplier _slotSupplier161 && _slotSupplier161.get() instanceof Map _slotWithIndex161)
						? ((Slot) _slotWithIndex161.get(13)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Items.f_42484_
				&& (((entity instanceof Player _player162 && _player162.f_36096_ instanceof Supplier _slotSupplier162 && _slotSupplier162.get() instanceof Map _slotWithIndex162)
						? ((Slot) _slotWithIndex162.get(14)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Items.f_42484_) {
			// Last link of the else-if chain, reached only when all four WOWABRONYA patterns
			// failed. Like the first three, SHADOWBLADE fixes all fifteen slots. It needs
			// Items.f_42484_ in 0, 1, 2, 12, 13 and 14, SOULSVAZIVATEL in 3, 5, 9 and 11, and the
			// item from Blocks.f_220857_.m_5456_() in 4 and 10. It also needs Items.f_42393_ in 6,
			// NETHERSTARSWORD in 7 and SUPERPALKA in 8.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// The four armor tests start at slot 7, but the SHADOWBLADE test reads in index
				// order 0 to 14. A grid without Items.f_42484_ in slot 0 therefore fails it after
				// one read.
				ItemStack _setstack = new ItemStack(Universe3090ModItems.SHADOWBLADE.get());
				// Every one of the fifteen slots holds a required item, so a match uses exactly
				// fifteen items, six of them Items.f_42484_. With 2 in every slot, a second
				// SHADOWBLADE can be made once slot 15 is cleared, and the grid is empty after
				// that.
				_setstack.m_41764_(1);
				((Slot) _slots.get(15)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			// Slot 0 gives one Items.f_42484_, the first of the six taken per match from slots 0,
			// 1, 2, 12, 13 and 14.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(2)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// SOULSVAZIVATEL comes from slots 3, 5, 9 and 11, so each SHADOWBLADE costs four of
			// them, one per slot.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(3)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slots 4 and 10 supply the item from Blocks.f_220857_, the only Blocks reference in
			// this pattern, so two are used per match.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(4)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(5)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(6)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// NETHERSTARSWORD is taken by count like any other input. A single one in slot 7 is
			// gone after this block, so the next SHADOWBLADE needs another.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(7)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// SUPERPALKA in slot 8, like Items.f_42393_ in slot 6, is a single-slot input, so one
			// of each is used per match.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(8)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(9)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(10)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(11)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(12)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(13)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(14)).m_6201_(1);
				// If every input held a single item, all fifteen grid slots are empty at this
				// point. Each independent test below wants FIRSTBRONYACOMPONENT or WILL in slot 0.
				_player.f_36096_.m_38946_();
			}
		}
		// These remaining checks are separate ifs, not more links of the else-if chain above, so
		// nothing in the control flow stops them running in the same call as a chain branch. They
		// run after that branch has already written slot 15 and used slots 0-14 through m_6201_,
		// and they read the grid as it was left. If one of them matches too, its result goes into
		// slot 15 after the chain's result and the grid is used a second time. This
		// ELISSAARMOR_CHESTPLATE pattern fixes all fifteen grid slots: FIRSTBRONYACOMPONENT in 0,
		// 1, 2, 5, 8, 11, 12, 13 and 14 (nine slots), the item from Blocks.f_50016_.m_5456_() in
		// 3, 6 and 9, ENERGYPIPESUSC in 4 and 10, and ELECTROMAGICCORE in 7. Slots 4, 7 and 10 are
		// the same in all four Elissa patterns. Only where FIRSTBRONYACOMPONENT sits against the
		// f_50016_ item tells the four apart.
		if ((((entity instanceof Player _player88 && _player88.f_36096_ instanceof Supplier _slotSupplier88 && _slotSupplier88.get() instanceof Map _slotWithIndex88)
				? ((Slot) _slotWithIndex88.get(0)).m_7993_()
				: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player89 && _player89.f_36096_ instanceof Supplier _slotSupplier89 && _slotSupplier89.get() instanceof Map _slotWithIndex89)
						? ((Slot) _slotWithIndex89.get(1)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player90 && _player90.f_36096_ instanceof Supplier _slotSupplier90 && _slotSupplier90.get() instanceof Map _slotWithIndex90)
						? ((Slot) _slotWithIndex90.get(2)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player91 && _player91.f_36096_ instanceof Supplier _slotSupplier91 && _slotSupplier91.get() instanceof Map _slotWithIndex91)
						? ((Slot) _slotWithIndex91.get(3)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player92 && _player92.f_36096_ instanceof Supplier _slotSupplier92 && _slotSupplier92.get() instanceof Map _slotWithIndex92)
						? ((Slot) _slotWithIndex92.get(4)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.ENERGYPIPESUSC.get()
				&& (((entity instanceof Player _player93 && _player93.f_36096_ instanceof Supplier _slotSupplier93 && _slotSupplier93.get() instanceof Map _slotWithIndex93)
						? ((Slot) _slotWithIndex93.get(5)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player94 && _player94.f_36096_ instanceof Supplier _slotSupplier94 && _slotSupplier94.get() instanceof Map _slotWithIndex94)
						? ((Slot) _slotWithIndex94.get(6)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player95 && _player95.f_36096_ instanceof Supplier _slotSupplier95 && _slotSupplier95.get() instanceof Map _slotWithIndex95)
						? ((Slot) _slotWithIndex95.get(7)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.ELECTROMAGICCORE.get()
				&& (((entity instanceof Player _player96 && _player96.f_36096_ instanceof Supplier _slotSupplier96 && _slotSupplier96.get() instanceof Map _slotWithIndex96)
						? ((Slot) _slotWithIndex96.get(8)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player97 && _player97.f_36096_ instanceof Supplier _slotSupplier97 && _slotSupplier97.get() instanceof Map _slotWithIndex97)
						? ((Slot) _slotWithIndex97.get(9)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player98 && _player98.f_36096_ instanceof Supplier _slotSupplier98 && _slotSupplier98.get() instanceof Map _slotWithIndex98)
						? ((Slot) _slotWithIndex98.get(10)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.ENERGYPIPESUSC.get()
				&& (((entity instanceof Player _player99 && _player99.f_36096_ instanceof Supplier _slotSupplier99 && _slotSupplier99.get() instanceof Map _slotWithIndex99)
						? ((Slot) _slotWithIndex99.get(11)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player100 && _player100.f_36096_ instanceof Supplier _slotSupplier100 && _slotSupplier100.get() instanceof Map _slotWithIndex100)
						? ((Slot) _slotWithIndex100.get(12)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player101 && _player101.f_36096_ instanceof Supplier _slotSupplier101 && _slotSupplier101.get() instanceof Map _slotWithIndex101)
						? ((Slot) _slotWithIndex101.get(13)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player102 && _player102.f_36096_ instanceof Supplier _slotSupplier102 && _slotSupplier102.get() instanceof Map _slotWithIndex102)
						? ((Slot) _slotWithIndex102.get(14)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()) {
			// Result and use of the inputs for the ELISSAARMOR_CHESTPLATE pattern. This block sits outside the
			// else-if chain, so when it runs in the same call as a chain branch, its slot 15 write
			// comes after that branch's. Its m_38946_ calls then add another 16 to that call.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// The Elissa tests read slots in index order 0 to 14, so a grid without
				// FIRSTBRONYACOMPONENT in slot 0 fails each of them at the first read. This write
				// happens only after all fifteen comparisons have passed.
				ItemStack _setstack = new ItemStack(Universe3090ModItems.ELISSAARMOR_CHESTPLATE.get());
				// ELISSAARMOR_CHESTPLATE uses twelve items per match: nine FIRSTBRONYACOMPONENT,
				// two ENERGYPIPESUSC and one ELECTROMAGICCORE. With 3 in each of those twelve
				// slots, three chestplates can be made over three calls.
				_setstack.m_41764_(1);
				((Slot) _slots.get(15)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			// Slot 0 is where the remaining Elissa tests and the SOULCOMBINE test begin. If it
			// held a single FIRSTBRONYACOMPONENT, it is empty after this block, and each later
			// Elissa test in this call stops at its first read.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(2)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slots 3, 6 and 9 had to be empty for this pattern, so on a matched grid their three
			// blocks remove nothing.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(3)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slots 4 and 10 each give one ENERGYPIPESUSC, so every Elissa piece costs two of
			// them.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(4)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(5)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(6)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slot 7 gives the one ELECTROMAGICCORE that each Elissa piece needs, so a set of four
			// pieces uses four.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(7)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(8)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(9)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(10)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(11)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(12)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(13)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(14)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
		}
		// The ELISSAARMOR_HELMET test needs FIRSTBRONYACOMPONENT in 0, 1, 3, 9, 12 and 13 and the
		// Blocks.f_50016_ item in 2, 5, 6, 8, 11 and 14. It also needs the shared ENERGYPIPESUSC
		// in 4 and 10 and ELECTROMAGICCORE in 7. It differs from the chestplate pattern in slots
		// 2, 3, 5, 8, 9, 11 and 14, and from the boots pattern in slots 2, 3, 9 and 14. A
		// chestplate grid, with FIRSTBRONYACOMPONENT in slot 2, fails here at the third read.
		if ((((entity instanceof Player _player103 && _player103.f_36096_ instanceof Supplier _slotSupplier103 && _slotSupplier103.get() instanceof Map _slotWithIndex103)
				? ((Slot) _slotWithIndex103.get(0)).m_7993_()
				: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player104 && _player104.f_36096_ instanceof Supplier _slotSupplier104 && _slotSupplier104.get() instanceof Map _slotWithIndex104)
						? ((Slot) _slotWithIndex104.get(1)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player105 && _player105.f_36096_ instanceof Supplier _slotSupplier105 && _slotSupplier105.get() instanceof Map _slotWithIndex105)
						? ((Slot) _slotWithIndex105.get(2)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player106 && _player106.f_36096_ instanceof Supplier _slotSupplier106 && _slotSupplier106.get() instanceof Map _slotWithIndex106)
						? ((Slot) _slotWithIndex106.get(3)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player107 && _player107.f_36096_ instanceof Supplier _slotSupplier107 && _slotSupplier107.get() instanceof Map _slotWithIndex107)
						? ((Slot) _slotWithIndex107.get(4)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.ENERGYPIPESUSC.get()
				&& (((entity instanceof Player _player108 && _player108.f_36096_ instanceof Supplier _slotSupplier108 && _slotSupplier108.get() instanceof Map _slotWithIndex108)
						? ((Slot) _slotWithIndex108.get(5)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player109 && _player109.f_36096_ instanceof Supplier _slotSupplier109 && _slotSupplier109.get() instanceof Map _slotWithIndex109)
						? ((Slot) _slotWithIndex109.get(6)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player110 && _player110.f_36096_ instanceof Supplier _slotSupplier110 && _slotSupplier110.get() instanceof Map _slotWithIndex110)
						? ((Slot) _slotWithIndex110.get(7)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.ELECTROMAGICCORE.get()
				&& (((entity instanceof Player _player111 && _player111.f_36096_ instanceof Supplier _slotSupplier111 && _slotSupplier111.get() instanceof Map _slotWithIndex111)
						? ((Slot) _slotWithIndex111.get(8)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player112 && _player112.f_36096_ instanceof Supplier _slotSupplier112 && _slotSupplier112.get() instanceof Map _slotWithIndex112)
						? ((Slot) _slotWithIndex112.get(9)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player113 && _player113.f_36096_ instanceof Supplier _slotSupplier113 && _slotSupplier113.get() instanceof Map _slotWithIndex113)
						? ((Slot) _slotWithIndex113.get(10)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.ENERGYPIPESUSC.get()
				&& (((entity instanceof Player _player114 && _player114.f_36096_ instanceof Supplier _slotSupplier114 && _slotSupplier114.get() instanceof Map _slotWithIndex114)
						? ((Slot) _slotWithIndex114.get(11)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player115 && _player115.f_36096_ instanceof Supplier _slotSupplier115 && _slotSupplier115.get() instanceof Map _slotWithIndex115)
						? ((Slot) _slotWithIndex115.get(12)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player116 && _player116.f_36096_ instanceof Supplier _slotSupplier116 && _slotSupplier116.get() instanceof Map _slotWithIndex116)
						? ((Slot) _slotWithIndex116.get(13)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player117 && _player117.f_36096_ instanceof Supplier _slotSupplier117 && _slotSupplier117.get() instanceof Map _slotWithIndex117)
						? ((Slot) _slotWithIndex117.get(14)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()) {
			// Same write sequence as every other pattern: the result goes into slot 15 with count
			// 1, then slots 0 to 14 each give up one item in order. The leggings, boots and
			// SOULCOMBINE checks below are plain ifs too, so they see the grid this leaves.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// ELISSAARMOR_HELMET fills nine slots: six FIRSTBRONYACOMPONENT plus the three
				// shared ones. Along with the boots, it costs the fewest FIRSTBRONYACOMPONENT of
				// the four Elissa pieces.
				ItemStack _setstack = new ItemStack(Universe3090ModItems.ELISSAARMOR_HELMET.get());
				// If each of the nine required slots holds a single item, one match empties them
				// all. The other six had to be empty already, so slots 0-14 are all empty
				// afterwards.
				_setstack.m_41764_(1);
				((Slot) _slots.get(15)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(2)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(3)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(4)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(5)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(6)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(7)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(8)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(9)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(10)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(11)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(12)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(13)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(14)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
		}
		// ELISSAARMOR_LEGGINGS pattern: FIRSTBRONYACOMPONENT in 0, 1, 2, 3, 9, 12, 13 and 14
		// (eight slots), and the Blocks.f_50016_ item in 5, 6, 8 and 11 (four), plus the shared 4,
		// 7 and 10. It differs from the chestplate pattern in slots 3, 5, 8, 9 and 11, from the helmet
		// pattern in slots 2 and 14, and from the boots pattern in slots 3 and 9.
		if ((((entity instanceof Player _player118 && _player118.f_36096_ instanceof Supplier _slotSupplier118 && _slotSupplier118.get() instanceof Map _slotWithIndex118)
				? ((Slot) _slotWithIndex118.get(0)).m_7993_()
				: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player119 && _player119.f_36096_ instanceof Supplier _slotSupplier119 && _slotSupplier119.get() instanceof Map _slotWithIndex119)
						? ((Slot) _slotWithIndex119.get(1)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player120 && _player120.f_36096_ instanceof Supplier _slotSupplier120 && _slotSupplier120.get() instanceof Map _slotWithIndex120)
						? ((Slot) _slotWithIndex120.get(2)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player121 && _player121.f_36096_ instanceof Supplier _slotSupplier121 && _slotSupplier121.get() instanceof Map _slotWithIndex121)
						? ((Slot) _slotWithIndex121.get(3)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player122 && _player122.f_36096_ instanceof Supplier _slotSupplier122 && _slotSupplier122.get() instanceof Map _slotWithIndex122)
						? ((Slot) _slotWithIndex122.get(4)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.ENERGYPIPESUSC.get()
				&& (((entity instanceof Player _player123 && _player123.f_36096_ instanceof Supplier _slotSupplier123 && _slotSupplier123.get() instanceof Map _slotWithIndex123)
						? ((Slot) _slotWithIndex123.get(5)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player124 && _player124.f_36096_ instanceof Supplier _slotSupplier124 && _slotSupplier124.get() instanceof Map _slotWithIndex124)
						? ((Slot) _slotWithIndex124.get(6)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player125 && _player125.f_36096_ instanceof Supplier _slotSupplier125 && _slotSupplier125.get() instanceof Map _slotWithIndex125)
						? ((Slot) _slotWithIndex125.get(7)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.ELECTROMAGICCORE.get()
				&& (((entity instanceof Player _player126 && _player126.f_36096_ instanceof Supplier _slotSupplier126 && _slotSupplier126.get() instanceof Map _slotWithIndex126)
						? ((Slot) _slotWithIndex126.get(8)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player127 && _player127.f_36096_ instanceof Supplier _slotSupplier127 && _slotSupplier127.get() instanceof Map _slotWithIndex127)
						? ((Slot) _slotWithIndex127.get(9)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player128 && _player128.f_36096_ instanceof Supplier _slotSupplier128 && _slotSupplier128.get() instanceof Map _slotWithIndex128)
						? ((Slot) _slotWithIndex128.get(10)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.ENERGYPIPESUSC.get()
				&& (((entity instanceof Player _player129 && _player129.f_36096_ instanceof Supplier _slotSupplier129 && _slotSupplier129.get() instanceof Map _slotWithIndex129)
						? ((Slot) _slotWithIndex129.get(11)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player130 && _player130.f_36096_ instanceof Supplier _slotSupplier130 && _slotSupplier130.get() instanceof Map _slotWithIndex130)
						? ((Slot) _slotWithIndex130.get(12)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player131 && _player131.f_36096_ instanceof Supplier _slotSupplier131 && _slotSupplier131.get() instanceof Map _slotWithIndex131)
						? ((Slot) _slotWithIndex131.get(13)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player132 && _player132.f_36096_ instanceof Supplier _slotSupplier132 && _slotSupplier132.get() instanceof Map _slotWithIndex132)
						? ((Slot) _slotWithIndex132.get(14)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()) {
			// Result block for ELISSAARMOR_LEGGINGS. The boots and SOULCOMBINE checks that follow
			// read the grid after this block has used slots 0-14.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// ELISSAARMOR_LEGGINGS uses eleven items per match: eight FIRSTBRONYACOMPONENT,
				// two ENERGYPIPESUSC and one ELECTROMAGICCORE.
				ItemStack _setstack = new ItemStack(Universe3090ModItems.ELISSAARMOR_LEGGINGS.get());
				// With 3 in each of those eleven slots, the grid yields three pairs of leggings
				// over three calls, with slot 15 emptied before each.
				_setstack.m_41764_(1);
				((Slot) _slots.get(15)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(2)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(3)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(4)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(5)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(6)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(7)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(8)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(9)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(10)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(11)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(12)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(13)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(14)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
		}
		// The ELISSAARMOR_BOOTS test needs FIRSTBRONYACOMPONENT in 0, 1, 2, 12, 13 and 14, the
		// Blocks.f_50016_ item in 3, 5, 6, 8, 9 and 11, and the shared 4, 7 and 10. It differs
		// from the chestplate pattern only in 5, 8 and 11, and from the leggings only in 3 and 9.
		// A leggings grid is therefore rejected at slot 3 and a chestplate grid at slot 5.
		if ((((entity instanceof Player _player163 && _player163.f_36096_ instanceof Supplier _slotSupplier163 && _slotSupplier163.get() instanceof Map _slotWithIndex163)
				? ((Slot) _slotWithIndex163.get(0)).m_7993_()
				: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player164 && _player164.f_36096_ instanceof Supplier _slotSupplier164 && _slotSupplier164.get() instanceof Map _slotWithIndex164)
						? ((Slot) _slotWithIndex164.get(1)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player165 && _player165.f_36096_ instanceof Supplier _slotSupplier165 && _slotSupplier165.get() instanceof Map _slotWithIndex165)
						? ((Slot) _slotWithIndex165.get(2)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player166 && _player166.f_36096_ instanceof Supplier _slotSupplier166 && _slotSupplier166.get() instanceof Map _slotWithIndex166)
						? ((Slot) _slotWithIndex166.get(3)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player167 && _player167.f_36096_ instanceof Supplier _slotSupplier167 && _slotSupplier167.get() instanceof Map _slotWithIndex167)
						? ((Slot) _slotWithIndex167.get(4)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.ENERGYPIPESUSC.get()
				&& (((entity instanceof Player _player168 && _player168.f_36096_ instanceof Supplier _slotSupplier168 && _slotSupplier168.get() instanceof Map _slotWithIndex168)
						? ((Slot) _slotWithIndex168.get(5)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player169 && _player169.f_36096_ instanceof Supplier _slotSupplier169 && _slotSupplier169.get() instanceof Map _slotWithIndex169)
						? ((Slot) _slotWithIndex169.get(6)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player170 && _player170.f_36096_ instanceof Supplier _slotSupplier170 && _slotSupplier170.get() instanceof Map _slotWithIndex170)
						? ((Slot) _slotWithIndex170.get(7)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.ELECTROMAGICCORE.get()
				&& (((entity instanceof Player _player171 && _player171.f_36096_ instanceof Supplier _slotSupplier171 && _slotSupplier171.get() instanceof Map _slotWithIndex171)
						? ((Slot) _slotWithIndex171.get(8)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player172 && _player172.f_36096_ instanceof Supplier _slotSupplier172 && _slotSupplier172.get() instanceof Map _slotWithIndex172)
						? ((Slot) _slotWithIndex172.get(9)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player173 && _player173.f_36096_ instanceof Supplier _slotSupplier173 && _slotSupplier173.get() instanceof Map _slotWithIndex173)
						? ((Slot) _slotWithIndex173.get(10)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.ENERGYPIPESUSC.get()
				&& (((entity instanceof Player _player174 && _player174.f_36096_ instanceof Supplier _slotSupplier174 && _slotSupplier174.get() instanceof Map _slotWithIndex174)
						? ((Slot) _slotWithIndex174.get(11)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()
				&& (((entity instanceof Player _player175 && _player175.f_36096_ instanceof Supplier _slotSupplier175 && _slotSupplier175.get() instanceof Map _slotWithIndex175)
						? ((Slot) _slotWithIndex175.get(12)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player176 && _player176.f_36096_ instanceof Supplier _slotSupplier176 && _slotSupplier176.get() instanceof Map _slotWithIndex176)
						? ((Slot) _slotWithIndex176.get(13)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()
				&& (((entity instanceof Player _player177 && _player177.f_36096_ instanceof Supplier _slotSupplier177 && _slotSupplier177.get() instanceof Map _slotWithIndex177)
						? ((Slot) _slotWithIndex177.get(14)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.FIRSTBRONYACOMPONENT.get()) {
			// This guard binds _player, _current and _slots again, as every write block does. That
			// is allowed because a pattern variable bound in an if condition is scoped to that if
			// statement.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// Nine items go per match, the same total as the helmet.
				ItemStack _setstack = new ItemStack(Universe3090ModItems.ELISSAARMOR_BOOTS.get());
				// Building all four Elissa pieces one after another takes 9 + 6 + 8 + 6 = 29
				// FIRSTBRONYACOMPONENT, 8 ENERGYPIPESUSC and 4 ELECTROMAGICCORE, with slot 15
				// emptied between pieces.
				_setstack.m_41764_(1);
				((Slot) _slots.get(15)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(2)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(3)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(4)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(5)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(6)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(7)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(8)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(9)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(10)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(11)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(12)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(13)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(14)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
		}
		// The last test is also a plain if. Like SHADOWBLADE, SOULCOMBINE has no Blocks.f_50016_
		// check, so all fifteen slots must hold the listed item. It needs WILL in 0, 2, 12 and 14,
		// MIRROR_COMPONENTBERILLIUM in 1 and 13, KOLBA in 3 and CLEARETHERIUMLIGHT in 7. Slots 4,
		// 5, 6, 8, 9, 10 and 11 each need a different EXTRACT item. Reads run from slot 0 upward,
		// so a full match costs fifteen reads.
		if ((((entity instanceof Player _player133 && _player133.f_36096_ instanceof Supplier _slotSupplier133 && _slotSupplier133.get() instanceof Map _slotWithIndex133)
				? ((Slot) _slotWithIndex133.get(0)).m_7993_()
				: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.WILL.get()
				&& (((entity instanceof Player _player134 && _player134.f_36096_ instanceof Supplier _slotSupplier134 && _slotSupplier134.get() instanceof Map _slotWithIndex134)
						? ((Slot) _slotWithIndex134.get(1)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIRROR_COMPONENTBERILLIUM.get()
				&& (((entity instanceof Player _player135 && _player135.f_36096_ instanceof Supplier _slotSupplier135 && _slotSupplier135.get() instanceof Map _slotWithIndex135)
						? ((Slot) _slotWithIndex135.get(2)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.WILL.get()
				&& (((entity instanceof Player _player136 && _player136.f_36096_ instanceof Supplier _slotSupplier136 && _slotSupplier136.get() instanceof Map _slotWithIndex136)
						? ((Slot) _slotWithIndex136.get(3)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.KOLBA.get()
				&& (((entity instanceof Player _player137 && _player137.f_36096_ instanceof Supplier _slotSupplier137 && _slotSupplier137.get() instanceof Map _slotWithIndex137)
						? ((Slot) _slotWithIndex137.get(4)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.EXTRACT_PURPLE_SOUL.get()
				&& (((entity instanceof Player _player138 && _player138.f_36096_ instanceof Supplier _slotSupplier138 && _slotSupplier138.get() instanceof Map _slotWithIndex138)
						? ((Slot) _slotWithIndex138.get(5)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.EXTRACTBLUESOUL.get()
				&& (((entity instanceof Player _player139 && _player139.f_36096_ instanceof Supplier _slotSupplier139 && _slotSupplier139.get() instanceof Map _slotWithIndex139)
						? ((Slot) _slotWithIndex139.get(6)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.EXTRACTREDSOUL.get()
				&& (((entity instanceof Player _player140 && _player140.f_36096_ instanceof Supplier _slotSupplier140 && _slotSupplier140.get() instanceof Map _slotWithIndex140)
						? ((Slot) _slotWithIndex140.get(7)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.CLEARETHERIUMLIGHT.get()
				&& (((entity instanceof Player _player141 && _player141.f_36096_ instanceof Supplier _slotSupplier141 && _slotSupplier141.get() instanceof Map _slotWithIndex141)
						? ((Slot) _slotWithIndex141.get(8)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.EXTRACTLBSOUL.get()
				&& (((entity instanceof Player _player142 && _player142.f_36096_ instanceof Supplier _slotSupplier142 && _slotSupplier142.get() instanceof Map _slotWithIndex142)
						? ((Slot) _slotWithIndex142.get(9)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.EXTRACTORANGESOUL.get()
				&& (((entity instanceof Player _player143 && _player143.f_36096_ instanceof Supplier _slotSupplier143 && _slotSupplier143.get() instanceof Map _slotWithIndex143)
						? ((Slot) _slotWithIndex143.get(10)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.EXTRACT_YELLOW_SOUL.get()
				&& (((entity instanceof Player _player144 && _player144.f_36096_ instanceof Supplier _slotSupplier144 && _slotSupplier144.get() instanceof Map _slotWithIndex144)
						? ((Slot) _slotWithIndex144.get(11)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.EXTRACT_GREEN_SOUL.get()
				&& (((entity instanceof Player _player145 && _player145.f_36096_ instanceof Supplier _slotSupplier145 && _slotSupplier145.get() instanceof Map _slotWithIndex145)
						? ((Slot) _slotWithIndex145.get(12)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.WILL.get()
				&& (((entity instanceof Player _player146 && _player146.f_36096_ instanceof Supplier _slotSupplier146 && _slotSupplier146.get() instanceof Map _slotWithIndex146)
						? ((Slot) _slotWithIndex146.get(13)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.MIRROR_COMPONENTBERILLIUM.get()
				&& (((entity instanceof Player _player147 && _player147.f_36096_ instanceof Supplier _slotSupplier147 && _slotSupplier147.get() instanceof Map _slotWithIndex147)
						? ((Slot) _slotWithIndex147.get(14)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() == Universe3090ModItems.WILL.get()) {
			// Before this block at most five results can have been written in this call: one from
			// the chain and one from each Elissa block. With this one, the bound for a single call
			// is six slot 15 writes and 96 menu calls.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// Each SOULCOMBINE takes four WILL and two MIRROR_COMPONENTBERILLIUM. Making two
				// therefore needs eight WILL, four MIRROR_COMPONENTBERILLIUM and two of every
				// other input, two per slot.
				ItemStack _setstack = new ItemStack(Universe3090ModItems.SOULCOMBINE.get());
				_setstack.m_41764_(1);
				((Slot) _slots.get(15)).m_5852_(_setstack);
				_player.f_36096_.m_38946_();
			}
			// Slot 0 gives up one WILL, the first of the four taken per match from slots 0, 2, 12
			// and 14.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(1)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(2)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(3)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// Slots 4, 5, 6, 8, 9, 10 and 11 each hold a different EXTRACT item, so each match
			// takes one of each of those seven.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(4)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(5)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(6)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			// CLEARETHERIUMLIGHT, like KOLBA in slot 3, comes from a single slot, so one is used
			// per SOULCOMBINE.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(7)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(8)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(9)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(10)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(11)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(12)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(13)).m_6201_(1);
				_player.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(14)).m_6201_(1);
				// This is the final menu call. The method returns nothing, so a caller cannot tell
				// from the call itself whether anything was crafted and must look at slot 15.
				_player.f_36096_.m_38946_();
			}
		}
	}
}
