/*
 * Each server tick, serverTick pulls up to 1000 energy from the block above and looks up the
 * recipe for the input slot. It advances progress while the input count, the room in the output
 * and the stored energy all allow it. A tick that fails any check resets progress to zero, so an
 * interrupted craft starts over. Whenever stored energy or progress differs from what was last
 * sent, a block update ships the m_5995_ tag through m_58483_. Progress and energy are saved as
 * "CraftProgress" and "energyStorage".
 */
package net.soldedor.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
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
import net.soldedor.integration.jei.JeiRecipeData;
import net.soldedor.world.inventory.ECIMenu;

/**
 * Slot 0 is the output, slot 1 the input. The recipes are the ones JeiRecipeData.emeraldCombiner
 * shows (each 100 ticks, 5050 energy); the energy is taken when the craft completes, and progress
 * advances only while that much is stored. Energy comes from the block above, as for the
 * extractor.
 */
public class EmeraldCombinerBlockEntity extends RandomizableContainerBlockEntity {
    /** The progress shown as 100%: every recipe JeiRecipeData lists takes 100 ticks. */
    public static final int CRAFT_TICKS = 100;

    /**
     * Shared by every combiner and filled once by recipeFor; it stays null until a tick first
     * needs it.
     */
    private static List<JeiRecipeData.ItemEntry> recipes;

    private NonNullList<ItemStack> stacks = NonNullList.<ItemStack>m_122780_(2, ItemStack.f_41583_);

    public final EnergyStorage energyStorage = new EnergyStorage(100000);
    private final LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> energyStorage);

    public int progress = 0;
    /** The energy and progress the client was last sent; the screen shows them. */
    private int sentEnergy, sentProgress;

    public EmeraldCombinerBlockEntity(BlockPos position, BlockState state) {
        super(Universe3090ModBlockEntities.EMERALD_COMBINER.get(), position, state);
    }

    /**
     * The recipe JeiRecipeData.emeraldCombiner lists for this input item, or null. The list is
     * read on first use, after the items are registered.
     */
    private static JeiRecipeData.ItemEntry recipeFor(ItemStack input) {
        if (recipes == null)
            recipes = JeiRecipeData.emeraldCombiner();
        // Matches on the item alone, and the first listed recipe wins; the caller checks the stack
        // size.
        for (JeiRecipeData.ItemEntry recipe : recipes)
            if (recipe.input().m_41720_() == input.m_41720_())
                return recipe;
        return null;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, EmeraldCombinerBlockEntity be) {
        BlockEntity aboveEntity = level.m_7702_(pos.m_7494_());
        if (aboveEntity != null) {
            aboveEntity.getCapability(ForgeCapabilities.ENERGY, Direction.DOWN).ifPresent(cap -> {
                // Simulates the pull first, lets this store accept what fits, then extracts for
                // real only the accepted amount, so neither side loses energy. Example: with 1000
                // offered and room for 400 here, 400 leaves the block above.
                int accepted = be.energyStorage.receiveEnergy(cap.extractEnergy(1000, true), false);
                if (accepted > 0)
                    cap.extractEnergy(accepted, false);
            });
        }

        ItemStack input = be.stacks.get(1);
        ItemStack output = be.stacks.get(0);
        JeiRecipeData.ItemEntry recipe = recipeFor(input);
        boolean crafting = false;
        // The output has room when it is empty, or when it holds the same item and tag and the
        // count plus the recipe output stays within the stack limit. For example, 60 + 4 fits a
        // limit of 64, but 62 + 4 does not.
        if (recipe != null && input.m_41613_() >= recipe.input().m_41613_()
                && (output.m_41619_() || ItemStack.m_150942_(output, recipe.output()) && output.m_41613_() + recipe.output().m_41613_() <= output.m_41741_())
                && be.energyStorage.getEnergyStored() >= recipe.energy()) {
            crafting = true;
            be.progress++;
            // Energy and input are taken only on the tick that progress reaches recipe.ticks();
            // the earlier ticks just require the energy to be present.
            if (be.progress >= recipe.ticks()) {
                be.energyStorage.extractEnergy(recipe.energy(), false);
                input.m_41774_(recipe.input().m_41613_());
                if (output.m_41619_())
                    be.stacks.set(0, recipe.output().m_41777_());
                else
                    output.m_41769_(recipe.output().m_41613_());
                be.progress = 0;
            }
        }
        if (!crafting)
            be.progress = 0;
        // Marks the entity changed on every tick, whether or not anything moved.
        be.m_6596_();
        // Block updates go out only when energy or progress moved since the last send, so an idle
        // machine sends none.
        if (be.energyStorage.getEnergyStored() != be.sentEnergy || be.progress != be.sentProgress) {
            be.sentEnergy = be.energyStorage.getEnergyStored();
            be.sentProgress = be.progress;
            level.m_7260_(pos, state, state, 3);
        }
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // Unless m_59631_ takes the tag, the slots are rebuilt before reading, so slots absent
        // from the tag come back empty.
        if (!this.m_59631_(compound))
            this.stacks = NonNullList.<ItemStack>m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.stacks);
        // Restoring progress lets a craft in flight resume after reload rather than restart.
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

    /** The update packet carries the update tag, sent on each block update. */
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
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
        // Only this block's position is written into the buffer handed to ECIMenu.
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
        // No energy is handed out while f_58859_ is set.
        if (!this.f_58859_ && capability == ForgeCapabilities.ENERGY)
            return energy.cast();
        return super.getCapability(capability, facing);
    }
}
