/*
 * Answers two questions about a server player for the energy ball ability: whether the full armour
 * set is worn, and which emerald bits the inventory sets.
 */
package net.soldedor.core;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.util.ArmorUtils;

public class AbilityConfig {

    /**
     * The energy ball needs the full Wowa armour set.
     */
    public static boolean hasWowaArmor(ServerPlayer player) {
        return ArmorUtils.hasFullSet(player);
    }

    /**
     * Emeralds carried in the inventory: a blue emerald sets bit 4 (fast ball), a purple one
     * bit 8 (the ball splits into fragments).
     */
    public static int getEmeraldFlags(ServerPlayer player) {
        int flags = 0;
        if (carries(player, Universe3090ModItems.BLUEEMERALD.get())) flags |= 4;
        if (carries(player, Universe3090ModItems.PURPLEEMERALD.get())) flags |= 8;
        // The bits combine: carrying both gives 4 | 8 = 12, carrying neither gives 0.
        return flags;
    }

    private static boolean carries(ServerPlayer player, Item item) {
        Inventory inventory = player.m_150109_();
        // Walks every slot by index and stops at the first stack of the item; the stack count does
        // not matter.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (inventory.m_8020_(i).m_150930_(item)) return true;
        }
        return false;
    }
}
