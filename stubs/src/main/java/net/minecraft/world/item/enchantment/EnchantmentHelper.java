// Stand-in for Minecraft's EnchantmentHelper (host not available here): reads and writes a stack's "Enchantments" list of {id, lvl}.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** getEnchantments */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        // Unlike Minecraft, reads only "Enchantments", never an enchanted book's stored list.
        if (stack.m_41782_())
            for (var t : stack.m_41783_().m_128437_("Enchantments", 10)) {
                CompoundTag e = (CompoundTag) t;
                Enchantment ench = Enchantments.BY_ID.get(new ResourceLocation(e.m_128461_("id")));
                if (ench != null)
                    map.put(ench, e.m_128451_("lvl"));
            }
        return map;
    }

    /** setEnchantments */
    public static void m_44865_(Map<Enchantment, Integer> map, ItemStack stack) {
        ListTag list = new ListTag();
        map.forEach((ench, lvl) -> Enchantments.BY_ID.forEach((id, e) -> {
            if (e == ench) {
                CompoundTag t = new CompoundTag();
                t.m_128359_("id", id.toString());
                t.m_128405_("lvl", lvl);
                list.add(t);
            }
        }));
        // Writes "Enchantments" even on an enchanted book, where Minecraft writes its stored list.
        if (list.isEmpty())
            stack.m_41784_().m_128473_("Enchantments");
        else
            stack.m_41784_().m_128365_("Enchantments", list);
    }

    /** getItemEnchantmentLevel */
    public static int m_44843_(Enchantment ench, ItemStack stack) {
        return m_44831_(stack).getOrDefault(ench, 0);
    }
}
