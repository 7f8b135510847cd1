/*
 * Makes an energy-powered pickaxe with four mining modes, chosen by cycling an int "PickMode" in
 * the stack's tag, where each mode charges a fixed energy cost per mined block. Energy is kept as
 * an int "Energy" in the same tag and is reached through the Forge energy capability attached in
 * initCapabilities. Before a break, m_8102_ drops speed to 0.1 and onBlockStartBreak cancels when
 * stored energy is below the mode's cost. After the break, m_6813_ charges the cost and, in mode
 * 2, also breaks the eight blocks around the target in the plane of the face being looked at.
 */
package net.soldedor.item;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EmeraldspickaxeItem extends PickaxeItem {
   /**
    * Per-block costs by mode are 0 normal, 1 fast, 2 3x3 and 3 silk; MAX_ENERGY is the capacity
    * handed to ItemEnergyStorage.
    */
   public static final int MAX_ENERGY = 100000;
   public static final int COST_NORMAL = 50;
   public static final int COST_FAST = 150;
   public static final int COST_3X3 = 100;
   public static final int COST_SILK = 120;

   /**
    * Indexed by PickMode, so its order must match the cost switches and the mode-3 enchantment
    * rule.
    */
   private static final String[] MODES = {
           "Обычный (1x1)",
           "Быстрый (1x1)",
           "Режим Бура (3x3)",
           "Шёлковое касание (1x1)"
   };

   public EmeraldspickaxeItem() {
      super(new Tier() {
         @Override public int m_6609_() { return 3301; }
         @Override public float m_6624_() { return 13.5f; }
         @Override public float m_6631_() { return 4.5f; }
         @Override public int m_6604_() { return 4; }
         @Override public int m_6601_() { return 33; }
         @Override public Ingredient m_6282_() { return Ingredient.m_151265_(); }
      }, 1, -2.4f, new Item.Properties().m_41486_().m_41487_(1));
   }

   // Отключаем встроенную прочность
   @Override
   public boolean isDamageable(ItemStack stack) {
      return false;
   }

   @Override
   public int getMaxDamage(ItemStack stack) {
      return 0;
   }

   @Override
   public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
      return true; // Урон не списывается
   }

   // Отображение полоски энергии
   @Override
   public boolean m_142522_(ItemStack stack) {
      return true;
   }

   @Override
   public int m_142158_(ItemStack stack) {
      // Scales stored energy to 0..13: 50,000 of 100,000 gives round(6.5) = 7, and a stack without
      // the capability gives 0.
      return stack.getCapability(ForgeCapabilities.ENERGY).map(cap ->
              Math.round(13.0f * cap.getEnergyStored() / cap.getMaxEnergyStored())
      ).orElse(0);
   }

   @Override
   public int m_142159_(ItemStack stack) {
      return 0xFFFF;
   }

   @Override
   public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
      ItemStack stack = player.m_21120_(hand);
      // A stack that isn't this item passes untouched.
      if (stack.m_41720_() != this) return InteractionResultHolder.m_19098_(stack);

      if (player.m_6144_()) {
         // The mode change and chat message run only when level.f_46443_ is false.
         if (!level.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            int currentMode = tag.m_128451_("PickMode");
            // Cycles 0→1→2→3→0.
            int nextMode = (currentMode + 1) % 4;
            tag.m_128405_("PickMode", nextMode);

            Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(stack);
            // Mode 3 puts Enchantments.f_44985_ on the stack at level 1, and any other mode strips
            // it, so cycling out of mode 3 removes it again; the whole map is read, changed and
            // written back.
            if (nextMode == 3) {
               enchants.put(Enchantments.f_44985_, 1);
            } else {
               enchants.remove(Enchantments.f_44985_);
            }
            EnchantmentHelper.m_44865_(enchants, stack);

            player.m_5661_(Component.m_237113_("Режим кирки: " + MODES[nextMode]).m_130940_(ChatFormatting.GREEN), true);
         }
         return InteractionResultHolder.m_19092_(stack, level.f_46443_);
      }
      return InteractionResultHolder.m_19098_(stack);
   }

   @Override
   public float m_8102_(ItemStack stack, BlockState state) {
      IEnergyStorage storage = stack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
      int currentEnergy = storage != null ? storage.getEnergyStored() : 0;
      // PickMode is read only when m_41782_ is true and is otherwise 0; every method reading
      // PickMode or Energy repeats this check.
      int mode = stack.m_41782_() ? stack.m_41783_().m_128451_("PickMode") : 0;

      int requiredEnergy = switch (mode) {
         case 1 -> COST_FAST;
         case 2 -> COST_3X3;
         case 3 -> COST_SILK;
         default -> COST_NORMAL;
      };

      // Below the mode's cost the speed is 0.1, e.g. 100 stored in mode 3 (cost 120) gives 0.1
      // even though mode 0 could still afford it.
      if (currentEnergy < requiredEnergy) return 0.1f;

      float baseSpeed = super.m_8102_(stack, state);
      // Multipliers apply only above a base of 1.0: a base of 8 gives 48 in mode 1 and 28 in mode
      // 2, while modes 0 and 3 keep 8.
      if (baseSpeed > 1.0f) {
         if (mode == 1) return baseSpeed * 6.0f;
         if (mode == 2) return baseSpeed * 3.5f;
      }
      return baseSpeed;
   }

   @Override
   public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, Player player) {
      // Uses the same cost table as m_8102_; Forge treats true as cancelling the break, so a
      // missing capability or too little energy stops the block from breaking.
      IEnergyStorage storage = itemstack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
      int currentMode = itemstack.m_41782_() ? itemstack.m_41783_().m_128451_("PickMode") : 0;
      int cost = currentMode == 1 ? COST_FAST : currentMode == 2 ? COST_3X3 : currentMode == 3 ? COST_SILK : COST_NORMAL;
      return storage == null || storage.getEnergyStored() < cost;
   }

   @Override
   public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
      // Returns true early when level.f_46443_ is set or the entity isn't a ServerPlayer, so
      // energy is charged only past this point.
      if (level.f_46443_ || !(entity instanceof ServerPlayer player)) return true;

      IEnergyStorage storage = stack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
      if (storage == null) return false;

      int mode = stack.m_41782_() ? stack.m_41783_().m_128451_("PickMode") : 0;

      if (mode == 2) {
         // Charges the targeted block first, and each neighbour costs another 100, so a full 3x3
         // takes 900. The face comes from a new 5-block ray from eyePos along viewVec that ignores
         // fluids.
         storage.extractEnergy(COST_3X3, false);
         Vec3 eyePos = player.m_20299_(1.0F);
         Vec3 viewVec = player.m_20252_(1.0F);
         Vec3 rayEnd = eyePos.m_82520_(viewVec.f_82479_ * 5.0D, viewVec.f_82480_ * 5.0D, viewVec.f_82481_ * 5.0D);
         BlockHitResult result = level.m_45547_(new ClipContext(eyePos, rayEnd, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
         Direction hitFace = result.m_82434_();

         for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
               if (i == 0 && j == 0) continue;
               // The hit face's axis picks the plane: a Y face spreads over x and z, an X face
               // over y and z, a Z face over x and y; the centre is skipped because it is the
               // block already being broken.
               BlockPos targetPos = switch (hitFace.m_122434_()) {
                  case Y -> pos.m_7918_(i, 0, j);
                  case X -> pos.m_7918_(0, i, j);
                  case Z -> pos.m_7918_(i, j, 0);
               };
               BlockState targetState = level.m_8055_(targetPos);
               // Air and fluids are no blocks to break, so they are skipped and cost nothing.
               if (!targetState.m_60795_() && !(targetState.m_60734_() instanceof LiquidBlock) && targetState.canHarvestBlock(level, targetPos, player) && targetState.m_60800_(level, targetPos) >= 0.0F) {
                  // Energy is rechecked per block, so neighbours are skipped once fewer than 100
                  // remain; a -1 from ForgeHooks.onBlockBreakEvent skips that block without
                  // charge.
                  if (storage.getEnergyStored() >= COST_3X3 && ForgeHooks.onBlockBreakEvent(level, player.f_8941_.m_9290_(), player, targetPos) != -1) {
                     storage.extractEnergy(COST_3X3, false);
                     // The block entity is fetched only when m_155947_ reports one, and it is read
                     // before m_46961_ changes the position.
                     BlockEntity blockEntity = targetState.m_155947_() ? level.m_7702_(targetPos) : null;
                     Block.m_49881_(targetState, level, targetPos, blockEntity, player, stack);
                     level.m_46961_(targetPos, false);
                  }
               }
            }
         }
      } else {
         // extractEnergy takes min(stored, cost), so 30 stored against a cost of 50 leaves 0.
         int cost = (mode == 1) ? COST_FAST : (mode == 3) ? COST_SILK : COST_NORMAL;
         storage.extractEnergy(cost, false);
      }
      return true;
   }

   @Override
   public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
      // The table refuses Enchantments.f_44985_, leaving the mode-3 toggle in m_7203_ as this
      // class's way to add it.
      if (enchantment == Enchantments.f_44985_) return false;
      return super.canApplyAtEnchantingTable(stack, enchantment);
   }

   @Nullable
   @Override
   public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
      return new ICapabilityProvider() {
         // One LazyOptional per provider: the storage is built on first resolve and bound to this
         // stack, and every capability other than energy gets an empty optional.
         private final LazyOptional<IEnergyStorage> energyOptional = LazyOptional.of(() -> new ItemEnergyStorage(stack, MAX_ENERGY));
         @Override
         public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            return cap == ForgeCapabilities.ENERGY ? energyOptional.cast() : LazyOptional.empty();
         }
      };
   }

   @Override
   public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag) {
      // Reads the same Energy key that ItemEnergyStorage writes, directly rather than through the
      // capability.
      int energy = stack.m_41782_() ? stack.m_41783_().m_128451_("Energy") : 0;
      int mode = stack.m_41782_() ? stack.m_41783_().m_128451_("PickMode") : 0;

      list.add(Component.m_237113_("Энергия: " + energy + " / " + MAX_ENERGY + " V").m_130940_(ChatFormatting.AQUA));
      list.add(Component.m_237113_("Режим: " + MODES[mode]).m_130940_(ChatFormatting.GOLD));
      list.add(Component.m_237113_("Shift + ПКМ для смены режима").m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
      super.m_7373_(stack, level, list, flag);
   }

   /**
    * Keeps no energy field, since each call reads or writes the stack's Energy int, so all
    * instances on one stack see the same value.
    */
   public static class ItemEnergyStorage implements IEnergyStorage {
      private final ItemStack stack;
      private final int capacity;
      public ItemEnergyStorage(ItemStack stack, int capacity) { this.stack = stack; this.capacity = capacity; }
      @Override public int receiveEnergy(int maxReceive, boolean simulate) {
         // Accepts at most the free room: at 99,950 of 100,000 an offer of 100 takes 50, and
         // simulate computes this without writing.
         int energy = getEnergyStored(); int received = Math.min(capacity - energy, maxReceive);
         if (!simulate && received > 0) setEnergy(energy + received); return received;
      }
      @Override public int extractEnergy(int maxExtract, boolean simulate) {
         int energy = getEnergyStored(); int extracted = Math.min(energy, maxExtract);
         if (!simulate && extracted > 0) setEnergy(energy - extracted); return extracted;
      }
      @Override public int getEnergyStored() { return stack.m_41782_() ? stack.m_41783_().m_128451_("Energy") : 0; }
      @Override public int getMaxEnergyStored() { return capacity; }
      @Override public boolean canExtract() { return true; }
      @Override public boolean canReceive() { return true; }
      private void setEnergy(int energy) { stack.m_41784_().m_128405_("Energy", energy); }
   }
}
