package net.soldedor.block.entity;

import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;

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
import net.minecraft.world.item.Item;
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
import net.soldedor.init.Universe3090ModBlockEntities;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.world.inventory.ECIMenu;

/**
 * Slot 0 is the output, slot 1 the input. Every recipe takes 100 ticks and 5050 energy, taken when
 * the craft completes; progress advances only while that much is stored. Energy comes from the
 * block above, as for the extractor.
 */
public class EmeraldCombinerBlockEntity extends RandomizableContainerBlockEntity {
    public static final int CRAFT_ENERGY = 5050;
    public static final int CRAFT_TICKS = 100;

    private static Map<Item, ItemStack[]> recipes;

    private NonNullList<ItemStack> stacks = NonNullList.<ItemStack>m_122780_(2, ItemStack.f_41583_);

    public final EnergyStorage energyStorage = new EnergyStorage(100000);
    private final LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> energyStorage);

    public int progress = 0;

    public EmeraldCombinerBlockEntity(BlockPos position, BlockState state) {
        super(Universe3090ModBlockEntities.EMERALD_COMBINER.get(), position, state);
    }

    /**
     * Input item to {input stack with its count, output}, as JeiRecipeData.emeraldCombiner lists
     * them; filled on first use, after the items are registered.
     */
    private static Map<Item, ItemStack[]> recipes() {
        if (recipes == null) {
            recipes = new LinkedHashMap<>();
            add(new ItemStack(Universe3090ModItems.RED_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.REDEMERALD.get()));
            add(new ItemStack(Universe3090ModItems.BLUE_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.BLUEEMERALD.get()));
            add(new ItemStack(Universe3090ModItems.WHITE_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.WHITEEMERALD.get()));
            add(new ItemStack(Universe3090ModItems.YELLOW_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.YELLOWEMERALD.get()));
            add(new ItemStack(Universe3090ModItems.LIGHT_BLUE_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.LIGHTBLUEEMERALD.get()));
            add(new ItemStack(Universe3090ModItems.PURPLE_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.PURPLEEMERALD.get()));
            add(new ItemStack(Universe3090ModItems.GREEN_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.GREENEMERALD.get()));
            add(new ItemStack(Universe3090ModItems.GOLD_PLASTINE.get()), new ItemStack(Universe3090ModItems.RING.get(), 2));
            add(new ItemStack(Universe3090ModItems.COPPERPLATE.get()), new ItemStack(Universe3090ModItems.COPPERMASS_1.get()));
            add(new ItemStack(Universe3090ModItems.IRONPLASTINEWOWA.get()), new ItemStack(Universe3090ModItems.IRONMASS_1.get()));
            add(new ItemStack(Universe3090ModItems.BERILLIUM_CRYSTAL.get(), 4), new ItemStack(Universe3090ModItems.MIRROR_COMPONENTBERILLIUM.get()));
        }
        return recipes;
    }

    private static void add(ItemStack input, ItemStack output) {
        recipes.put(input.m_41720_(), new ItemStack[]{input, output});
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, EmeraldCombinerBlockEntity be) {
        BlockEntity aboveEntity = level.m_7702_(pos.m_7494_());
        if (aboveEntity != null) {
            aboveEntity.getCapability(ForgeCapabilities.ENERGY, Direction.DOWN).ifPresent(cap -> {
                int accepted = be.energyStorage.receiveEnergy(cap.extractEnergy(1000, true), false);
                if (accepted > 0)
                    cap.extractEnergy(accepted, false);
            });
        }

        ItemStack input = be.stacks.get(1);
        ItemStack output = be.stacks.get(0);
        ItemStack[] recipe = recipes().get(input.m_41720_());
        boolean crafting = false;
        if (recipe != null && input.m_41613_() >= recipe[0].m_41613_()
                && (output.m_41619_() || ItemStack.m_150942_(output, recipe[1]) && output.m_41613_() + recipe[1].m_41613_() <= output.m_41741_())
                && be.energyStorage.getEnergyStored() >= CRAFT_ENERGY) {
            crafting = true;
            be.progress++;
            if (be.progress >= CRAFT_TICKS) {
                be.energyStorage.extractEnergy(CRAFT_ENERGY, false);
                input.m_41774_(recipe[0].m_41613_());
                if (output.m_41619_())
                    be.stacks.set(0, recipe[1].m_41777_());
                else
                    output.m_41769_(recipe[1].m_41613_());
                be.progress = 0;
            }
        }
        if (!crafting)
            be.progress = 0;
        be.m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        if (!this.m_59631_(compound))
            this.stacks = NonNullList.<ItemStack>m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.stacks);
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
        return Component.m_237113_("emerald_combiner");
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        return new ECIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_));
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
        if (!this.f_58859_ && capability == ForgeCapabilities.ENERGY)
            return energy.cast();
        return super.getCapability(capability, facing);
    }
}
