/*
 * Implements a block backed by ChargerBlockEntity whose slots take energy-receiving items and two
 * dust items from Universe3090ModBlocks. An empty-hand use takes back the highest-priority slot
 * item, a held energy item or dust is inserted, and other cases open the entity's menu through
 * NetworkHooks. Stored energy travels with the block: m_49635_ writes it as energyStorage under
 * BlockEntityTag on the dropped item, and the tooltip reads it back from there. Ongoing work
 * happens in ChargerBlockEntity.serverTick, driven by the ticker returned here.
 */
package net.soldedor.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.network.NetworkHooks;
import net.soldedor.block.entity.ChargerBlockEntity;
import net.soldedor.init.Universe3090ModBlocks;

public class ChargerBlock extends Block implements EntityBlock {

    public ChargerBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56743_)
                .m_60913_(5F, 100F)
                .m_60999_()
                .m_60955_()
                .m_60924_((bs, br, bp) -> false));
    }

    @Override
    // Добавляем строки во всплывающую подсказку (описалку) предмета
    public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
        super.m_5871_(itemstack, world, list, flag);
        int energy = 0;

        // Проверяем наличие NBT данных предмета: есть ли в нём BlockEntityTag с энергией
        if (itemstack.m_41782_() && itemstack.m_41783_().m_128441_("BlockEntityTag")) {
            CompoundTag beTag = itemstack.m_41783_().m_128469_("BlockEntityTag");
            if (beTag.m_128441_("energyStorage")) {
                // An item without this key shows 0 energy.
                energy = beTag.m_128451_("energyStorage");
            }
        }

        // Integer division by 10000 turns the hard-coded 1000000 capacity into whole percent. For
        // example, 456789 gives 45, and anything under 10000 shows 0.
        int percent = energy / 10000;

        // Добавляем точную строку энергии
        list.add(Component.m_237113_("Энергия: " + energy + " / 1000000 V (" + percent + "%)").m_130940_(ChatFormatting.AQUA));
    }

    // Пустая визуальная форма блока
    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, net.minecraft.core.BlockPos pos, net.minecraft.world.phys.shapes.CollisionContext context) {
        return Shapes.m_83040_();
    }

    // Форма блока короче обычного (14 пикселей вместо 16)
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, net.minecraft.core.BlockPos pos, net.minecraft.world.phys.shapes.CollisionContext context) {
        return m_49796_(0, 0, 0, 16, 14, 16);
    }

    // Добыть блок можно только киркой уровня 2 и выше
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Проверяем, что игрок держит в руках именно кирку
        if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem) {
            // Anything other than a pickaxe returns false, whatever it is.
            return tieredItem.m_43314_().m_6604_() >= 2;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // Falls back to one charger item when the loot table gives nothing, so there is always at
        // least one stack to carry the energy.
        List<ItemStack> finalDrops = !dropsOriginal.isEmpty() ? dropsOriginal : Collections.singletonList(new ItemStack(this, 1));

        // Пытаемся получить BlockEntity, чтобы узнать текущий заряд энергии
        BlockEntity be = builder.m_287159_(LootContextParams.f_81462_);
        if (be instanceof ChargerBlockEntity charger) {
            // Получаем текущее количество энергии через Forge Capability
            int energy = charger.getCapability(ForgeCapabilities.ENERGY).map(IEnergyStorage::getEnergyStored).orElse(0);

            // An empty charger gets no tag, so its item's tooltip then shows 0.
            if (energy > 0) {
                // Пишем энергию в NBT выпавшего предмета
                for (ItemStack drop : finalDrops) {
                    if (drop.m_41720_() == this.m_5456_()) {
                        CompoundTag tag = new CompoundTag();
                        tag.m_128405_("energyStorage", energy);
                        // Only stacks of this block's own item are tagged. Each gets a new
                        // compound holding just energyStorage, the key the tooltip reads.
                        drop.m_41700_("BlockEntityTag", tag);
                    }
                }
            }
        }

        return finalDrops;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Insertion, extraction and menus are all decided on the other side; here SUCCESS is
        // returned.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        BlockEntity tileEntity = level.m_7702_(pos);
        if (tileEntity instanceof ChargerBlockEntity be) {
            ItemStack heldItem = player.m_21120_(hand);

            // Если у игрока руки пустые — выдаём предмет или открываем меню
            if (heldItem.m_41619_()) {

                int extractSlot = -1;
                // extractPriority starts at -1, so any non-empty slot beats it, even one scoring
                // 0. The sneak-menu branch below is therefore reached only when every slot is
                // empty.
                int extractPriority = -1;

                // Ищем самый подходящий предмет для выдачи: приоритет у заряженной пыли и полностью заряженных предметов
                for (int i = 0; i < be.m_6643_(); i++) {
                    ItemStack slotStack = be.m_8020_(i);

                    if (!slotStack.m_41619_()) {
                        int priority = 0;

                        // присваиваем значимость
                        if (slotStack.m_41720_() == Universe3090ModBlocks.REDSTONE_9X_ENERGIZED.get().m_5456_()) {
                            priority = 10;
                        } else {
                            // Проверяем, хранит ли предмет энергию
                            IEnergyStorage itemEnergy = slotStack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
                            // Because the check uses >=, an energy item with capacity 0 and
                            // nothing stored counts as full. Uncharged dust scores 5 only when its
                            // Charge value is positive.
                            if (itemEnergy != null && itemEnergy.getEnergyStored() >= itemEnergy.getMaxEnergyStored()) {
                                priority = 10; // Полностью заряженный предмет
                            } else if (itemEnergy != null && itemEnergy.getEnergyStored() > 0) {
                                priority = 5; // Частичный заряд
                            } else if (slotStack.m_41720_() == Universe3090ModBlocks.REDSTONE_9X.get().m_5456_()) {
                                int charge = slotStack.m_41782_() ? slotStack.m_41783_().m_128451_("Charge") : 0;
                                priority = charge > 0 ? 5 : 0;
                            }
                        }

                        // Ищем максимальный приоритет
                        if (priority > extractPriority) {
                            extractPriority = priority;
                            extractSlot = i;
                        }
                    }
                }

                // Выдаем предмет, если что-то нашли
                if (extractSlot != -1) {
                    ItemStack stack = be.m_8020_(extractSlot);
                    // The hand gets a copy and the slot is then emptied, so the item moves rather
                    // than being duplicated.
                    player.m_21008_(hand, stack.m_41777_());
                    be.m_6836_(extractSlot, ItemStack.f_41583_); // Очищаем слот
                    be.m_6596_();
                    level.m_7260_(pos, state, state, 3); // Синхронизируем блок с клиентом
                    return InteractionResult.CONSUME;
                }

                // Если выдавать нечего — Shift-клик открывает меню
                if (player.m_6144_() && player instanceof ServerPlayer serverPlayer) {
                    NetworkHooks.openScreen(serverPlayer, be, pos);
                }

                return InteractionResult.CONSUME;
            }

            // Если игрок держит предмет, способный принимать энергию, или пыль — кладём в первый подходящий слот
            boolean isEnergyItem = heldItem.getCapability(ForgeCapabilities.ENERGY).map(IEnergyStorage::canReceive).orElse(false);
            boolean isCraftingItem = heldItem.m_41720_() == Universe3090ModBlocks.REDSTONE_9X.get().m_5456_() || heldItem.m_41720_() == Universe3090ModBlocks.REDSTONE_9X_ENERGIZED.get().m_5456_();

            if (isEnergyItem || isCraftingItem) {
                // Slots are scanned in order. For dust, a matching stack that comes before the
                // first empty slot is topped up instead of that slot being filled.
                for (int i = 0; i < be.m_6643_(); i++) {
                    ItemStack slotItem = be.m_8020_(i);
                    if (slotItem.m_41619_()) {
                        // The whole held stack moves into the first empty slot at once, even
                        // several energy items stacked together.
                        be.m_6836_(i, heldItem.m_41777_());
                        player.m_21008_(hand, ItemStack.f_41583_); // Очищаем руки
                        be.m_6596_();
                        level.m_7260_(pos, state, state, 3);
                        return InteractionResult.CONSUME;
                    } else if (isCraftingItem && ItemStack.m_150942_(slotItem, heldItem)) {
                        // Докладываем пыль в уже лежащий такой же стак
                        int spaceLeft = slotItem.m_41741_() - slotItem.m_41613_();
                        // With a limit of 64 from m_41741_ and 60 already in the slot, spaceLeft
                        // is 4. Four are moved and the rest stay in hand. A full matching stack
                        // gives 0, and the scan moves on.
                        if (spaceLeft > 0) {
                            int toMove = Math.min(spaceLeft, heldItem.m_41613_());
                            slotItem.m_41769_(toMove);
                            heldItem.m_41774_(toMove);
                            be.m_6596_();
                            level.m_7260_(pos, state, state, 3);
                            return InteractionResult.CONSUME;
                        }
                    }
                }
            }

            // Во всех остальных случаях открываем меню
            if (player instanceof ServerPlayer serverPlayer) {
                // Reached when the held item is neither energy-receiving nor dust, or when no slot
                // could take it.
                NetworkHooks.openScreen(serverPlayer, be, pos);
            }
            return InteractionResult.CONSUME;
        }

        // PASS happens only when the block entity is missing or of another type.
        return InteractionResult.PASS;
    }

    // Тикер работает только на сервере
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        if (!level.f_46443_) {
            // The lambda checks the entity type itself because the generic T is not known to be
            // ChargerBlockEntity.
            return (lvl, pos, st, entity) -> {
                if (entity instanceof ChargerBlockEntity charger) {
                    ChargerBlockEntity.serverTick(lvl, pos, st, charger);
                }
            };
        }
        return null;
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ChargerBlockEntity(pos, state);
    }

    // При замене или уничтожении блока
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Unlike AeroChestBlock, there is no keep flag. The inventory spills whenever the block
        // becomes another block, separately from the energy written onto the dropped charger item.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ChargerBlockEntity be) {
                Containers.m_19002_(world, pos, be); // Выбрасываем содержимое в мир
                world.m_46717_(pos, this);
            }
            // When the same block remains, super is skipped as well.
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof ChargerBlockEntity be) {
            // The value comes from the slot contents through AbstractContainerMenu.m_38938_, not
            // from the stored energy.
            return AbstractContainerMenu.m_38938_(be);
        } else {
            return 0;
        }
    }
}
