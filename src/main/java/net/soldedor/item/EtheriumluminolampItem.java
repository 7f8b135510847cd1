/*
 * Implements a warmth lamp that the player switches on and off by using it. The on state is kept
 * in the stack's "IsActive" tag, and the lamp's charge is its item damage out of 600. While the
 * lamp is active and held in either hand, the server tick adds one damage every 20 game ticks.
 * Every 10 game ticks it raises the "InnerWarmth" value of each player within 5 blocks toward 100.
 * Damage one below the maximum counts as empty: use is refused, the lamp switches itself off, and
 * the tooltip asks for glint dust.
 */
package net.soldedor.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class EtheriumluminolampItem extends Item {

    public EtheriumluminolampItem() {
        // The damage limit of 600 is the lamp's charge, at one point per second of use.
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.UNCOMMON)
                .m_41499_(600));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Empty means damage has reached the maximum minus one, for example 599 of 600. The tick
        // and the tooltip use the same test.
        if (stack.m_41773_() >= stack.m_41776_() - 1) {
            // An empty lamp shows a message on the client and plays a sound on the server, then
            // fails without toggling.
            if (level.f_46443_) {
                player.m_5661_(Component.m_237113_("§cЛампа полностью разряжена! Зарядите её Пылью Бликов."), true);
            } else {
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11797_, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
            return InteractionResultHolder.m_19100_(stack);
        }

        boolean isActive = stack.m_41784_().m_128471_("IsActive");
        // A missing tag reads as false, so the first use switches the lamp on.
        stack.m_41784_().m_128379_("IsActive", !isActive);

        // Switching off uses the lower pitch (0.8), and switching on the higher pitch (1.2).
        level.m_5594_(null, player.m_20183_(),
                isActive ? SoundEvents.f_12025_ : SoundEvents.f_12028_,
                SoundSource.PLAYERS, 1.0F, isActive ? 0.8f : 1.2f);

        if (!level.f_46443_) {
            player.m_150109_().m_6596_();
        }

        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Keeps the same item in the same slot from re-animating on each per-second damage or tag
        // change.
        if (!slotChanged && oldStack.m_41720_() == newStack.m_41720_()) return false;
        return super.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // The glint shows only while the lamp is active.
        return stack.m_41784_().m_128471_("IsActive");
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Runs only on the server, for an active lamp carried by a player.
        if (level.f_46443_ || !stack.m_41784_().m_128471_("IsActive") || !(entity instanceof Player)) return;

        Player player = (Player) entity;

        // Compares by identity, so a lamp anywhere other than the two hands neither drains nor
        // heats.
        if (player.m_21205_() != stack && player.m_21206_() != stack) return;

        // Если достигли лимита прочности — выключаем
        if (stack.m_41773_() >= stack.m_41776_() - 1) {
            // Switching off before returning means later ticks stop at the activity check and
            // don't repeat the sound and message.
            stack.m_41784_().m_128379_("IsActive", false);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12374_, SoundSource.PLAYERS, 1.0F, 0.8f);
            if (player instanceof ServerPlayer sp) sp.m_5661_(Component.m_237113_("§cЭфирная Лампа полностью разрядилась!"), true);
            return;
        }

        // Трата прочности: 1 единица в секунду (20 тиков)
        if (level.m_46467_() % 20 == 0) {
            stack.m_41721_(stack.m_41773_() + 1);
        }

        // Передача тепла каждые полсекунды
        if (level.m_46467_() % 10 == 0) {
            // This is a box grown by 5 on every side of the holder's bounding box, so it includes
            // the holder.
            AABB area = player.m_20191_().m_82400_(5.0); // Радиус 5 блоков
            for (Player p : level.m_45976_(Player.class, area)) {
                // A player with no stored warmth is treated as full, so the key is never created
                // for them here.
                float warmth = p.getPersistentData().m_128441_("InnerWarmth") ? p.getPersistentData().m_128457_("InnerWarmth") : 100f;
                if (warmth < 100f) {
                    // Adds 4, capped at 100: 97 becomes 100. At two pulses a second, that is up to
                    // 8 per second.
                    p.getPersistentData().m_128350_("InnerWarmth", Math.min(100f, warmth + 4.0f));
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, world, list, flag);

        boolean isActive = stack.m_41782_() && stack.m_41783_().m_128471_("IsActive");
        boolean isEmpty = stack.m_41773_() >= stack.m_41776_() - 1;

        if (isEmpty) {
            list.add(Component.m_237113_("§c[Разряжена] Требуется Пыль Бликов"));
        } else {
            list.add(Component.m_237113_(isActive ? "§b[Активирована] Создает сферу тепла" : "§8[Выключена] ПКМ для активации"));
        }
        list.add(Component.m_237113_("§7Восстанавливается Пылью Бликов"));
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Any repair item whose string form contains "glintdust" is accepted, on top of the base
        // repair rule.
        return repair.m_41720_().toString().contains("glintdust") || super.m_6832_(toRepair, repair);
    }
}
