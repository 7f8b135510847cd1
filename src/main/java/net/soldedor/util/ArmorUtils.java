/*
 * Checks whether a player wears the Wowa armour set.
 */
package net.soldedor.util;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.soldedor.item.WowabronyaItem;

public class ArmorUtils {

    /**
     * True when all four armour slots hold pieces of the Wowa armour set.
     */
    public static boolean hasFullSet(Player player) {
        // The test is by class, so any Wowa piece passes in any of the four slots, while an empty
        // slot fails it.
        return player.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof WowabronyaItem
                && player.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof WowabronyaItem
                && player.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof WowabronyaItem
                && player.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof WowabronyaItem;
    }
}
