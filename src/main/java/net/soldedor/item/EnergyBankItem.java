/*
 * Implements a portable energy bank whose charge is kept in the stack's "Energy" tag and whose
 * charge mode is kept in its "ChargeMode" tag. Use while sneaking (the tooltip names Shift + right
 * click) steps through four modes. In each server inventory tick the bank then pushes up to
 * CHARGE_RATE_PER_TICK into the held items, the armour or every inventory slot, depending on the
 * mode. The energy capability from initCapabilities is an ItemEnergyStorage over the same stack,
 * so chargeItem, the tooltip and the bar all read one tag.
 */
package net.soldedor.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnergyBankItem extends Item {
    /**
     * Capacity of every ItemEnergyStorage made for this item, and the divisor for the tooltip
     * percentage.
     */
    public static final int MAX_ENERGY = 2000000;
    /**
     * One budget shared by all targets in a tick, not a per-target rate: if two held items would
     * take 15000 and 10000, they get 15000 and 5000.
     */
    public static final int CHARGE_RATE_PER_TICK = 20000;
    
    /**
     * Indexed directly by the stored ChargeMode, so its four entries line up with the modulo 4
     * cycle in the use handler.
     */
    private static final String[] MODES = {
        "Выключен", 
        "Зарядка предметов в руках", 
        "Зарядка брони", 
        "Заряжать всё"
    };

    public EnergyBankItem() { 
        super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC)); 
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Only a slot change or a different item replays the animation, so the per-tick energy and
        // mode edits on the same stack don't.
        return slotChanged || oldStack.m_41720_() != newStack.m_41720_();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        CompoundTag tag = stack.m_41784_();
        
        if (player.m_6144_()) {
            int currentMode = tag.m_128451_("ChargeMode");
            // Wraps 3 back to 0 (off). An untagged stack reads 0, so the first sneak-use picks
            // mode 1.
            int nextMode = (currentMode + 1) % 4;
            tag.m_128405_("ChargeMode", nextMode);
            
            // The client plays a click whose pitch rises with the mode (mode 3 gives 1.3 + 0.45 =
            // 1.75), and the server sends the coloured mode name, so neither side does both.
            if (level.f_46443_) {
                player.m_5496_(SoundEvents.f_11871_, 0.6f, 1.3f + (nextMode * 0.15f));
            } else {
                // Цвета сообщений зависят от режима
                ChatFormatting color = switch(nextMode) {
                    case 1 -> ChatFormatting.YELLOW;
                    case 2 -> ChatFormatting.GREEN;
                    case 3 -> ChatFormatting.AQUA;
                    default -> ChatFormatting.GRAY;
                };
                player.m_5661_(Component.m_237113_("Режим конденсатора: " + MODES[nextMode]).m_130940_(color), true);
            }
            // The boolean passed is the same client-side flag tested above, so each side reports
            // its own result.
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }
        
        // Use without sneaking does nothing and hands the stack back unchanged.
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Charging runs only on the server, and only for a player carrying the bank.
        if (level.f_46443_ || !(entity instanceof Player player)) return;

        CompoundTag tag = stack.m_41784_();
        int mode = tag.m_128451_("ChargeMode");
        // Mode 0 is off, which is also what a stack without the tag reads as.
        if (mode == 0) return;

        IEnergyStorage selfEnergy = stack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
        // Ends the tick early when the capability is missing or the bank is empty, so no targets
        // are scanned.
        if (selfEnergy == null || selfEnergy.getEnergyStored() <= 0) return;

        // Each chargeItem call returns the amount it moved; the branches below subtract that and
        // stop once nothing is left.
        int transferAllowance = CHARGE_RATE_PER_TICK;

        if (mode == 1) {
            // Зарядка того, что в руках
            transferAllowance -= chargeItem(selfEnergy, player.m_21205_(), stack, transferAllowance);
            // The main hand is served first, and the off hand only gets what remains.
            if (transferAllowance > 0) {
                transferAllowance -= chargeItem(selfEnergy, player.m_21206_(), stack, transferAllowance);
            }
        } else if (mode == 2) {
            // Зарядка брони
            for (ItemStack armorStack : player.m_6168_()) {
                if (transferAllowance <= 0) break;
                transferAllowance -= chargeItem(selfEnergy, armorStack, stack, transferAllowance);
            }
        } else if (mode == 3) {
            // Зарядка всего инвентаря
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                if (transferAllowance <= 0) break;
                // chargeItem rejects the bank's own stack by identity.
                ItemStack invStack = player.m_150109_().m_8020_(i);
                transferAllowance -= chargeItem(selfEnergy, invStack, stack, transferAllowance);
            }
        }
    }

    /**
     * Returns the energy actually moved into one target. The result is 0 for an empty stack, the
     * bank itself, any other energy bank, a non-positive rate, a target with no energy capability,
     * or one that cannot receive.
     */
    private int chargeItem(IEnergyStorage selfEnergy, ItemStack target, ItemStack selfStack, int maxRate) {
        if (target.m_41619_() || target == selfStack || target.m_41720_() instanceof EnergyBankItem) return 0;
        if (maxRate <= 0) return 0;

        return target.getCapability(ForgeCapabilities.ENERGY).map(cap -> {
            if (!cap.canReceive()) return 0;
            
            int selfCharge = selfEnergy.getEnergyStored();
            // The offer is capped by both the stored charge and the remaining budget: 5000 stored
            // with 20000 allowed offers 5000.
            int toTransfer = Math.min(selfCharge, maxRate);
            // The target is asked first in simulation, so the bank loses only what the target will
            // take.
            int accepted = cap.receiveEnergy(toTransfer, true);
            
            if (accepted > 0) {
                int extracted = selfEnergy.extractEnergy(accepted, false);
                // The target receives exactly the amount extracted, and that same amount is
                // charged against the budget.
                cap.receiveEnergy(extracted, false);
                return extracted;
            }
            return 0;
        }).orElse(0);
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new ICapabilityProvider() {
            // Built lazily once per provider. It reads and writes the stack's tag instead of
            // caching an amount, so every user of the capability sees the same value.
            private final LazyOptional<IEnergyStorage> opt = LazyOptional.of(() -> new ItemEnergyStorage(stack, MAX_ENERGY));
            @NotNull
            @Override
            public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
                // Only the energy capability is exposed; every other capability is empty.
                return cap == ForgeCapabilities.ENERGY ? opt.cast() : LazyOptional.empty();
            }
        };
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag) {
        // Reads the tags directly, so a stack with no tag shows 0 energy and mode 0.
        int energy = stack.m_41782_() ? stack.m_41783_().m_128451_("Energy") : 0;
        int mode = stack.m_41782_() ? stack.m_41783_().m_128451_("ChargeMode") : 0;
        // Rounds to the nearest percent: 1234567 stored is 61.73, shown as 62%.
        int percent = (int) Math.round((double) energy / MAX_ENERGY * 100);
        // Uses the same colours as the mode-change message.
        ChatFormatting modeColor = switch(mode) {
            case 1 -> ChatFormatting.YELLOW;
            case 2 -> ChatFormatting.GREEN;
            case 3 -> ChatFormatting.AQUA;
            default -> ChatFormatting.GRAY;
        };

        list.add(Component.m_237113_("Заряд: " + energy + " / " + MAX_ENERGY + " V (" + percent + "%)").m_130940_(ChatFormatting.AQUA));
        list.add(Component.m_237113_("Режим: " + MODES[mode]).m_130940_(modeColor));
        list.add(Component.m_237113_("Shift + ПКМ для смены режима").m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        super.m_7373_(stack, level, list, flag);
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // The bar is shown at every charge, including empty.
        return true;
    }
    
    @Override
    public int m_142158_(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ENERGY).map(cap -> {
            // Scales the charge to a width from 0 to 13: half charge gives 6.5, which rounds to 7.
            // A stack without the capability gets width 0.
            return Math.round(13.0F * cap.getEnergyStored() / cap.getMaxEnergyStored());
        }).orElse(0);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        // The bar colour as an RGB value, cyan.
        return 0x00FFFF;
    }

    /**
     * Energy storage with no amount field of its own: every call re-reads the stack's "Energy" tag
     * and writes back through setEnergy.
     */
    public static class ItemEnergyStorage implements IEnergyStorage {
        private final ItemStack stack;
        private final int capacity;

        public ItemEnergyStorage(ItemStack stack, int capacity) {
            this.stack = stack;
            this.capacity = capacity;
        }

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            int energy = getEnergyStored();
            // Limited by both free space and the request: holding 1990000 of 2000000 and asked for
            // 20000, it takes 10000.
            int received = Math.min(capacity - energy, maxReceive);
            // A simulation or a zero amount leaves the tag untouched, so simulating never creates
            // a tag.
            if (!simulate && received > 0) setEnergy(energy + received);
            return received;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            int energy = getEnergyStored();
            // Never goes below zero: asking 20000 from 5000 stored returns 5000.
            int extracted = Math.min(energy, maxExtract);
            if (!simulate && extracted > 0) setEnergy(energy - extracted);
            return extracted;
        }

        @Override
        public int getEnergyStored() {
            // A stack without a tag counts as empty.
            return stack.m_41782_() ? stack.m_41783_().m_128451_("Energy") : 0;
        }

        @Override
        public int getMaxEnergyStored() { return capacity; }

        @Override
        public boolean canExtract() { return true; }

        @Override
        public boolean canReceive() { return true; }

        private void setEnergy(int energy) {
            // Creates the tag if it is missing before storing the new amount.
            stack.m_41784_().m_128405_("Energy", energy);
        }
    }
}
