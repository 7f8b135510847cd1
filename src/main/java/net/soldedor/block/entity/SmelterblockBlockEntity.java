/*
 * Each server tick, serverTick pulls up to 1000 energy from the block above. It then takes the
 * first SmelterCrafts.RECIPES entry whose four ingredient tests pass on slots 0 to 3 and whose
 * output fits slot 4. While that recipe's energyCost is stored, progress climbs toward
 * maxProgress, which is taken from processTime. On reaching it, the cost is extracted, one each of
 * x, y and z is removed and the output is added. The menu reads progress, maxProgress and energy
 * through dataAccess.
 */
package net.soldedor.block.entity;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.soldedor.SmelterCrafts;
import net.soldedor.SmelterMenu;
import net.soldedor.init.Universe3090ModBlockEntities;

/**
 * Slots 0 to 3 hold x, y, z and the catalyst, 4 the output. A SmelterCrafts recipe whose four
 * ingredients match runs for its processTime while its energyCost is stored; the cost is taken and
 * x, y and z are used up when it completes. Energy comes from the block above.
 */
public class SmelterblockBlockEntity extends RandomizableContainerBlockEntity {
    private NonNullList<ItemStack> stacks = NonNullList.<ItemStack>m_122780_(5, ItemStack.f_41583_);

    public final EnergyStorage energyStorage = new EnergyStorage(100000);
    private final LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> energyStorage);

    public int progress = 0;
    public int maxProgress = 0;

    /**
     * Energy is split into its low and high 16-bit halves because each value here travels to the
     * client as a short. A store of 70000 goes out as 4464 and 1, and rejoins as 4464 + 1 * 65536.
     */
    public final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                case 2 -> energyStorage.getEnergyStored() & 0xFFFF;
                case 3 -> (energyStorage.getEnergyStored() >> 16) & 0xFFFF;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            // Only progress and maxProgress accept writes; writes to the energy indices are
            // ignored.
            switch (index) {
                case 0 -> progress = value;
                case 1 -> maxProgress = value;
            }
        }

        @Override
        public int m_6499_() {
            // Four values, with the two energy halves at indices 2 and 3.
            return 4;
        }
    };

    public SmelterblockBlockEntity(BlockPos position, BlockState state) {
        super(Universe3090ModBlockEntities.SMELTERBLOCK.get(), position, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, SmelterblockBlockEntity be) {
        BlockEntity aboveEntity = level.m_7702_(pos.m_7494_());
        if (aboveEntity != null) {
            aboveEntity.getCapability(ForgeCapabilities.ENERGY, Direction.DOWN).ifPresent(cap -> {
                int accepted = be.energyStorage.receiveEnergy(cap.extractEnergy(1000, true), false);
                if (accepted > 0)
                    cap.extractEnergy(accepted, false);
            });
        }

        ItemStack output = be.stacks.get(4);
        SmelterCrafts.SmelterRecipe running = null;
        // The first match in list order wins, so an earlier recipe shadows any later one that the
        // slots also satisfy.
        for (SmelterCrafts.SmelterRecipe recipe : SmelterCrafts.RECIPES) {
            if (recipe.x.test(be.stacks.get(0)) && recipe.y.test(be.stacks.get(1)) && recipe.z.test(be.stacks.get(2)) && recipe.catalyst.test(be.stacks.get(3))
                    && (output.m_41619_() || ItemStack.m_150942_(output, recipe.output) && output.m_41613_() + recipe.output.m_41613_() <= output.m_41741_())) {
                running = recipe;
                break;
            }
        }
        // maxProgress is set only while a recipe runs. After it stops, the menu keeps the last
        // processTime while progress drops to 0.
        if (running != null && be.energyStorage.getEnergyStored() >= running.energyCost) {
            be.maxProgress = running.processTime;
            be.progress++;
            if (be.progress >= be.maxProgress) {
                be.energyStorage.extractEnergy(running.energyCost, false);
                // Only x, y and z lose one item each; the catalyst in slot 3 is never consumed.
                for (int i = 0; i < 3; i++)
                    be.stacks.get(i).m_41774_(1);
                if (output.m_41619_())
                    be.stacks.set(4, running.output.m_41777_());
                else
                    output.m_41769_(running.output.m_41613_());
                be.progress = 0;
            }
        } else {
            be.progress = 0;
        }
        // Marks the entity changed on every tick, even when idle.
        be.m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        if (!this.m_59631_(compound))
            this.stacks = NonNullList.<ItemStack>m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.stacks);
        // maxProgress is not saved, so after a reload it stays 0 until the next running tick sets
        // it again.
        this.progress = compound.m_128451_("CraftProgress");
        if (compound.m_128423_("energyStorage") instanceof IntTag intTag)
            energyStorage.deserializeNBT(intTag);
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        if (!this.m_59634_(compound))
            ContainerHelper.m_18973_(compound, this.stacks);
        compound.m_128405_("CraftProgress", progress);
        compound.m_128365_("energyStorage", energyStorage.serializeNBT());
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187480_();
    }

    @Override
    public int m_6643_() {
        return stacks.size();
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack itemstack : this.stacks)
            if (!itemstack.m_41619_())
                return false;
        return true;
    }

    @Override
    public Component m_6820_() {
        return Component.m_237113_("smelterblock");
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        // dataAccess is passed straight to SmelterMenu, and that is how progress and energy reach
        // the screen; the buffer carries only the position.
        return new SmelterMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_), dataAccess);
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.stacks;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // The energy store is withheld while f_58859_ is set.
        if (!this.f_58859_ && capability == ForgeCapabilities.ENERGY)
            return energy.cast();
        return super.getCapability(capability, facing);
    }
}
