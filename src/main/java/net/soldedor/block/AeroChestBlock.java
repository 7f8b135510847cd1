/*
 * Implements a storage block backed by AeroChestBlockEntity that opens the entity's menu when used
 * and can keep its inventory inside the dropped chest item. m_5707_ runs before removal and
 * decides what happens. It either spawns a chest item itself and sets the entity's keepsContents
 * flag, or leaves the flag clear so that m_6810_ spills the inventory into the world. Because
 * m_49635_ returns nothing, the item spawned in m_5707_ is the only way the block yields itself.
 * The tooltip lists stored items from the stack's BlockEntityTag.
 */
package net.soldedor.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.soldedor.block.entity.AeroChestBlockEntity;

public class AeroChestBlock extends Block implements EntityBlock {
    public AeroChestBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56742_)
                .m_60913_(2.3f, 20f)
                .m_60999_()
                .m_60911_(0.7f)
        );
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // On the side where f_46443_ is set, nothing is opened and SUCCESS is returned at once.
        if (world.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof AeroChestBlockEntity aeroChest) {
            // The block entity is its own menu provider, so a missing or foreign block entity at
            // pos does nothing but still returns CONSUME.
            player.m_5893_(aeroChest);
        }

        return InteractionResult.CONSUME;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof AeroChestBlockEntity aeroChest) {
            ItemStack heldItem = player.m_21205_();

            boolean canHarvest = false;
            if (heldItem.m_41720_() instanceof PickaxeItem pickaxe) {
                // Only a PickaxeItem whose m_43314_().m_6604_() value is at least 1 counts; any
                // other held item, including an empty hand, leaves canHarvest false.
                canHarvest = pickaxe.m_43314_().m_6604_() >= 1;
            }

            if (!level.f_46443_) {
                // Setting the flag stops m_6810_ from spilling the inventory, and no chest item is
                // spawned either.
                if (player.m_7500_()) {
                    // В творческом режиме содержимое не выпадает
                    aeroChest.setKeepsContents(true);
                } else if (canHarvest) {
                    // Сундук выпадает предметом вместе с содержимым
                    ItemStack itemStack = new ItemStack(this);
                    // The new stack is passed to the chest's m_187476_ before it is spawned; the
                    // tooltip later reads an Items list under BlockEntityTag from such stacks.
                    aeroChest.m_187476_(itemStack);

                    if (aeroChest.m_8077_()) {
                        itemStack.m_41714_(aeroChest.m_7770_());
                    }

                    ItemEntity itemEntity = new ItemEntity(level, pos.m_123341_() + 0.5,
                            pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, itemStack);
                    itemEntity.m_32060_();
                    level.m_7967_(itemEntity);

                    // Without this flag, m_6810_ would also spill the inventory that travels with
                    // the spawned item. A survival player without a qualifying pickaxe skips this
                    // branch, so the contents spill and the chest block itself gives no item.
                    aeroChest.setKeepsContents(true);
                }
            }
        }

        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // When m_60713_ reports that the new state is still this block, everything is skipped,
        // super included, and the inventory is not spilled.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof AeroChestBlockEntity aeroChest) {
                if (!aeroChest.isKeepsContents()) {
                    Containers.m_19002_(world, pos, aeroChest);
                    world.m_46717_(pos, this);
                }
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Выпадение обрабатывается в m_5707_
        return Collections.emptyList();
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter world, List<Component> tooltip, TooltipFlag flag) {
        super.m_5871_(stack, world, tooltip, flag);

        // A stack without a BlockEntityTag, or without a matching Items entry, adds nothing beyond
        // super's lines.
        CompoundTag tag = stack.m_41737_("BlockEntityTag");
        if (tag != null && tag.m_128425_("Items", 9)) {
            net.minecraft.nbt.ListTag items = tag.m_128437_("Items", 10);
            int count = 0;

            for (int i = 0; i < items.size(); ++i) {
                CompoundTag itemTag = items.m_128728_(i);
                ItemStack itemStack = ItemStack.m_41712_(itemTag);
                if (!itemStack.m_41619_()) {
                    // Only the first five non-empty entries are shown, but count keeps rising.
                    // With seven stored stacks, five lines appear and the trailer below reports 2
                    // more.
                    if (count < 5) {
                        tooltip.add(Component.m_237113_(" - " + itemStack.m_41786_().getString() + " x" + itemStack.m_41613_()));
                    }
                    count++;
                }
            }

            if (count > 5) {
                tooltip.add(Component.m_237113_(" ... и еще " + (count - 5) + " предм."));
            }
        }
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        return 15;
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new AeroChestBlockEntity(pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        // super's result is discarded. The answer comes only from the block entity's m_7531_, and
        // is false when no block entity exists.
        return blockEntity != null && blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
        BlockEntity tileentity = world.m_7702_(pos);
        if (tileentity instanceof AeroChestBlockEntity be) {
            // The value is derived from the chest inventory by AbstractContainerMenu.m_38938_; a
            // position without an AeroChestBlockEntity yields 0.
            return AbstractContainerMenu.m_38938_(be);
        } else {
            return 0;
        }
    }
}
