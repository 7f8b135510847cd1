/*
 * Tags item stacks as "unreal" and, on the server, gives each player in the white-noise dimension
 * a random unreal item while blocking most ways of using one. The per-player tick first moves
 * unreal stacks out of armor and offhand. When the player's tick counter is a multiple of 300, it
 * removes the player's existing unreal items from the inventory and from the ground within 32
 * blocks, then adds a new one. Last, it empties result slots while an unreal stack sits in any
 * other slot of the open menu. The other handlers cancel use, anvil, crafting output, interaction,
 * attack, placement and mining for unreal stacks, and add a tooltip line.
 */
package net.soldedor.events;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class UnrealItemHandler {

    public static final String TOOLTIP_KEY = "tooltip.universe3090.unreal_item";
    public static final ResourceLocation WHITE_NOISE_DIMENSION = new ResourceLocation("universe3090", "white_noise_dimension");
    private static final int INTERVAL_TICKS = 300; // 15 seconds

    /**
     * Stays null until the first spawn; after that the same list is reused for every player and
     * every spawn.
     */
    private static List<Item> cachedItemPool = null;

    // ===== UTILITY =====

    public static boolean isUnreal(ItemStack stack) {
        // A null, empty or untagged stack is never unreal, which also keeps the tag reads below
        // from running without a tag.
        if (stack == null || stack.m_41619_() || !stack.m_41782_()) return false;
        CompoundTag tag = stack.m_41783_();
        // Four forms count: a true boolean under "Unreal" or "unreal", or a string under "status"
        // or "Status" equal to "unreal" in any letter case; setUnreal only writes the first form.
        return tag.m_128471_("Unreal") || tag.m_128471_("unreal") ||
                (tag.m_128441_("status") && tag.m_128461_("status").equalsIgnoreCase("unreal")) ||
                (tag.m_128441_("Status") && tag.m_128461_("Status").equalsIgnoreCase("unreal"));
    }

    /**
     * Returns the stack it was given so calls can be chained; empty stacks get no tag. Passing
     * false writes an explicit false, which isUnreal treats as not unreal unless one of the other
     * keys says so.
     */
    public static ItemStack setUnreal(ItemStack stack, boolean unreal) {
        if (!stack.m_41619_()) {
            CompoundTag tag = stack.m_41784_();
            tag.m_128379_("Unreal", unreal);
        }
        return stack;
    }

    // ===== CORE ITEM SPAWN LOGIC =====

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs only in the END phase and only when the level is not client-side, so every
        // inventory change below happens on the server.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        Player player = event.player;

        // --- STRIP ANY UNREAL ARMOR/OFFHAND ---
        enforceNoArmorAndOffhand(player);

        // Example: in the white-noise dimension, a player whose counter reads 600 gets a spawn; at
        // 601 through 899 nothing is spawned.
        if (player.m_9236_().m_46472_().m_135782_().equals(WHITE_NOISE_DIMENSION) && player.f_19797_ % INTERVAL_TICKS == 0) {
            spawnUnrealItem(player);
        }

        // --- Clear result slots while an unreal item sits in an input slot ---
        AbstractContainerMenu menu = player.f_36096_;
        if (menu != null) {
            boolean hasUnreal = false;
            for (Slot slot : menu.f_38839_) {
                // Result slots are left out of this search, so an unreal stack that sits only in
                // an output does not by itself trigger the clearing.
                if (!(slot.f_40218_ instanceof ResultContainer) && isUnreal(slot.m_7993_())) {
                    hasUnreal = true;
                    break;
                }
            }
            if (hasUnreal) {
                boolean changed = false;
                for (Slot slot : menu.f_38839_) {
                    if (slot.f_40218_ instanceof ResultContainer) {
                        if (!slot.m_7993_().m_41619_()) {
                            slot.m_5852_(ItemStack.f_41583_);
                            changed = true;
                        }
                    }
                }
                // The menu broadcast runs only when a result slot was actually emptied, so a menu
                // whose results are already empty sends nothing on each tick.
                if (changed) {
                    menu.m_38946_();
                }
            }
        }
    }

    /**
     * Runs on every server tick before the spawn step, so an equipped unreal stack stays in an
     * armor or offhand slot for at most one tick.
     */
    private static void enforceNoArmorAndOffhand(Player player) {
        // Armor slots
        for (int i = 0; i < player.m_150109_().f_35975_.size(); i++) {
            ItemStack armorStack = player.m_150109_().f_35975_.get(i);
            if (isUnreal(armorStack)) {
                // The slot is cleared before the stack is re-added so it never exists twice; if
                // the inventory cannot take it, the stack is dropped instead.
                player.m_150109_().f_35975_.set(i, ItemStack.f_41583_);
                // Try to put in inventory
                if (!player.m_150109_().m_36054_(armorStack)) {
                    player.m_36176_(armorStack, false);
                }
            }
        }
        // Offhand slot
        ItemStack offhandStack = player.m_21206_();
        if (isUnreal(offhandStack)) {
            player.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
            // Try to put in inventory
            if (!player.m_150109_().m_36054_(offhandStack)) {
                player.m_36176_(offhandStack, false);
            }
        }
    }

    /**
     * Clears every inventory index that holds an unreal stack, then discards unreal item entities
     * inside the player's bounding box grown by 32 blocks on each side. Unreal items farther away
     * or in other players' inventories are left alone.
     */
    private static void removeOldUnrealItems(Player player) {
        // Remove from inventory
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (isUnreal(stack)) {
                player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            }
        }
        // Remove from the ground near player
        Level level = player.m_9236_();
        AABB area = player.m_20191_().m_82400_(32.0);
        List<ItemEntity> items = level.m_45976_(ItemEntity.class, area);
        for (ItemEntity item : items) {
            if (isUnreal(item.m_32055_())) {
                item.m_146870_();
            }
        }
    }

    /**
     * The order matters: old unreal items are cleared first, then a random pool item is tagged and
     * either added to the inventory or dropped near the player.
     */
    private static void spawnUnrealItem(Player player) {
        Level level = player.m_9236_();
        RandomSource rand = player.m_217043_();

        // Remove old unreal items from inventory/ground before spawning new one
        removeOldUnrealItems(player);

        List<Item> allItems = getItemPool();
        // The random index call below needs a positive bound, so an empty pool ends the spawn
        // here.
        if (allItems.isEmpty()) return;

        Item pick = allItems.get(rand.m_188503_(allItems.size()));
        ItemStack out = new ItemStack(pick);
        setUnreal(out, true);

        // A coin flip picks the inventory, but only when a free slot exists (the slot search does
        // not return -1); otherwise the item is always dropped.
        boolean toInventory = rand.m_188499_() && player.m_150109_().m_36062_() != -1;
        if (toInventory) {
            player.m_150109_().m_36054_(out);
        } else {
            // The x and z offsets fall in [-1.5, 1.5) and y in [0, 1); for example, draws of 0.9
            // and 0.2 give ox = 1.2 and oz = -0.9.
            double ox = (rand.m_188500_() - 0.5) * 3.0;
            double oz = (rand.m_188500_() - 0.5) * 3.0;
            double oy = rand.m_188500_() * 1.0;
            ItemEntity entity = new ItemEntity(level, player.m_20185_() + ox, player.m_20186_() + oy, player.m_20189_() + oz, out);
            entity.m_32010_(10);
            level.m_7967_(entity);
        }
    }

    // ===== LAZY ITEM POOL BUILDER =====
    private static List<Item> getItemPool() {
        if (cachedItemPool == null) {
            // The pool is every registered item except Items.f_41852_, collected with toList into
            // a list that cannot be modified.
            cachedItemPool = ForgeRegistries.ITEMS.getValues().stream()
                    .filter(item -> item != Items.f_41852_)
                    .toList();
        }
        return cachedItemPool;
    }

    // ===== INTERACTION BLOCKING =====

    @SubscribeEvent
    public static void onItemUseStart(LivingEntityUseItemEvent.Start event) {
        if (isUnreal(event.getItem()))
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        // Either anvil input being unreal cancels the update, so no output is offered for that
        // pair.
        if (isUnreal(event.getLeft()) || isUnreal(event.getRight()))
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        // The crafted output stack is shrunk to a count of zero rather than the event being
        // cancelled.
        if (isUnreal(event.getCrafting()))
            event.getCrafting().m_41764_(0);
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (isUnreal(event.getItemStack())) {
            // Cancelling alone is not enough for these interaction events; the FAIL result is what
            // the interaction reports back.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (isUnreal(event.getItemStack())) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (isUnreal(event.getItemStack())) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
        }
    }

    @SubscribeEvent
    public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        if (isUnreal(event.getItemStack())) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
        }
    }

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        // Checks the attacker's main-hand stack, since this event carries no item of its own.
        if (isUnreal(event.getEntity().m_21205_()))
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Placement is blocked if either hand holds an unreal stack, even when the placed block
        // came from the other hand; placers that are not players are never blocked.
        if (event.getEntity() instanceof Player player &&
                (isUnreal(player.m_21205_()) || isUnreal(player.m_21206_())))
            event.setCanceled(true);
    }

    // Block left click (mining) with unreal item
    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (isUnreal(event.getItemStack())) {
            event.setCanceled(true);
        }
    }

    // Tooltip for Unreal items
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        if (isUnreal(event.getItemStack())) {
            // The line is looked up by translation key and shown in gray italics below the item's
            // other tooltip lines.
            event.getToolTip().add(Component.m_237115_(TOOLTIP_KEY)
                    .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        }
    }
}
