// Stand-in for Minecraft's Enchantments (host not available here): the vanilla enchantments the mod names, by id.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    /** The enchantments by id (the stand-in has no enchantment registry). */
    public static final Map<ResourceLocation, Enchantment> BY_ID = new LinkedHashMap<>();
    /** SILK_TOUCH */
    public static final Enchantment f_44985_ = reg("silk_touch", new Enchantment(1));

    private static Enchantment reg(String id, Enchantment e) {
        BY_ID.put(new ResourceLocation(id), e);
        return e;
    }
}
