/*
 * Server-side state and per-tick processing for a five-slot extractor block that holds items, two
 * 16000 mB fluid tanks and a 100000-unit energy buffer. serverTick pulls energy from the block
 * above, empties fluid containers from slots 3 and 4 into the tanks, fills slot-1 containers from
 * the soul tank, and runs at most one timed recipe from slot 0 into output slot 2. The static maps
 * filled by initRecipes drive slot validation, tank validation and the recipes, so every entry
 * point calls initRecipes before looking anything up. Item, energy and fluid access go to other
 * code through LazyOptionals, and the menu reads seven ints through dataAccess.
 */
package net.soldedor.block.entity;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.fluids.FluidActionResult;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.soldedor.init.Universe3090ModBlockEntities;
import net.soldedor.init.Universe3090ModFluids;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.world.inventory.ExtractorintefaceMenu;

public class ExtractorBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Five slots: 0 is recipe input, 1 holds containers or catalysts, 2 is output, 3 takes
     * containers that feed the water tank, 4 takes containers that feed the soul tank. The
     * anonymous subclass re-runs the two calls below after every change so the block gets saved
     * and pushed to clients.
     */
    public final ItemStackHandler itemHandler = new ItemStackHandler(5) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            if (f_58857_ != null)
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 2);
        }

        // Lookups need the recipe maps, which stay empty until initRecipes has run once, so it is
        // called before any slot test.
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            initRecipes();

            // Slot 0 takes any soul piece that has a fluid in SOUL_TO_FLUID, plus the two items
            // that start the special recipes in serverTick.
            if (slot == 0)
                return SOUL_TO_FLUID.containsKey(stack.m_41720_())
                        || stack.m_41720_() == Universe3090ModItems.LIFEKOLBA.get()
                        || stack.m_41720_() == Universe3090ModItems.THE_CORE_OF_THE_SPHERE.get();

            if (slot == 1)
                return stack.m_41720_() == Universe3090ModItems.KOLBA.get()
                        || stack.m_41720_() == Universe3090ModItems.RING.get()
                        || stack.m_41720_() == Items.f_42446_;

            // Output slot: it rejects every insert through the handler, and serverTick fills it
            // with setStackInSlot instead.
            if (slot == 2)
                return false;

            // A container with a fluid capability is judged only by the fluid in its first tank,
            // which must be f_76193_; an item without that capability passes only if it is
            // f_42447_.
            if (slot == 3) {
                LazyOptional<IFluidHandlerItem> containerCap =
                        stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM);
                if (containerCap.isPresent()) {
                    FluidStack fluid = containerCap
                            .orElseThrow(NullPointerException::new)
                            .getFluidInTank(0);
                    return fluid.getFluid() == Fluids.f_76193_;
                }
                return stack.m_41720_() == Items.f_42447_;
            }

            // Filled buckets from SOUL_BUCKETS pass at once; other fluid containers pass only when
            // their first tank is non-empty and holds a fluid that FLUID_TO_EXTRACT can turn into
            // an item.
            if (slot == 4) {
                if (SOUL_BUCKETS.contains(stack.m_41720_()))
                    return true;
                LazyOptional<IFluidHandlerItem> containerCap =
                        stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM);
                if (containerCap.isPresent()) {
                    FluidStack fluid = containerCap
                            .orElseThrow(NullPointerException::new)
                            .getFluidInTank(0);
                    return !fluid.isEmpty() && FLUID_TO_EXTRACT.containsKey(fluid.getFluid());
                }
                return false;
            }

            return true;
        }
    };

    /**
     * These start empty and are only filled in onLoad, so getCapability returns empty optionals
     * before the entity is loaded.
     */
    private LazyOptional<IItemHandler> itemOptional        = LazyOptional.empty();
    private LazyOptional<EnergyStorage> energyOptional     = LazyOptional.empty();
    private LazyOptional<IFluidHandler> fluidOptional      = LazyOptional.empty();

    /**
     * maxProgress is not saved; serverTick sets it to 200 or 100 each tick a recipe branch runs,
     * depending on that recipe.
     */
    public int progress    = 0;
    public int maxProgress = 100;

    /**
     * Seven int values shared with the menu. Only progress and maxProgress can be written back;
     * the rest are read-only views of the energy and tanks.
     */
    public final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                // energy is sent as two 16-bit halves
                case 2 -> energyStorage.getEnergyStored() & 0xFFFF;
                // Example: 100000 stored gives a low half of 100000 & 0xFFFF = 34464 and a high
                // half of 1, and 1 * 65536 + 34464 gives back 100000.
                case 3 -> (energyStorage.getEnergyStored() >> 16) & 0xFFFF;
                case 4 -> soulTank.getFluidAmount();
                // Sends the soul fluid's registry id, or -1 when the tank is empty, so the menu
                // can tell which fluid it is.
                case 5 -> soulTank.isEmpty() ? -1 :
                        BuiltInRegistries.f_257020_.m_7447_(soulTank.getFluid().getFluid());
                case 6 -> waterTank.getFluidAmount();
                default -> 0;
            };
        }

        // Indices other than 0 and 1 are ignored, so the menu cannot change energy or tank values
        // this way.
        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> progress    = value;
                case 1 -> maxProgress = value;
            }
        }

        @Override
        public int m_6499_() {
            return 7;
        }
    };

    /**
     * Guard for initRecipes; after the first call fills the maps, later calls return at once.
     */
    private static boolean recipesInitialized = false;

    /**
     * Soul item to the fluid that ten of them make in the slot-0 recipe.
     */
    private static final Map<Item, Fluid> SOUL_TO_FLUID =
            new HashMap<>();

    /**
     * Soul fluid to the item that a KOLBA in slot 1 turns 1000 mB of it into; ACTIVE_REDSTONE has
     * no entry here.
     */
    private static final Map<Fluid, Item> FLUID_TO_EXTRACT =
            new HashMap<>();

    /**
     * Bucket items that slot 4 accepts without checking any fluid capability.
     */
    private static final Set<Item> SOUL_BUCKETS =
            new HashSet<>();
    /**
     * Bucket item to the fluid that serverTick puts into the soul tank when such a bucket is in
     * slot 4.
     */
    private static final Map<Item, Fluid> BUCKET_TO_FLUID =
            new HashMap<>();

    /**
     * Holds a single soul fluid at a time, up to 16000 mB; it accepts any fluid that has an
     * extract item, plus ACTIVE_REDSTONE.
     */
    public final FluidTank soulTank = new FluidTank(16000) {
        @Override
        public boolean isFluidValid(FluidStack stack) {
            initRecipes();
            return FLUID_TO_EXTRACT.containsKey(stack.getFluid())
                    || stack.getFluid() == Universe3090ModFluids.ACTIVE_REDSTONE.get();
        }
        @Override
        protected void onContentsChanged() {
            super.onContentsChanged();
            m_6596_();
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 2);
        }
    };

    /**
     * Accepts only f_76193_ and f_76192_. The slot-0 soul recipe drains 1000 mB from it for each
     * run.
     */
    public final FluidTank waterTank = new FluidTank(16000) {
        @Override
        public boolean isFluidValid(FluidStack stack) {
            return stack.getFluid() == Fluids.f_76193_ || stack.getFluid() == Fluids.f_76192_;
        }
        @Override
        protected void onContentsChanged() {
            super.onContentsChanged();
            m_6596_();
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 2);
        }
    };

    /**
     * Shows both tanks to outside code as one handler: index 0 is the soul tank and any other
     * index is the water tank.
     */
    private final IFluidHandler combinedFluidHandler = new IFluidHandler() {
        @Override
        public int getTanks() { return 2; }

        @Override
        public FluidStack getFluidInTank(int tank) {
            return tank == 0 ? soulTank.getFluid() : waterTank.getFluid();
        }

        @Override
        public int getTankCapacity(int tank) {
            return tank == 0 ? soulTank.getCapacity() : waterTank.getCapacity();
        }

        @Override
        public boolean isFluidValid(int tank, FluidStack stack) {
            return tank == 0 ? soulTank.isFluidValid(stack) : waterTank.isFluidValid(stack);
        }

        // Routing goes by validity, with the water tank tested first, so the two water-tank fluids
        // never reach the soul tank; a fluid neither tank accepts fills nothing and returns 0.
        @Override
        public int fill(FluidStack resource, FluidAction action) {
            if (waterTank.isFluidValid(resource))
                return waterTank.fill(resource, action);
            if (soulTank.isFluidValid(resource))
                return soulTank.fill(resource, action);
            return 0;
        }

        // Only f_76193_ is drained from the water tank; any other requested fluid, f_76192_
        // included, is looked for in the soul tank.
        @Override
        public FluidStack drain(FluidStack resource, FluidAction action) {
            if (resource.getFluid() == Fluids.f_76193_)
                return waterTank.drain(resource, action);
            return soulTank.drain(resource, action);
        }

        // Drains the soul tank while it holds anything and only then the water tank, so outside
        // code takes soul fluid first.
        @Override
        public FluidStack drain(int maxDrain, FluidAction action) {
            if (!soulTank.isEmpty())
                return soulTank.drain(maxDrain, action);
            return waterTank.drain(maxDrain, action);
        }
    };

    /**
     * Capacity 100000, at most 1024 in or out per call, starting empty. The overrides run the same
     * calls as the tanks, but only for real transfers that moved something.
     */
    public final EnergyStorage energyStorage = new EnergyStorage(100000, 1024, 1024, 0) {
        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            int retval = super.receiveEnergy(maxReceive, simulate);
            if (!simulate && retval > 0) {
                m_6596_();
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 2);
            }
            return retval;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            int retval = super.extractEnergy(maxExtract, simulate);
            if (!simulate && retval > 0) {
                m_6596_();
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 2);
            }
            return retval;
        }
    };

    /**
     * Fills the four lookup tables from registry objects that are fetched through .get(), and runs
     * once per class load. Each soul colour adds a piece-to-fluid entry and a fluid-to-item entry.
     */
    private static void initRecipes() {
        if (recipesInitialized) return;

        SOUL_TO_FLUID.put(Universe3090ModItems.LIGHTBLUESOULPIECE.get(),
                Universe3090ModFluids.EXTRACTGOLUBAYSOUL.get());
        FLUID_TO_EXTRACT.put(Universe3090ModFluids.EXTRACTGOLUBAYSOUL.get(),
                Universe3090ModItems.EXTRACTLBSOUL.get());

        SOUL_TO_FLUID.put(Universe3090ModItems.REDSOULPIECE.get(),
                Universe3090ModFluids.EXTRACTREDSOULFLUID.get());
        FLUID_TO_EXTRACT.put(Universe3090ModFluids.EXTRACTREDSOULFLUID.get(),
                Universe3090ModItems.EXTRACTREDSOUL.get());

        SOUL_TO_FLUID.put(Universe3090ModItems.GREENSOULPIECE.get(),
                Universe3090ModFluids.EXTRACT_GREEN_SOUL_FLUID.get());
        FLUID_TO_EXTRACT.put(Universe3090ModFluids.EXTRACT_GREEN_SOUL_FLUID.get(),
                Universe3090ModItems.EXTRACT_GREEN_SOUL.get());

        SOUL_TO_FLUID.put(Universe3090ModItems.YELLOWSOULPIECE.get(),
                Universe3090ModFluids.EXTRACT_YELLOW_SOUL_FLUID.get());
        FLUID_TO_EXTRACT.put(Universe3090ModFluids.EXTRACT_YELLOW_SOUL_FLUID.get(),
                Universe3090ModItems.EXTRACT_YELLOW_SOUL.get());

        SOUL_TO_FLUID.put(Universe3090ModItems.BLUESOULPIECE.get(),
                Universe3090ModFluids.EXTRACT_BLUE_SOUL_FLUID.get());
        FLUID_TO_EXTRACT.put(Universe3090ModFluids.EXTRACT_BLUE_SOUL_FLUID.get(),
                Universe3090ModItems.EXTRACTBLUESOUL.get());

        SOUL_TO_FLUID.put(Universe3090ModItems.ORANGESOULPIECE.get(),
                Universe3090ModFluids.EXTRACT_ORANGE_SOUL_FLUID.get());
        FLUID_TO_EXTRACT.put(Universe3090ModFluids.EXTRACT_ORANGE_SOUL_FLUID.get(),
                Universe3090ModItems.EXTRACTORANGESOUL.get());

        SOUL_TO_FLUID.put(Universe3090ModItems.PURPLESOULPIECE.get(),
                Universe3090ModFluids.EXTRACT_PURPLE_SOUL_FLUID.get());
        FLUID_TO_EXTRACT.put(Universe3090ModFluids.EXTRACT_PURPLE_SOUL_FLUID.get(),
                Universe3090ModItems.EXTRACT_PURPLE_SOUL.get());

        // ACTIVE_REDSTONE_ITEM gets a fluid but no extract item, so its fluid can be made and
        // later used by the core recipe, but KOLBA cannot extract it.
        SOUL_TO_FLUID.put(Universe3090ModItems.ACTIVE_REDSTONE_ITEM.get(),
                Universe3090ModFluids.ACTIVE_REDSTONE.get());

        SOUL_BUCKETS.add(Universe3090ModItems.EXTRACTGOLUBAYSOUL_BUCKET.get());
        SOUL_BUCKETS.add(Universe3090ModItems.EXTRACTREDSOULFLUID_BUCKET.get());
        SOUL_BUCKETS.add(Universe3090ModItems.EXTRACT_GREEN_SOUL_FLUID_BUCKET.get());
        SOUL_BUCKETS.add(Universe3090ModItems.EXTRACT_YELLOW_SOUL_FLUID_BUCKET.get());
        SOUL_BUCKETS.add(Universe3090ModItems.EXTRACT_BLUE_SOUL_FLUID_BUCKET.get());
        SOUL_BUCKETS.add(Universe3090ModItems.EXTRACT_ORANGE_SOUL_FLUID_BUCKET.get());
        SOUL_BUCKETS.add(Universe3090ModItems.EXTRACT_PURPLE_SOUL_FLUID_BUCKET.get());
        SOUL_BUCKETS.add(Universe3090ModItems.ACTIVE_REDSTONE_BUCKET.get());

        BUCKET_TO_FLUID.put(Universe3090ModItems.EXTRACTGOLUBAYSOUL_BUCKET.get(),
                Universe3090ModFluids.EXTRACTGOLUBAYSOUL.get());
        BUCKET_TO_FLUID.put(Universe3090ModItems.EXTRACTREDSOULFLUID_BUCKET.get(),
                Universe3090ModFluids.EXTRACTREDSOULFLUID.get());
        BUCKET_TO_FLUID.put(Universe3090ModItems.EXTRACT_GREEN_SOUL_FLUID_BUCKET.get(),
                Universe3090ModFluids.EXTRACT_GREEN_SOUL_FLUID.get());
        BUCKET_TO_FLUID.put(Universe3090ModItems.EXTRACT_YELLOW_SOUL_FLUID_BUCKET.get(),
                Universe3090ModFluids.EXTRACT_YELLOW_SOUL_FLUID.get());
        BUCKET_TO_FLUID.put(Universe3090ModItems.EXTRACT_BLUE_SOUL_FLUID_BUCKET.get(),
                Universe3090ModFluids.EXTRACT_BLUE_SOUL_FLUID.get());
        BUCKET_TO_FLUID.put(Universe3090ModItems.EXTRACT_ORANGE_SOUL_FLUID_BUCKET.get(),
                Universe3090ModFluids.EXTRACT_ORANGE_SOUL_FLUID.get());
        BUCKET_TO_FLUID.put(Universe3090ModItems.EXTRACT_PURPLE_SOUL_FLUID_BUCKET.get(),
                Universe3090ModFluids.EXTRACT_PURPLE_SOUL_FLUID.get());
        BUCKET_TO_FLUID.put(Universe3090ModItems.ACTIVE_REDSTONE_BUCKET.get(),
                Universe3090ModFluids.ACTIVE_REDSTONE.get());

        // Set last, so the flag is only true after every table has been filled.
        recipesInitialized = true;
    }

    public ExtractorBlockEntity(BlockPos position, BlockState state) {
        super(Universe3090ModBlockEntities.EXTRACTOR.get(), position, state);
    }

    /**
     * Handlers are wrapped only once the entity is loaded; m_7651_ invalidates these same
     * optionals.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        this.itemOptional    = LazyOptional.of(() -> itemHandler);
        this.energyOptional  = LazyOptional.of(() -> energyStorage);
        this.fluidOptional   = LazyOptional.of(() -> combinedFluidHandler);
    }

    /**
     * Runs in a fixed order each tick: energy intake, slot 3, slot 4, slot-1 filling, then one
     * slot-0 recipe, then a progress reset and sync. Each stage sees the tank levels the stages
     * before it left.
     */
    public void serverTick(Level level, BlockPos pos, BlockState state) {
        initRecipes();
        boolean isDirty = false;

        // pull energy from the block above
        BlockEntity aboveEntity = level.m_7702_(pos.m_7494_());
        // The source above is first asked to simulate up to 1000, the buffer takes what fits (at
        // most 1024 and its free room), and only that accepted amount is then really pulled.
        // Example: with 99500 stored and 1000 offered, 500 is accepted and the source loses only
        // 500.
        if (aboveEntity != null) {
            aboveEntity.getCapability(ForgeCapabilities.ENERGY, Direction.DOWN)
                    .ifPresent(cap -> {
                        int maxExtract = cap.extractEnergy(1000, true);
                        int accepted   = energyStorage.receiveEnergy(maxExtract, false);
                        if (accepted > 0) {
                            cap.extractEnergy(accepted, false);
                        }
                    });
        }

        ItemStack slot0 = itemHandler.getStackInSlot(0);
        ItemStack slot1 = itemHandler.getStackInSlot(1);
        ItemStack slot2 = itemHandler.getStackInSlot(2);
        ItemStack slot3 = itemHandler.getStackInSlot(3);
        ItemStack slot4 = itemHandler.getStackInSlot(4);

        boolean isCrafting = false;

        // Only a single container is emptied, because the result stack replaces the whole slot; up
        // to 16000 mB may move in one tick.
        if (!slot3.m_41619_() && slot3.m_41613_() == 1) {
            FluidActionResult emptyRes = FluidUtil.tryEmptyContainer(
                    slot3, waterTank, 16000, null, true);
            if (emptyRes.isSuccess()) {
                itemHandler.setStackInSlot(3, emptyRes.getResult());
                isDirty = true;
            }
        }

        // Slot 4 also requires a count of 1, as its result replaces the slot. Known buckets move a
        // fixed 1000 mB; other fluid containers go through their capability.
        if (!slot4.m_41619_() && slot4.m_41613_() == 1) {
            Item item = slot4.m_41720_();
            if (BUCKET_TO_FLUID.containsKey(item)) {
                Fluid targetFluid = BUCKET_TO_FLUID.get(item);
                FluidStack toFill = new FluidStack(targetFluid, 1000);

                // Fill only into an empty tank or one holding the same fluid, and only when 1000
                // mB still fits: 15000 + 1000 reaches the 16000 cap exactly.
                if (   (soulTank.isEmpty() || soulTank.getFluid().getFluid() == targetFluid)
                        && soulTank.getFluidAmount() <= 15000) {
                    soulTank.fill(toFill, IFluidHandler.FluidAction.EXECUTE);
                    itemHandler.setStackInSlot(4, new ItemStack(Items.f_42446_));
                    isDirty = true;
                }
            } else {
                // The container's drain is simulated first, and the fluid must not be f_76193_,
                // must be a soul tank fluid and must match what the tank holds.
                slot4.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).ifPresent(handler -> {
                    FluidStack drained = handler.drain(1000, IFluidHandler.FluidAction.SIMULATE);
                    if (!drained.isEmpty()
                            && drained.getFluid() != Fluids.f_76193_
                            && (FLUID_TO_EXTRACT.containsKey(drained.getFluid())
                            || drained.getFluid() == Universe3090ModFluids.ACTIVE_REDSTONE.get())
                            && (soulTank.isEmpty() || soulTank.getFluid().getFluid() == drained.getFluid())) {
                        int acceptedSoul = soulTank.fill(drained, IFluidHandler.FluidAction.SIMULATE);
                        // Both sides move only when the tank can take a whole 1000 mB, so no
                        // partial transfer happens; the slot then receives the handler's resulting
                        // container.
                        if (acceptedSoul >= 1000) {
                            handler.drain(1000, IFluidHandler.FluidAction.EXECUTE);
                            soulTank.fill(new FluidStack(drained.getFluid(), 1000),
                                    IFluidHandler.FluidAction.EXECUTE);
                            itemHandler.setStackInSlot(4, handler.getContainer());
                        }
                    }
                });
                isDirty = true;
            }
        }

        // Fills an f_42446_ from slot 1 with 1000 mB of soul fluid when FluidUtil can build the
        // filled item for it, and stacks that item into slot 2 if it matches and is below its
        // limit.
        if (!slot1.m_41619_()
                && slot1.m_41720_() == Items.f_42446_
                && soulTank.getFluidAmount() >= 1000) {
            FluidStack extractSim = soulTank.drain(1000, IFluidHandler.FluidAction.SIMULATE);
            ItemStack filledBucket = FluidUtil.getFilledBucket(extractSim);
            if (!filledBucket.m_41619_()) {
                if (slot2.m_41619_()
                        || (ItemStack.m_150942_(slot2, filledBucket)
                        && slot2.m_41613_() < slot2.m_41741_())) {
                    soulTank.drain(1000, IFluidHandler.FluidAction.EXECUTE);
                    slot1.m_41774_(1);
                    if (slot2.m_41619_()) {
                        itemHandler.setStackInSlot(2, filledBucket);
                    } else {
                        slot2.m_41769_(1);
                    }
                    isDirty = true;
                }
            }
        }

        // KOLBA turns 1000 mB of a soul fluid into its mapped extract item; ACTIVE_REDSTONE is
        // skipped because it has no mapping.
        if (slot1.m_41720_() == Universe3090ModItems.KOLBA.get()
                && soulTank.getFluidAmount() >= 1000) {
            Fluid currentFluid = soulTank.getFluid().getFluid();
            if (FLUID_TO_EXTRACT.containsKey(currentFluid)) {
                Item resultItem = FLUID_TO_EXTRACT.get(currentFluid);
                if (slot2.m_41619_()
                        || (slot2.m_41720_() == resultItem
                        && slot2.m_41613_() < slot2.m_41741_())) {
                    slot1.m_41774_(1);
                    soulTank.drain(1000, IFluidHandler.FluidAction.EXECUTE);
                    if (slot2.m_41619_()) {
                        itemHandler.setStackInSlot(2, new ItemStack(resultItem, 1));
                    } else {
                        slot2.m_41769_(1);
                    }
                    isDirty = true;
                }
            }
        }

        // The branches above may have put a new stack into slot 2 with setStackInSlot, so the
        // local reference is read again before the recipes check the output.
        slot2 = itemHandler.getStackInSlot(2);

        // Only one of the three recipes runs per tick, tested in this order. The core recipe uses
        // 1000 mB of ACTIVE_REDSTONE over 200 ticks at 8 energy each, 1600 energy in total.
        if (slot0.m_41720_() == Universe3090ModItems.THE_CORE_OF_THE_SPHERE.get()
                && soulTank.getFluidAmount() >= 1000
                && soulTank.getFluid().getFluid() == Universe3090ModFluids.ACTIVE_REDSTONE.get()) {

            ItemStack resultStack = new ItemStack(
                    Universe3090ModItems.THE_CORE_OF_THE_SPHERE_REDSTONE.get());

            if (slot2.m_41619_()
                    || (slot2.m_41720_() == resultStack.m_41720_()
                    && slot2.m_41613_() < slot2.m_41741_())) {

                // Set before the energy check, so the menu shows this recipe's length even while
                // it waits for energy.
                maxProgress = 200;
                if (energyStorage.getEnergyStored() >= 8) {
                    isCrafting = true;
                    progress++;
                    energyStorage.extractEnergy(8, false);

                    if (progress >= maxProgress) {
                        slot0.m_41774_(1);
                        soulTank.drain(1000, IFluidHandler.FluidAction.EXECUTE);

                        if (slot2.m_41619_()) {
                            itemHandler.setStackInSlot(2, resultStack);
                        } else {
                            slot2.m_41769_(1);
                        }

                        progress = 0;
                        isDirty  = true;
                    }
                }
            }

        } else if (slot0.m_41720_() == Universe3090ModItems.LIFEKOLBA.get()
                && slot1.m_41720_() == Universe3090ModItems.RING.get()
                && slot1.m_41613_() >= 16) {

            // LIFEKOLBA with at least 16 RING in slot 1 yields one WILL after 100 ticks at 10
            // energy each, 1000 energy in total, using 16 RING and one LIFEKOLBA.
            if (slot2.m_41619_()
                    || (slot2.m_41720_() == Universe3090ModItems.WILL.get()
                    && slot2.m_41613_() < slot2.m_41741_())) {
                maxProgress = 100;
                if (energyStorage.getEnergyStored() >= 10) {
                    isCrafting = true;
                    progress++;
                    energyStorage.extractEnergy(10, false);

                    if (progress >= maxProgress) {
                        slot0.m_41774_(1);
                        slot1.m_41774_(16);
                        if (slot2.m_41619_()) {
                            itemHandler.setStackInSlot(2,
                                    new ItemStack(Universe3090ModItems.WILL.get(), 1));
                        } else {
                            slot2.m_41769_(1);
                        }
                        progress = 0;
                        isDirty  = true;
                    }
                }
            }

        } else if (slot0.m_41613_() >= 10
                && SOUL_TO_FLUID.containsKey(slot0.m_41720_())) {

            // Ten soul pieces and 1000 mB from the water tank make 1000 mB of the mapped fluid
            // after 100 ticks at 8 energy, 800 energy in total.
            Fluid resultFluid = SOUL_TO_FLUID.get(slot0.m_41720_());
            FluidStack toFill = new FluidStack(resultFluid, 1000);

            // The simulated fill must take the full 1000 mB, which fails when the soul tank holds
            // a different fluid or has less than 1000 mB of room.
            if (waterTank.getFluidAmount() >= 1000
                    && soulTank.fill(toFill, IFluidHandler.FluidAction.SIMULATE) == 1000) {

                maxProgress = 100;
                if (energyStorage.getEnergyStored() >= 8) {
                    isCrafting = true;
                    progress++;
                    energyStorage.extractEnergy(8, false);

                    if (progress >= maxProgress) {
                        slot0.m_41774_(10);
                        waterTank.drain(1000, IFluidHandler.FluidAction.EXECUTE);
                        soulTank.fill(toFill, IFluidHandler.FluidAction.EXECUTE);
                        progress = 0;
                        isDirty  = true;
                    }
                }
            }
        }

        // When no recipe advanced this tick, because of missing input, a full output or too little
        // energy, any progress made so far is dropped. Example: a core recipe at 150 of 200 starts
        // again from 0 once it resumes.
        if (!isCrafting && progress > 0) {
            progress = 0;
            isDirty  = true;
        }

        // The block update is sent once, at the end, for all the changes this tick made.
        if (isDirty) {
            m_6596_();
            level.m_7260_(pos, state, state, 3);
        }
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);

        if (compound.m_128441_("Inventory")) {
            CompoundTag invTag = compound.m_128469_("Inventory");
            // Size is forced to 5 before reading, so the handler keeps five slots whatever size
            // was saved.
            invTag.m_128405_("Size", 5);
            itemHandler.deserializeNBT(invTag);
        }

        // maxProgress is not restored here; the next tick in which a recipe runs sets it again.
        this.progress    = compound.m_128451_("CraftProgress");

        // Each of these fields is read only if its tag has the expected type, so a missing or
        // mistyped entry keeps the current value.
        if (compound.m_128423_("energyStorage") instanceof IntTag intTag) {
            energyStorage.deserializeNBT(intTag);
        }

        if (compound.m_128423_("soulTank") instanceof CompoundTag compoundTag) {
            soulTank.readFromNBT(compoundTag);
        }

        if (compound.m_128423_("waterTank") instanceof CompoundTag compoundTag) {
            waterTank.readFromNBT(compoundTag);
        }
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);

        // The keys must match the ones m_142466_ reads back.
        compound.m_128365_("Inventory",    itemHandler.serializeNBT());
        compound.m_128405_("CraftProgress", progress);
        compound.m_128365_("energyStorage", energyStorage.serializeNBT());
        compound.m_128365_("soulTank",    soulTank.writeToNBT(new CompoundTag()));
        compound.m_128365_("waterTank",   waterTank.writeToNBT(new CompoundTag()));
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * The client gets the full tag from m_187480_, inventory, progress, energy and both tanks
     * included.
     */
    @Override
    public CompoundTag m_5995_() {
        return this.m_187480_();
    }

    /**
     * The menu gets a fresh buffer holding this block's position, plus dataAccess so it can follow
     * progress, energy and tanks.
     */
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new ExtractorintefaceMenu(
                id,
                inventory,
                new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_),
                dataAccess
        );
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Extractor");
    }

    /**
     * Unless f_58859_ is set, item, energy and fluid queries get this entity's handlers on every
     * side, since facing is not checked.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        if (!this.f_58859_) {
            if (capability == ForgeCapabilities.ITEM_HANDLER)
                return itemOptional.cast();
            if (capability == ForgeCapabilities.ENERGY)
                return energyOptional.cast();
            if (capability == ForgeCapabilities.FLUID_HANDLER)
                return fluidOptional.cast();
        }
        return super.getCapability(capability, facing);
    }

    /**
     * Invalidating the three optionals tells holders of the handlers to drop them.
     */
    @Override
    public void m_7651_() {
        super.m_7651_();
        this.itemOptional.invalidate();
        this.energyOptional.invalidate();
        this.fluidOptional.invalidate();
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
