/*
 * Implements a toggleable lamp whose on/off state is a boolean IsActive in the stack's tag.
 * Right-click flips it with a sound, and an active lamp shows the enchantment glint. While active
 * and held in either hand, it raises the InnerWarmth value of nearby players on the server. The
 * tooltip reports the state, or FALSE once durability is nearly gone.
 */
package net.soldedor.item;

import java.util.List;

import net.minecraft.network.chat.Component;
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

public class UpgradedEtheriumluminoLampItem extends Item {
	public UpgradedEtheriumluminoLampItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON).m_41499_(600));
	}

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        
        // Reading creates the tag if it is missing, so a fresh lamp counts as off and the first
        // click turns it on.
        boolean isActive = stack.m_41784_().m_128471_("IsActive");
        stack.m_41784_().m_128379_("IsActive", !isActive);

        // Sound and pitch follow the old state: turning off uses the first sound at pitch 0.8, and
        // turning on uses the second at 1.2.
        level.m_5594_(null, player.m_20183_(), isActive ? SoundEvents.f_12025_ : SoundEvents.f_12028_, SoundSource.PLAYERS, 1F, isActive ? 0.8F : 1.2F);

        if (!level.f_46443_) {
            // Mark the inventory as changed
            player.m_150109_().m_6596_();
        }

        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Same item in the same slot: no re-equip animation when IsActive or durability changes
        if (!slotChanged && oldStack.m_41720_() == newStack.m_41720_()) return false;
        return super.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }
	
	@Override
	public boolean m_5812_(ItemStack itemstack) {
		// The glint appears exactly while IsActive is true.
		return itemstack.m_41784_().m_128471_("IsActive");
	}

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Runs only on the server and only for an active lamp; the held check below compares stack
        // identity, so a lamp lying elsewhere in the inventory does nothing.
        if (level.f_46443_ || !stack.m_41784_().m_128471_("IsActive")) return;

        // Aura logic: Warm up nearby players every 10 ticks
        if (entity instanceof Player player && (player.m_21205_() == stack || player.m_21206_() == stack)) {
            // Game time modulo 10 limits the aura to one pass every 10 ticks.
            if (level.m_46467_() % 10 == 0) {
                double radius = 5.0D;
                AABB area = player.m_20191_().m_82400_(radius);
                // The search area includes the holder, who is warmed like any other player in
                // range.
                for (Player p : level.m_45976_(Player.class, area)) {
                    // A missing InnerWarmth is treated as 100, so players without the key are left
                    // unchanged; others gain 8, capped at 100, so 50 becomes 58 and 95 becomes
                    // 100.
                    float warmth = p.getPersistentData().m_128441_("InnerWarmth") ? p.getPersistentData().m_128457_("InnerWarmth") : 100.0F;
                    if (warmth < 100.0F) {
                        p.getPersistentData().m_128350_("InnerWarmth", Math.min(100.0F, warmth + 8.0F));
                    }
                }
            }
        }
    }
	
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(stack, world, list, flag);
		// Checks for a tag before reading it, so building the tooltip never adds a tag to the
		// stack.
		boolean isActive = stack.m_41782_() && stack.m_41783_().m_128471_("IsActive");
		// With a maximum durability of 600, the lamp counts as empty once damage reaches 599.
		boolean isEmpty = stack.m_41773_() >= stack.m_41776_() - 1;

		if (isEmpty) {
			// The empty message takes priority over the active and inactive lines; the § prefixes
			// are Minecraft colour formatting codes.
			list.add(Component.m_237113_("§cFALSE"));
		} else if (isActive) {
			list.add(Component.m_237113_("§b[Активирована] Создает сферу тепла"));
			list.add(Component.m_237113_("§a✔ Очищает и защищает от ассимиляции"));
		} else {
			list.add(Component.m_237113_("§8[Выключена] ПКМ для активации"));
		}
	}
}
